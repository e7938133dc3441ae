/*
 * Lists host operation log records, one row per SingleRecordBean showing its uid, nickname,
 * operation name and creation time.
 */
package com.callenix.peiwan.mvp.chatroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.SingleRecordBean;

import java.util.List;

public class SingleLogAdapter extends BaseQuickAdapter<SingleRecordBean, BaseViewHolder> {

    public SingleLogAdapter(List<SingleRecordBean> data) {
        super(R.layout.hostoperlog_item, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, SingleRecordBean item) {
        // Appending an empty string turns the uid into text for setText.
        holder.setText(R.id.sethost_item_id,item.getUid()+"")
                .setText(R.id.sethost_item_name,item.getNickname())
                .setText(R.id.sethost_item_cz,item.getName())
                .setText(R.id.sethost_item_time,item.getCreateTime());
    }
}
