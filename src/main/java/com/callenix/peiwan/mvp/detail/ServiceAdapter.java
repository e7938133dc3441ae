/*
 * Lists service names in item_service rows and colours the row whose name equals the service
 * passed at construction. Taps on the text are reported through the adapter's child-click
 * listener.
 */
package com.callenix.peiwan.mvp.detail;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.detail.bean.ServiceBean;

import java.util.List;

public class ServiceAdapter extends BaseQuickAdapter<ServiceBean, BaseViewHolder> {
    ServiceBean serviceBean;
    public ServiceAdapter( List<ServiceBean> data,ServiceBean serviceBean) {
        super(R.layout.item_service, data);
        this.serviceBean=serviceBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceBean item) {
        // Matching is by name only, so several items with the same name are all highlighted; a
        // null selection or null name puts every row in the #333333 colour.
        if (serviceBean != null && serviceBean.name != null && serviceBean.name.equals(item.name)) {//当前选中的设置为红色
            helper.setTextColor(R.id.mTextView, Color.parseColor("#FF3263"));

        } else {//当前未被选中的变灰
            helper.setTextColor(R.id.mTextView, Color.parseColor("#333333"));
        }
        helper.setText(R.id.mTextView,item.name);
        helper.addOnClickListener(R.id.mTextView);
    }
}
