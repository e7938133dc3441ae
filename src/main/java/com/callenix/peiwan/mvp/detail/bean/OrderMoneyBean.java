/*
 * Holds an order's price breakdown exactly as the JSON strings give it, without parsing numbers;
 * any missing key becomes an empty string.
 */
package com.callenix.peiwan.mvp.detail.bean;

import com.callenix.peiwan.base.BaseBean;

import org.json.JSONObject;

public class OrderMoneyBean extends BaseBean {
    public String order_money;
    public String discount_money;
    public String pay_money;
    public String discount_way;
    public String discount;
    public String money;

    /**
     * Amounts stay text, so any arithmetic on them needs parsing by the caller.
     */
    public OrderMoneyBean(JSONObject obj) {
        order_money = obj.optString("order_money");
        discount_money = obj.optString("discount_money");
        pay_money = obj.optString("pay_money");
        discount_way = obj.optString("discount_way");
        discount = obj.optString("discount");
        money = obj.optString("money");

    }
}
