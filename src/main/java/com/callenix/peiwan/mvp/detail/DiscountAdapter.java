/*
 * Binds each discount entry to an item_discount row, formatting its hour and discount strings into
 * one text through a string resource format.
 */
package com.callenix.peiwan.mvp.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.detail.bean.DiscountBean;

import java.util.List;

public class DiscountAdapter extends BaseQuickAdapter<DiscountBean, BaseViewHolder> {

    public DiscountAdapter(List<DiscountBean> list) {
        super(R.layout.item_discount,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountBean item) {
            // Both values are passed as the format arguments in hour, then discount order.
            String str=mContext.getString(R.string.discount_adapter_content_format,item.hour,item.discount);
            helper.setText(R.id.textview,str);
    }
}
