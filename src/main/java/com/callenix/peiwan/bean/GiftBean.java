/*
 * Single gift entry read from a JSONObject; missing keys give "" for the string fields and 0 for
 * price, the only numeric field.
 */
package com.callenix.peiwan.bean;

import org.json.JSONObject;

/**
 * 礼物单列
 */
public class GiftBean {
    public int price;
    public String id;
    public String name;
    public String icon;
    public String explain;
    public String status;
    public String sort;
    public String icon_path;

    public GiftBean(JSONObject b) {
        this.id = b.optString("id");
        this.name = b.optString("name");
        // optInt also falls back to 0 when the value cannot be read as a number.
        this.price = b.optInt("price");
        this.icon = b.optString("icon");
        this.explain = b.optString("explain");
        this.status = b.optString("status");
        this.sort = b.optString("sort");
        this.icon_path = b.optString("icon_path");
    }
}
