/*
 * Holds one service offering as strings copied from a JSON object, including price, unit, order
 * count and icon and media paths, with no numeric parsing.
 */
package com.callenix.peiwan.mvp.detail.bean;

import com.callenix.peiwan.base.BaseBean;

import org.json.JSONObject;

public class ServiceBean extends BaseBean {
    public String id;
    public String class_id;
    public String attribute;
    public String price;
    public String attr;
    public String name;
    public String icon;
    public String unit;
    public String order_num;
    public String attr_name;
    public String icon_path;
    public String media_name;
    public String media_path;
    public String intro;

    /**
     * optString stores an empty string for each missing key, so a bean built from JSON has no null
     * fields.
     */
    public ServiceBean(JSONObject obj) {
        id = obj.optString("id");
        class_id = obj.optString("class_id");
        attribute = obj.optString("attribute");
        price = obj.optString("price");
        attr = obj.optString("attr");
        name = obj.optString("name");
        icon = obj.optString("icon");
        unit = obj.optString("unit");
        order_num = obj.optString("order_num");
        attr_name = obj.optString("attr_name");
        icon_path = obj.optString("icon_path");
        media_name = obj.optString("media_name");
        media_path = obj.optString("media_path");
        intro = obj.optString("intro");

    }

    /**
     * Leaves every field null.
     */
    public ServiceBean() {

    }
}
