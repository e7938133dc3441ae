/*
 * Gift message that is either assembled locally through the two field-by-field constructors or
 * rebuilt from a received JSON object. The JSON constructor reads most fields with optString or
 * optInt, so absent keys become empty strings or zero rather than exceptions. It also splits the
 * pw_uid list into receiveUidArray. parseInt converts a string to an int and falls back to a
 * default instead of throwing.
 */
package com.callenix.peiwan.socket.requestbean;

import org.json.JSONObject;

public class GiftInfoTogether extends BaseRequestBean {

    public String action;
    public String userid;

    public String room_id;
    public String pw_uid;
    public String all_money;

    public String gift_path;
    public String gift_numbers;
    public String g_alias;
    public String child_action;

    public String fd;
    public String user_nickname;
    public String uid;
    public String nickname;
    public String play_pic_path;        //直播间礼物图片
    public String gift_name;
    /**
     * These three start as empty strings rather than null, and the JSON constructor never reads
     * them, so after parsing they stay empty.
     */
    public String show_love = "";//爱心余额
    public String donor_uid = "";       //求偶用户uid
    public String recipient_uid = "";   //公开求偶用户uid
    /**
     * combo starts at 1 for locally built objects. The JSON constructor overwrites it with optInt,
     * so a message without a combo key ends with 0.
     */
    public int combo = 1;
    public String isCombo = "0";    // 0不是连击，1连击
    public String comboFinish = "0";    // 1连击停止，0没有连击停止
    public int hotScore;
    public int diamond_after;
    public int number;              //礼物连击次数
    public String orderid;          //订单id


    public int diamond;
    public int price;       //送出礼物价格
    public int giftHotScore;//增加主播的热度
    public int is_consume = 1; //是否消耗星币，免费抽奖背包礼物为1  送道具为0
    public int is_free;
    public String gift_id;      //礼物id

    public int timeInterval;     //服务器间隔时间
    public int second = 5;
    public String[] receiveUidArray;

    public GiftInfoTogether() {
    }

    public GiftInfoTogether(String room_id, String gift_name, String gift_path, String user_nickname,
                            String play_pic_path, String gift_numbers, String pw_uid,
                            String g_alias) {
        this.room_id = room_id;
        this.gift_name = gift_name;
        this.gift_path = gift_path;
        this.user_nickname = user_nickname;
        this.play_pic_path = play_pic_path;
        this.gift_numbers = gift_numbers;
        this.pw_uid = pw_uid;
        this.g_alias = g_alias;
    }

    public GiftInfoTogether(String room_id, String child_action, String gift_name, String gift_path,
                            String user_nickname, String play_pic_path, String gift_numbers, String all_money,
                            String pw_uid, String g_alias) {
        this.room_id = room_id;
        this.child_action = child_action;
        this.gift_name = gift_name;
        this.gift_path = gift_path;
        this.user_nickname = user_nickname;
        this.play_pic_path = play_pic_path;
        this.gift_numbers = gift_numbers;
        this.all_money = all_money;
        this.pw_uid = pw_uid;
        this.g_alias = g_alias;
    }

    public GiftInfoTogether(JSONObject jsonObject) {
        action = jsonObject.optString("");
        child_action = jsonObject.optString("child_action");
        this.userid = jsonObject.optString("userid");
        this.fd = jsonObject.optString("fd");
        user_nickname = jsonObject.optString("user_nickname");
        this.room_id = jsonObject.optString("room_id");
        // pw_uid may list several ids separated by commas: "12,34" gives {"12","34"}. A missing
        // key gives a one-element array holding "". The pw_uid field itself stays null on this
        // path.
        String pw_uids = jsonObject.optString("pw_uid");
        String[] split = pw_uids.split(",");
        receiveUidArray = split;
        play_pic_path = jsonObject.optString("play_pic_path");
        gift_path = jsonObject.optString("gift_path");
        gift_numbers = jsonObject.optString("gift_numbers");
        gift_name = jsonObject.optString("gift_name");
        g_alias = jsonObject.optString("g_alias");
        this.diamond = jsonObject.optInt("diamond");
        combo = jsonObject.optInt("combo");
        // isCombo keeps "0" when the key is absent because of the explicit fallback. comboFinish,
        // two lines down, falls back to an empty string rather than to its "0" initializer.
        this.isCombo = jsonObject.optString("isCombo", "0");
        this.price = jsonObject.optInt("price");
        comboFinish = jsonObject.optString("comboFinish");
        this.is_free = jsonObject.optInt("is_free");
        this.giftHotScore = jsonObject.optInt("giftHotScore");
    }

    /**
     * 安全转换 String => int
     */
    public static int parseInt(String string, int defaultInt) {
        // Any failure prints the stack trace and returns defaultInt. This covers a null string, a
        // non-numeric string and a value outside the int range. For example, parseInt("12a", 0)
        // returns 0.
        try {
            return Integer.parseInt(string);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultInt;
        }
    }



}
