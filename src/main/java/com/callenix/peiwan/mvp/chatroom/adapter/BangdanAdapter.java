/*
 * Binds one row of a ranking list per InnerRankList.Bean into the paihb_item layout. Each row gets
 * a medal image for ranks 1 to 3 or the plain rank number otherwise, then the name, the simplified
 * total, a noble badge, a special-number label, the avatar and a caption chosen by the type fixed
 * at construction. Avatar clicks are registered here and reach whatever item-child click listener
 * the owner sets on the adapter.
 */
package com.callenix.peiwan.mvp.chatroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.InnerRankList;
import com.callenix.peiwan.util.DfRegexUtils;
import com.callenix.peiwan.util.LevelUtils;
import com.callenix.peiwan.widget.rclayout.RCImageView;

import java.util.List;

public class BangdanAdapter extends BaseQuickAdapter<InnerRankList.Bean, BaseViewHolder> {

    /**
     * Chooses the caption under the total: 1 gives the contribution label and any other value
     * gives the charm label. It stays fixed for the adapter's lifetime.
     */
    private  int type;

    public BangdanAdapter(List<InnerRankList.Bean> data, int type) {
        super( R.layout.paihb_item, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, InnerRankList.Bean item) {
        helper.addOnClickListener(R.id.circle_head);
        ImageView icon = helper.getView(R.id.img_jiangp);
        TextView no = helper.getView(R.id.tv_no);
        TextView describe = helper.getView(R.id.tv_describe);
        // Every branch sets the visibility of both the medal and the number, because a recycled
        // row may have shown the other form. Rank 5, for example, hides the medal and shows "5".
        if (item.getRank() == 1) {
            icon.setVisibility(View.VISIBLE);
            no.setVisibility(View.GONE);
            icon.setBackgroundResource(R.mipmap.icon_rank_first);
        } else if(item.getRank() == 2) {
            icon.setVisibility(View.VISIBLE);
            no.setVisibility(View.GONE);
            icon.setBackgroundResource(R.mipmap.icon_rank_second);
        }  else if(item.getRank() == 3 ){
            icon.setVisibility(View.VISIBLE);
            no.setVisibility(View.GONE);
            icon.setBackgroundResource(R.mipmap.icon_rank_threed);
        } else{
            icon.setVisibility(View.GONE);
            no.setVisibility(View.VISIBLE);
            no.setText(item.getRank() + "");
        }

        helper.setText(R.id.tv_name, item.getNickname()).setText(R.id.tv_num, DfRegexUtils.longSimplifyThousand( item.getTotal()));
                ImageView jueImage =  helper.getView(R.id.img_jue);
        // A noble id of 1 hides the badge with INVISIBLE, which keeps its space so the row layout
        // does not shift. Any other id shows the matching badge.
        if (item.getNoble_id()!=1){
            jueImage.setVisibility(View.VISIBLE);
            DFImage.getInstance().display(jueImage, LevelUtils.getJueDrawable(String.valueOf(item.getNoble_id())));
        }else{
            jueImage.setVisibility(View.INVISIBLE);
        }
        // A vip_uid of 0 means there is no special number, so the label is hidden; otherwise its
        // digits are shown.
        if (item.getVip_uid() != 0) {
            helper.setVisible(R.id.tv_liang,true);
            helper.setText(R.id.tv_liang, String.valueOf(item.getVip_uid()));
        } else {
            helper.setVisible(R.id.tv_liang,false);
        }
        DFImage.getInstance().display(((RCImageView) helper.getView(R.id.circle_head)), item.getAvatar());
        if(type==1){
            describe.setText("贡献值");
        }else {
            describe.setText("魅力值");
        }

    }
}
