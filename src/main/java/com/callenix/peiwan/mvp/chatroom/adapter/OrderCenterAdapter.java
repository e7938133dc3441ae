/*
 * Binds order entries into rows from a single layout with BaseQuickAdapter. Each row shows name,
 * sex, date, remark and app icon, plus an action label chosen by status code: 1 is "接单", 2 is
 * "已完成" and 3 is the canceled string. The label is registered as a child click target, so taps
 * arrive through the adapter's item child click listener and not through the row click.
 */
package com.callenix.peiwan.mvp.chatroom.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.OrderCenterBean;

public class OrderCenterAdapter extends BaseQuickAdapter<OrderCenterBean, BaseViewHolder> {
    public OrderCenterAdapter() {
        super(R.layout.ordercenter_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCenterBean item) {


        // Concatenating with "" turns the name into text before it is set.
        helper.setText(R.id.tv_title, "" + item.getName())
                .setText(R.id.tv_sex, "性别：" + item.getSex())
                .setText(R.id.tv_time, "日期：" + item.getCreateTime())
                .setText(R.id.tv_content, item.getRemark());

        TextView ordertype = helper.getView(R.id.tv_ordertype);

        if(item.getStatus()==1){
            ordertype.setText("接单");
            ordertype.setBackgroundResource(R.drawable.order_center_jiedan_bg);
        }else if(item.getStatus()==2){
            ordertype.setText("已完成");
            ordertype.setBackgroundResource(R.drawable.order_center_cancle_bg);
        }else if(item.getStatus()==3){
            ordertype.setText(R.string.canceled);
            ordertype.setBackgroundResource(R.drawable.order_center_cancle_bg);
        }

        DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.img_icon), item.getAppIconPath());


        // Registering the child view here routes its taps to the adapter's
        // OnItemChildClickListener together with the row position.
        helper.addOnClickListener(R.id.tv_ordertype);

    }


}
