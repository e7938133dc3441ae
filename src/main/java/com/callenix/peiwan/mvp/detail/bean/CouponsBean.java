/*
 * Holds a coupon's id, title, description and amounts as strings read from a JSON object, with
 * missing keys stored as empty strings.
 */
package com.callenix.peiwan.mvp.detail.bean;

import com.callenix.peiwan.base.BaseBean;

import org.json.JSONObject;

public class CouponsBean extends BaseBean {
    public String id;
    public String desc;
    public String money;
    public String title;
    public String discount_money;

    public CouponsBean(JSONObject obj){
        id=obj.optString("id");
        title=obj.optString("title");
        desc=obj.optString("desc");
        discount_money =obj.optString("discount_money");
        money=obj.optString("money");

    }
    /**
     * Fills only id, desc and money, taking money from price; title and discount_money stay null.
     */
    public CouponsBean(String id, String desc, String price) {
        this.id=id;
        this.desc=desc;
        this.money=price;
    }
}
