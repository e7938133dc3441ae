/*
 * Binds each wallet record to one item_money_detail row, filling its title, time and amount texts
 * as given and picking the amount colour from the text's sign.
 */
package com.callenix.peiwan.mvp.peiwan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.peiwan.bean.WalletCommonBean;

import java.util.List;

public class WalletCommonAdapter extends BaseQuickAdapter<WalletCommonBean, BaseViewHolder> {


    public WalletCommonAdapter(List<WalletCommonBean> data) {
        super(R.layout.item_money_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletCommonBean item) {
        helper.setText(R.id.tv_from, item.title);
        helper.setText(R.id.tv_time, item.add_time);
        helper.setText(R.id.tv_money, item.money);
        // The test looks only at the first character of the raw string: "-12.50" gets black_word,
        // while "12.50", "+3" or an empty string gets colorTheme.
        if (item.money.startsWith("-")) {
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.black_word));
        } else {
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.colorTheme));
        }
    }
}
