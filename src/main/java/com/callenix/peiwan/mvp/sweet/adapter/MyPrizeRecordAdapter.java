/*
 * Binds the user's own prize history to item_prize_record rows, showing the period number and the
 * gold-bean and magic-bean amounts for each record.
 */
package com.callenix.peiwan.mvp.sweet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.sweet.bean.SweetRecordListBean;

import java.util.List;

public class MyPrizeRecordAdapter extends BaseQuickAdapter<SweetRecordListBean, BaseViewHolder> {

    public MyPrizeRecordAdapter(List<SweetRecordListBean> list) {
        super(R.layout.item_prize_record, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SweetRecordListBean item) {
        // Prefixing with "" turns each value into a CharSequence, so an int value is shown as text
        // instead of being read by BaseViewHolder as a string resource id.
        helper.setText(R.id.my_prize_record_time, "" + item.getPeriod_number());
        helper.setText(R.id.my_prize_record_gold, "" + item.getGold_bean());
        helper.setText(R.id.my_prize_record_modou, "" + item.getMagic_bean());
    }
}
