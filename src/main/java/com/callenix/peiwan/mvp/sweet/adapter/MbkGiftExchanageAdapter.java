/*
 * Binds exchangeable gifts to the shared item_prop_exchange card. It loads the gift image, shows
 * the stock and price, and hides the validity-time field. It styles the price by currency and the
 * card by selection state, and reports card taps back through the adapter's child-click listener.
 */
package com.callenix.peiwan.mvp.sweet.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.sweet.bean.SweetMbkGiftListBean;

import java.util.List;

public class MbkGiftExchanageAdapter extends BaseQuickAdapter<SweetMbkGiftListBean, BaseViewHolder> {

    public MbkGiftExchanageAdapter(List<SweetMbkGiftListBean> list) {
        super(R.layout.item_prop_exchange, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SweetMbkGiftListBean item) {
        // Registers the card background for child clicks, so the screen's item-child-click
        // listener receives which gift was tapped.
        helper.addOnClickListener(R.id.prop_bg_ll);
        ImageView propImage = helper.getView(R.id.prop_iv);
        LinearLayout propBg = helper.getView(R.id.prop_bg_ll);
        ImageView goldTypeIcon = helper.getView(R.id.prop_gold_type);
        helper.setText(R.id.prop_surplus_number, "剩余:" + item.getStock());
        DFImage.getInstance().displayRoundImg(propImage, item.getPath());
        TextView prop_time = helper.getView(R.id.prop_time);
        // INVISIBLE rather than GONE keeps the space the time label takes in the shared layout, so
        // gift cards line up with prop cards.
        prop_time.setVisibility(View.INVISIBLE);
        helper.setText(R.id.prop_name, "" + item.getName());
        // This plain number is always overwritten by one of the two branches below, which add the
        // currency suffix.
        helper.setText(R.id.prop_gold_number, "" + item.getBean_num());
        // Only the exact string "gold_bean" gets the gold icon and colour; every other value falls
        // through to the second currency's style. getBean_type() must not be null here.
        if (item.getBean_type().equals("gold_bean")) {
            goldTypeIcon.setImageResource(R.mipmap.mbk_gold);
            helper.setText(R.id.prop_gold_number, item.getBean_num() + "金豆");
            helper.setTextColor(R.id.prop_gold_number, Color.parseColor("#FDBD5B"));
        } else {
            goldTypeIcon.setImageResource(R.mipmap.mbk_modou);
            helper.setText(R.id.prop_gold_number, item.getBean_num() + "魔豆");
            helper.setTextColor(R.id.prop_gold_number, Color.parseColor("#DF3AC5"));
        }
        // Only 1 counts as selected. Both branches set the background and the stock colour, so a
        // recycled holder never keeps the previous item's look.
        if (item.getSelectStatus() == 1) {
            propBg.setBackgroundResource(R.mipmap.sweet_mbk_select_status);
            helper.setTextColor(R.id.prop_surplus_number, Color.parseColor("#150047"));
        } else {
            propBg.setBackgroundResource(R.mipmap.sweet_mbk_no_select);
            helper.setTextColor(R.id.prop_surplus_number, Color.parseColor("#946FEC"));
        }
    }
}
