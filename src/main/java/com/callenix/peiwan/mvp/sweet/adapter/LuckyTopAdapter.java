/*
 * Binds each lucky-draw winner record to an item_lucky_top row, filling in the period number,
 * award name and nickname.
 */
package com.callenix.peiwan.mvp.sweet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.sweet.bean.LuckerListsBean;

import java.util.List;

public class LuckyTopAdapter extends BaseQuickAdapter<LuckerListsBean, BaseViewHolder> {

    public LuckyTopAdapter(List<LuckerListsBean> list) {
        super(R.layout.item_lucky_top, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LuckerListsBean item) {
        // Each getter's value is passed straight to a TextView, one field per view id in the row
        // layout.
        helper.setText(R.id.data_tv, item.getPeriod_number());
        helper.setText(R.id.constellation_tv, item.getAward_name());
        helper.setText(R.id.nickname_tv, item.getNickname());
    }
}
