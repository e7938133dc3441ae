/*
 * Shows HostOperLogBean records in hostoperlog_item rows with uid, nickname, type and creation
 * time, using the sethost_item view ids. No click listener is added, so the rows only display
 * data.
 */
package com.callenix.peiwan.mvp.chatroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.HostOperLogBean;

import java.util.List;

public class HostOperLogAdapter extends BaseQuickAdapter<HostOperLogBean,BaseViewHolder> {


    public HostOperLogAdapter(List<HostOperLogBean> data) {
        super(R.layout.hostoperlog_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HostOperLogBean item) {
            // The uid is joined with "" so it is set as text and not taken as a resource id.
            helper.setText(R.id.sethost_item_id,item.getUid()+"")
                    .setText(R.id.sethost_item_name,item.getNickname())
                    .setText(R.id.sethost_item_cz,item.getType())
                    .setText(R.id.sethost_item_time,item.getCreateTime());
    }
}
