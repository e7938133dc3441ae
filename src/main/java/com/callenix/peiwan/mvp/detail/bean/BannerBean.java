/*
 * Holds one gallery entry read from JSON; optString turns any missing key into an empty string, so
 * no field is null.
 */
package com.callenix.peiwan.mvp.detail.bean;

import com.callenix.peiwan.base.BaseBean;

import org.json.JSONObject;

public class BannerBean extends BaseBean {
    public String name;
    public String path;
    public String ext;

    public BannerBean(JSONObject obj){
        name=obj.optString("name");
        path=obj.optString("path");
        ext=obj.optString("ext");
    }
}
