/*
 * Binds order push settings rows. Each row shows the entry's name and a switch that is checked
 * only when getAppSendOrder() returns 1. The switch is registered as a child click target, so
 * toggles reach the owner's item-child-click listener.
 */
package com.callenix.peiwan.mvp.chatroom.adapter;

import android.content.Context;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.OrderSetPushBean;

import java.util.List;

public class SetPushAdapter extends BaseQuickAdapter<OrderSetPushBean.AppSendOrderEntity,BaseViewHolder>{

    private Context context;

    public SetPushAdapter(int layoutResId, List<OrderSetPushBean.AppSendOrderEntity> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderSetPushBean.AppSendOrderEntity item) {
        helper.setText(R.id.tv_name,item.getName());
        Switch view = helper.getView(R.id.sw_mute);
        // Both branches set the state explicitly because recycled rows would otherwise keep a
        // previous item's check.
        if (item.getAppSendOrder()==1){
            view.setChecked(true);
        }else {
            view.setChecked(false);
        }
        helper.addOnClickListener(R.id.sw_mute);
    }

}
