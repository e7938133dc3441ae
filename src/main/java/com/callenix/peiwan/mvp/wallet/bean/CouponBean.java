/*
 * Plain holder for one coupon, filled from a JSON object by the constructor, with every field kept
 * as a string.
 */
package com.callenix.peiwan.mvp.wallet.bean;

import com.callenix.peiwan.base.BaseBean;

import org.json.JSONObject;

public class CouponBean extends BaseBean {
    public String id;
    public String desc;
    public String title;
    public String discount_money;
    public String money;
    public String status;
    public String validtime;

    /**
     * optString returns a default instead of null for a missing key, so callers can call equals on
     * validtime and status without a null check.
     */
    public CouponBean(JSONObject object) {
        this.id = object.optString("id");
        this.title = object.optString("title");
        this.desc = object.optString("desc");
        this.discount_money = object.optString("discount_money");
        this.money = object.optString("money");
        this.validtime = object.optString("validtime");
        this.status = object.optString("status");
    }
}
