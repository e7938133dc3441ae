/*
 * Shows one PK ranking list whose rows are either rooms or users, depending on whether room_name
 * is present. Room rows show the room thumb and name, hide the level icon, and use fight_val as
 * the number. User rows show avatar, nickname and a noble level icon, and they use win when it is
 * set, falling back to fight_val. selectType changes only the caption next to the number and
 * redraws every row.
 */
package com.callenix.peiwan.mvp.chatroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.PkRankListBean;
import com.callenix.peiwan.util.LevelUtils;
import com.callenix.peiwan.widget.rclayout.RCImageView;

import java.util.List;

public class PkRankAdapter extends BaseQuickAdapter<PkRankListBean, BaseViewHolder> {
    /**
     * 1 gives the caption "战力", and every other value gives "胜场".
     */
    private int type = 1;

    public PkRankAdapter(List<PkRankListBean> data) {
        super(R.layout.item_pk_rank, data);
    }

    public void selectType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PkRankListBean item) {

        helper.addOnClickListener(R.id.pk_content_rl); //点击
        RCImageView photo = helper.getView(R.id.pk_photo);      //头像

        ImageView level_img =helper.getView(R.id.pk_leve_iv);//等级图标
        RelativeLayout coin_llayout = helper.getView(R.id.pk_lh_rl);//有礼物金额
        TextView pk_mun = helper.getView(R.id.pk_num_tv);//礼物金币
        TextView pk_alias = helper.getView(R.id.pk_alias_tv);//名称

        // The gift-coin block is hidden for every row.
        coin_llayout.setVisibility(View.GONE);//全部隐藏了

        if (type == 1) {
            pk_alias.setText("战力");
        } else if (type == 2) {
            pk_alias.setText("胜场");
        } else {
            pk_alias.setText("胜场");
        }
        // A non-null room_name is what marks an entry as a room rather than a user.
        if (item.getRoom_name() != null) {
            helper.setText(R.id.pk_rank_num, "" + item.getRankNo());//排名
            DFImage.getInstance().displayCircleImg(photo, item.getThumb());
            helper.setText(R.id.pk_name, item.getRoom_name());//名称

            // INVISIBLE rather than GONE keeps the icon's space, so room rows stay aligned with
            // user rows.
            level_img.setVisibility(View.INVISIBLE);//等级显示
            pk_mun.setText(item.getFight_val());
        } else {
            helper.setText(R.id.pk_rank_num, "" + item.getRankNo());
            DFImage.getInstance().displayCircleImg(photo, item.getAvatar());
            helper.setText(R.id.pk_name, item.getNickname());
            level_img.setVisibility(View.VISIBLE);//等级显示
            // The noble value is turned into a string so that LevelUtils can map it to a drawable.
            level_img.setImageResource(LevelUtils.getJueDrawable(String.valueOf(item.getNoble())));
            // A user row prefers the win count, and fight_val is shown only when win is null.
            if(item.getWin()!=null){
                pk_mun.setText(item.getWin());
            }else{
                pk_mun.setText(item.getFight_val());
            }

        }
    }
}
