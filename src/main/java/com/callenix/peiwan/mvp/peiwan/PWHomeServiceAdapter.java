/*
 * Fills one item_pwhome_service row per service entry with the game icon, name, level text, order
 * count, price and unit.
 */
package com.callenix.peiwan.mvp.peiwan;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.peiwan.bean.PWHomeInfoBean;

import java.util.List;

/**
 * 陪玩首页服务列表
 */

public class PWHomeServiceAdapter extends BaseQuickAdapter<PWHomeInfoBean.PwServiceBean, BaseViewHolder> {

    public PWHomeServiceAdapter(List<PWHomeInfoBean.PwServiceBean> data) {
        super(R.layout.item_pwhome_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PWHomeInfoBean.PwServiceBean item) {
        DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_game), item.getIcon_path());
        helper.setText(R.id.tv_game, item.getName());
        helper.setText(R.id.tv_level, item.getAttr_name());
        // The localized label and the order count are joined by one space, so a count of 12 ends
        // the text with " 12".
        helper.setText(R.id.tv_hours, mContext.getString(R.string.take_order_duration_label) + " " + item.getOrder_num());
        helper.setText(R.id.tv_price, item.getPrice());
        // A slash is put before the unit so it reads after the price, as in "/hour".
        helper.setText(R.id.tv_unit, "/" + item.getUnit());
    }
}
