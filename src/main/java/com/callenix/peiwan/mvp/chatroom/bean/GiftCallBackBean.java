/*
 * Parses a gift-sent message from JSON into public fields. Strings are read with optString and
 * numbers with optInt, so a missing key gives "" or 0.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

import org.json.JSONObject;

public class GiftCallBackBean extends BaseBean {

    public String action;
    public String child_action;
    public String userid;
    public String fd;
    public String user_nickname;
    public String room_id;
    /**
     * 连击结束
     */
    public String comboFinish = "0";
    public String[] pw_uid;
    public String play_pic_path;
    public String gift_path;
    public String gift_numbers;
    public String gift_name;
    public String g_alias;
    public int diamond;
    public String combo;
    public String isCombo;
    public String price;

    //是否是免费礼物 0 否1是
    public int is_free;
    public int giftHotScore;
    public GiftCallBackBean(JSONObject obj) {
        this.action = obj.optString("action");
        this.child_action = obj.optString("child_action");
        this.userid = obj.optString("userid");
        this.fd = obj.optString("fd");
        this.user_nickname = obj.optString("user_nickname");
        this.room_id = obj.optString("room_id");
        // The comma-separated uid list is split, so "3,5" gives ["3","5"]. A missing key gives "",
        // which splits into the one-element array [""].
        this.pw_uid = obj.optString("pw_uid").split(",");
        this.play_pic_path = obj.optString("play_pic_path");
        this.gift_path = obj.optString("gift_path");
        this.gift_numbers = obj.optString("gift_numbers");
        this.gift_name = obj.optString("gift_name");
        this.g_alias = obj.optString("g_alias");
        // diamond is read as an int, while price and gift_numbers stay strings.
        this.diamond = obj.optInt("diamond");
        this.combo = obj.optString("combo");
        // Unlike the other string fields, isCombo falls back to "0" when its key is missing.
        this.isCombo = obj.optString("isCombo","0");
        this.price = obj.optString("price");
        this.comboFinish = obj.optString("comboFinish");
        this.is_free = obj.optInt("is_free");
        this.giftHotScore = obj.optInt("giftHotScore");
    }

}
