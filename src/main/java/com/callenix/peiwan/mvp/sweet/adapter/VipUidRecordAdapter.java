package com.callenix.peiwan.mvp.sweet.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.sweet.bean.VipUidRecordBean;

/**
 * Binds VIP id exchange records to item_vipuid_record rows, showing the id and its exchange value
 * and colouring that value by use status.
 */
public class VipUidRecordAdapter extends BaseQuickAdapter<VipUidRecordBean, BaseViewHolder> {

    /**
     * No list is passed, so rows appear only after data is supplied later through the adapter's
     * data-setting methods.
     */
    public VipUidRecordAdapter() {
        super(R.layout.item_vipuid_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipUidRecordBean item) {
        // Tapping the row is delivered as a child click on my_prize_record_ll.
        helper.addOnClickListener(R.id.my_prize_record_ll);
        helper.setText(R.id.my_prize_record_time, "" + item.getVip_id());
        helper.setText(R.id.my_prize_record_gold, "" + item.getVip_exchange());
        // Only a use status of exactly 0 gets the first colour; any other status gets the second.
        // Both branches set the colour, so recycled rows are always restyled.
        if (item.getUse_status() == 0){
            helper.setTextColor(R.id.my_prize_record_gold, Color.parseColor("#AC71FF"));
        }else {
            helper.setTextColor(R.id.my_prize_record_gold, Color.parseColor("#8A4BE4"));
        }
    }
}
