/*
 * Built by hand from a socket JSONObject, not by a JSON mapper, so each field is read with a
 * default.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

import org.json.JSONObject;

/**
 * Gift cover shown over a mic user's avatar: the user, the gift image and how many are left.
 */
public class AvatarGiftInfo extends BaseBean {
    private String uid;
    private String path;
    private int num;

    /**
     * A missing key gives "" for uid and path and 0 for num; data itself must not be null.
     */
    public AvatarGiftInfo(JSONObject data) {
        this.uid = data.optString("uid");
        this.path = data.optString("path");
        this.num = data.optInt("num");
    }

    public String getUid() {
        return uid;
    }

    public String getPath() {
        return path;
    }

    public int getNum() {
        return num;
    }
}
