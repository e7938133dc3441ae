/*
 * Lists SetHostBean entries in sethost_item rows, showing uid and nickname, and reports taps on
 * the sethost_item_cz view through the adapter's child-click listener.
 */
package com.callenix.peiwan.mvp.chatroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.SetHostBean;

import java.util.List;

public class HostListAdapter extends BaseQuickAdapter<SetHostBean,BaseViewHolder> {

    public HostListAdapter(List<SetHostBean> data) {
        super(R.layout.sethost_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SetHostBean item) {
            helper.setText(R.id.sethost_item_id,item.getUid()+"")
                    .setText(R.id.sethost_item_name,item.getNickname());
            helper.addOnClickListener(R.id.sethost_item_cz);
    }
}
