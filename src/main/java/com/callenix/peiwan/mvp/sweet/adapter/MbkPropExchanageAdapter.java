/*
 * Binds exchangeable props to the shared item_prop_exchange card, the same way the gift adapter
 * does. The difference is that here the validity time is shown, built as the number of days from
 * getValid_time(), and the name comes from getTitle(). Taps on the card background reach the
 * screen through the child-click listener.
 */
package com.callenix.peiwan.mvp.sweet.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.sweet.bean.SweetMbkPropListBean;

import java.util.List;

public class MbkPropExchanageAdapter extends BaseQuickAdapter<SweetMbkPropListBean, BaseViewHolder> {

    public MbkPropExchanageAdapter(List<SweetMbkPropListBean> list) {
        super(R.layout.item_prop_exchange, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SweetMbkPropListBean item) {
        // Registering prop_bg_ll makes the whole card tappable through the adapter's child-click
        // callback rather than the item-click callback.
        helper.addOnClickListener(R.id.prop_bg_ll);
        ImageView propImage = helper.getView(R.id.prop_iv);
        LinearLayout propBg = helper.getView(R.id.prop_bg_ll);
        ImageView goldTypeIcon = helper.getView(R.id.prop_gold_type);
        helper.setText(R.id.prop_surplus_number, "剩余:" + item.getStock());
        DFImage.getInstance().displayRoundImg(propImage, item.getPath());
        // The validity label is set on every bind, but its visibility is never changed here, so it
        // stays as the layout defines it.
        helper.setText(R.id.prop_time, item.getValid_time() + "天");
        helper.setText(R.id.prop_name, "" + item.getTitle());
        // Any bean type other than "gold_bean" is shown with the second currency's icon, suffix
        // and colour. A null type would throw here.
        if (item.getBean_type().equals("gold_bean")) {
            goldTypeIcon.setImageResource(R.mipmap.mbk_gold);
            helper.setText(R.id.prop_gold_number, item.getBean_num() + "金豆");
            helper.setTextColor(R.id.prop_gold_number, Color.parseColor("#FDBD5B"));
        } else {
            goldTypeIcon.setImageResource(R.mipmap.mbk_modou);
            helper.setText(R.id.prop_gold_number, item.getBean_num() + "魔豆");
            helper.setTextColor(R.id.prop_gold_number, Color.parseColor("#DF3AC5"));
        }
        // A selectStatus of 1 means selected and any other value means unselected. Resetting both
        // properties in each branch matters because holders are reused.
        if (item.getSelectStatus() == 1) {
            propBg.setBackgroundResource(R.mipmap.sweet_mbk_select_status);
            helper.setTextColor(R.id.prop_surplus_number, Color.parseColor("#150047"));
        } else {
            propBg.setBackgroundResource(R.mipmap.sweet_mbk_no_select);
            helper.setTextColor(R.id.prop_surplus_number, Color.parseColor("#946FEC"));
        }
    }
}
