/*
 * Binds each GiftMenuBean to a gift_popu_item row, writing its number and name into two text
 * views; the list is handed in at construction and convert fills each row from it.
 */
package com.callenix.peiwan.mvp.chatroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.GiftMenuBean;

import java.util.List;

public class GiftMenuAdapter extends BaseQuickAdapter<GiftMenuBean,BaseViewHolder> {
    public GiftMenuAdapter(List<GiftMenuBean> data) {
        super(R.layout.gift_popu_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftMenuBean item) {
        helper.setText(R.id.tv_num,item.getNum())
                .setText(R.id.tv_name,item.getName());
    }
}
