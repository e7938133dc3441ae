/*
 * Holds one gift record, which can be filled either by Gson through the field annotation or by
 * hand from a JSONObject.
 */
package com.callenix.peiwan.mvp.peiwan.bean;

import com.callenix.peiwan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class GiftDetailBean extends BaseBean {

    public long create_time;
    /**
     * 兼容字段 guard_name/gift_name
     */
    @SerializedName(value = "guard_name",alternate = "gift_name")
    public String gift_name;
    public String nickname;
    public String pw_nickname;
    public String date;
    public String num;

    /**
     * Reads only the gift_name key, never guard_name, and leaves create_time at 0; optString turns
     * any absent key into an empty string.
     */
    public GiftDetailBean(JSONObject jsonObject) {
        gift_name = jsonObject.optString("gift_name");
        nickname = jsonObject.optString("nickname");
        pw_nickname = jsonObject.optString("pw_nickname");
        date = jsonObject.optString("date");
        num = jsonObject.optString("num");
    }
}
