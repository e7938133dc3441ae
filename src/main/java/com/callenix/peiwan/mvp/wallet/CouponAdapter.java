/*
 * Binds each coupon to a list row, filling its description, discount amount and validity text, and
 * picks the row background from a status fixed at construction, so one adapter instance serves a
 * single status tab.
 */
package com.callenix.peiwan.mvp.wallet;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.wallet.bean.CouponBean;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    /**
     * Status code passed in by the owning fragment; "1", "2" and "3" each select a background, and
     * any other value leaves the background unset.
     */
    private String status = "1";


    public CouponAdapter(List<CouponBean> data, String status) {
        super(R.layout.item_coupon_detail, data);
        this.status = status;
    }


    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        helper.setText(R.id.tv_name, item.desc);
        helper.setText(R.id.tv_money, item.discount_money);
        // The long-term validity text gets a "使用时间:" prefix and any other value is shown as sent;
        // validtime comes from optString, so it is never null here.
        if (item.validtime.equals("长期有效")) {
            helper.setText(R.id.tv_time, "使用时间:" + item.validtime);
        } else {
            helper.setText(R.id.tv_time, item.validtime);
        }
        ImageView bgIv = helper.getView(R.id.coupon_bg_iv);
        if (status.equals("1")) {
            bgIv.setBackgroundResource(R.mipmap.coupon_bj1);
        } else if (status.equals("2")) {
            bgIv.setBackgroundResource(R.mipmap.coupon_bj3);
        } else if (status.equals("3")) {
            bgIv.setBackgroundResource(R.mipmap.coupon_bj2);
        }
    }

}
