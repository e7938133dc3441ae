/*
 * Holds one hour and discount pair as strings; the JSON constructor stores missing keys as empty
 * strings, and the empty constructor leaves both null.
 */
package com.callenix.peiwan.mvp.detail.bean;

import com.callenix.peiwan.base.BaseBean;

import org.json.JSONObject;

public class DiscountBean extends BaseBean {
    public String hour;
    public String discount;

    public DiscountBean(JSONObject obj){
        hour=obj.optString("hour");
        discount=obj.optString("discount");
    }
    public DiscountBean(){}
}
