/*
 * Holds one wallet record, built from a JSONObject whose title, add_time and money keys become
 * empty strings when absent.
 */
package com.callenix.peiwan.mvp.peiwan.bean;

import com.callenix.peiwan.base.BaseBean;

import org.json.JSONObject;

public class WalletCommonBean extends BaseBean {
    public String title;
    public String add_time;
    public String money;
    public WalletCommonBean(JSONObject jsonObject){
        title = jsonObject.optString("title");
        add_time = jsonObject.optString("add_time");
        money = jsonObject.optString("money");
    }
}
