/*
 * Renders ranking rows, each with a rank number, circular avatar, nickname, noble badge, formatted
 * value and an optional VIP id box. The whole row is registered as a child click target for the
 * owner's listener.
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
import com.callenix.peiwan.mvp.chatroom.bean.VolvoRankListBean;
import com.callenix.peiwan.util.LevelUtils;
import com.callenix.peiwan.util.TextUtils;
import com.callenix.peiwan.widget.rclayout.RCImageView;

import java.util.List;

public class VolvoAdapter extends BaseQuickAdapter<VolvoRankListBean,BaseViewHolder> {
    public VolvoAdapter(List<VolvoRankListBean> data) {
        super(R.layout.item_volvo_bang,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VolvoRankListBean dataBean) {
        baseViewHolder.addOnClickListener(R.id.volvo_bang_content_rl);
        RCImageView photo=baseViewHolder.getView(R.id.volvo_bang_photo);
        ImageView jueImg=baseViewHolder.getView(R.id.volvo_bang_leve_iv);
        RelativeLayout id_rl=baseViewHolder.getView(R.id.volvo_bang_lh_rl);
        TextView numTv=baseViewHolder.getView(R.id.volvo_bang_num_tv);
        // Hidden first on every bind because rows are recycled; otherwise a row reused from a VIP
        // member would still show that member's id.
        id_rl.setVisibility(View.GONE);

        // The shown rank is the adapter position plus 3, so position 0 shows 3 and position 5
        // shows 8.
        baseViewHolder.setText(R.id.volvo_bang_rank_num,(baseViewHolder.getAdapterPosition()+3)+"");
        DFImage.getInstance().displayCircleImg(photo, dataBean.getAvatar());
        baseViewHolder.setText(R.id.volvo_bang_name,dataBean.getNickname());
        // The noble id is passed to LevelUtils as a string to pick the badge drawable.
        jueImg.setImageResource(LevelUtils.getJueDrawable(String.valueOf(dataBean.getNoble_id())));
        TextUtils.setTextHotValues(numTv,dataBean.getValue());
        // A vip uid of 0 means there is no VIP id, so the box stays hidden.
        if (dataBean.getVip_uid()!=0){
            id_rl.setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.volvo_bang_lh_tv,""+dataBean.getVip_uid());
        }
    }
}
