/*
 * Reads uid and avatar from a JSON object with optString, so a missing key gives an empty string.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

import org.json.JSONObject;

public class BestBean extends BaseBean {
    public String uid;
    public String avatar;

    public BestBean(JSONObject obj) {
        this.uid = obj.optString("uid");
        this.avatar = obj.optString("avatar");
    }

}
