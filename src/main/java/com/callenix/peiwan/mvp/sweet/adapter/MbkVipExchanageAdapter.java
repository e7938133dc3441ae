/*
 * Binds purchasable VIP ids to the shared item_prop_exchange card. It uses a fixed background
 * image instead of loading one, hides the time label, and shows the id both in vip_number_tv and
 * in the name. It also styles the price by currency and the card by selection with VIP-specific
 * backgrounds.
 */
package com.callenix.peiwan.mvp.sweet.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.sweet.bean.SweetMbkVipListBean;

import java.util.List;

public class MbkVipExchanageAdapter extends BaseQuickAdapter<SweetMbkVipListBean, BaseViewHolder> {

    public MbkVipExchanageAdapter(List<SweetMbkVipListBean> list) {
        super(R.layout.item_prop_exchange, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SweetMbkVipListBean item) {
        // Card taps are reported through the child-click listener on prop_bg_ll, the same id the
        // other exchange adapters use.
        helper.addOnClickListener(R.id.prop_bg_ll);
        ImageView propImage = helper.getView(R.id.prop_iv);
        LinearLayout propBg = helper.getView(R.id.prop_bg_ll);
        ImageView goldTypeIcon = helper.getView(R.id.prop_gold_type);
        TextView prop_time = helper.getView(R.id.prop_time);
        prop_time.setVisibility(View.INVISIBLE);
        helper.setText(R.id.vip_number_tv, "" + item.getVip_id());
        // Every VIP card shows the same local mipmap; no per-item image path is read.
        propImage.setImageResource(R.mipmap.sweet_vip_bg);
        helper.setText(R.id.prop_name, "靓号:" + item.getVip_id());
        // This is a placeholder; both branches below replace it with the amount plus the currency
        // suffix.
        helper.setText(R.id.prop_gold_number, "" + item.getBean_num());
        // "gold_bean" selects gold styling; anything else selects the second currency. The bean
        // type must be non-null.
        if (item.getBean_type().equals("gold_bean")) {
            goldTypeIcon.setImageResource(R.mipmap.mbk_gold);
            helper.setText(R.id.prop_gold_number, item.getBean_num() + "金豆");
            helper.setTextColor(R.id.prop_gold_number, Color.parseColor("#FDBD5B"));
        } else {
            goldTypeIcon.setImageResource(R.mipmap.mbk_modou);
            helper.setText(R.id.prop_gold_number, item.getBean_num() + "魔豆");
            helper.setTextColor(R.id.prop_gold_number, Color.parseColor("#DF3AC5"));
        }
        // Unlike the gift and prop cards, only the background changes with selection; the stock
        // label's colour is left untouched.
        if (item.getSelectStatus() == 1) {
            propBg.setBackgroundResource(R.mipmap.sweet_mbk_vip_select_status);
        } else {
            propBg.setBackgroundResource(R.mipmap.sweet_mbk_vip_no_select_status);
        }
    }
}
