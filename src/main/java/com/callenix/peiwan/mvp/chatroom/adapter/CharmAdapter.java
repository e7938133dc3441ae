/*
 * Binds each VolvoRankListBean of a charm list into item_charm_bang. A row shows a rank number
 * taken from its adapter position, a circular avatar, the nickname, a noble icon, the hot value
 * and, when present, a special-number badge. Clicks on the whole content area are registered for
 * the owner's item-child click listener.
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

public class CharmAdapter extends BaseQuickAdapter<VolvoRankListBean, BaseViewHolder> {
    public CharmAdapter(List<VolvoRankListBean> data) {
        super(R.layout.item_charm_bang, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VolvoRankListBean item) {
        helper.addOnClickListener(R.id.charm_bang_content_rl);
        RCImageView photo = helper.getView(R.id.volvo_bang_photo);
        ImageView levelIv = helper.getView(R.id.volvo_bang_leve_iv);
        RelativeLayout lhRl = helper.getView(R.id.volvo_bang_lh_rl);
        TextView tvNum = helper.getView(R.id.volvo_bang_num_tv);

        // The badge is hidden first and shown again only when vip_uid is non-zero, so a recycled
        // row never keeps an earlier badge.
        lhRl.setVisibility(View.GONE);
        // The shown rank is the adapter position plus 3, so the row at position 0 reads "3" and
        // the row at position 4 reads "7".
        helper.setText(R.id.volvo_bang_rank_num, "" + (helper.getAdapterPosition() + 3));
        DFImage.getInstance().displayCircleImg(photo, item.getAvatar());
        helper.setText(R.id.volvo_bang_name, item.getNickname());
        levelIv.setImageResource(LevelUtils.getJueDrawable(String.valueOf(item.getNoble_id())));
        TextUtils.setTextHotValues(tvNum, item.getValue());

        if (item.getVip_uid() != 0) {
            lhRl.setVisibility(View.VISIBLE);
            helper.setText(R.id.volvo_bang_lh_tv, "" + item.getVip_uid());
        }
    }
}
