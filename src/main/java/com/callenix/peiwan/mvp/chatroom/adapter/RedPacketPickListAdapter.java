/*
 * Binds each red-packet pick record to a row showing the avatar, nickname, pick time, amount with
 * a "元" suffix, and a lucky-king marker.
 */
package com.callenix.peiwan.mvp.chatroom.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketPickBean;

import java.util.List;

public class RedPacketPickListAdapter extends BaseQuickAdapter<RedPacketPickBean.DataBean.PickListsBean, BaseViewHolder> {

    public RedPacketPickListAdapter(List<RedPacketPickBean.DataBean.PickListsBean> data) {
        super(R.layout.item_red_packet_pick_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketPickBean.DataBean.PickListsBean item) {


        // avatar must be non-null because equals is called on it. An empty string selects the
        // bundled default avatar.
        if (item.avatar.equals("")) {
            helper.setImageResource(R.id.img_item_pick_user, R.mipmap.mrtx);
        } else {
            DFImage.getInstance().display((ImageView) helper.getView(R.id.img_item_pick_user), item.avatar);
        }
        helper.setText(R.id.tv_item_pick_user, item.nickname)
                .setText(R.id.tv_item_pick_time, item.time)
                .setText(R.id.tv_item_pick_money, item.money + "元");

        // With fewer than two picks, the method returns here and does not set the lucky-king
        // marker's visibility.
        if (mData.size() < 2) {
            return;
        }

        //手气王
        if (item.luckKing != null && !item.luckKing.equals("0")) {
            helper.setVisible(R.id.tv_lucky_king, true);
        } else {
            helper.setVisible(R.id.tv_lucky_king, false);
        }
    }
}
