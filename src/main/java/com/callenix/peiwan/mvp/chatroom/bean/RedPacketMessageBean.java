/*
 * Captures a red-packet message payload from a JSONObject, storing every value as a string read
 * through optString.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

import org.json.JSONObject;

public class RedPacketMessageBean extends BaseBean {

            public String message;
            public String money;
    public String nickname;   //发红包用户的昵称
            public String red_order_id;  // 红包订单id
            public String room_id;     //房间号
            public String fd;
            public String action;
    public String device_id;
    public String termtyp;
    public String timestamp;
    public String userid;        //发红包人的用户UID
    public String is_min;
    public String identity;
    public RedPacketMessageBean(JSONObject data) {

        this.message = data.optString("message");
        // money is kept as text, so parse it before any arithmetic or comparison of amounts.
        this.money = data.optString("money");
        this.red_order_id = data.optString("red_order_id");
        this.room_id = data.optString("room_id");
        this.fd = data.optString("fd");
        this.action = data.optString("action");
        this.termtyp = data.optString("termtyp");
        this.timestamp = data.optString("timestamp");
        this.userid = data.optString("userid");
        this.device_id = data.optString("device_id");
        this.nickname = data.optString("nickname");
        this.is_min = data.optString("is_min");
        // identity is the only field with a non-empty fallback: a missing key gives "0", while
        // every other missing key gives an empty string.
        this.identity = data.has("identity")?data.optString("identity"):"0";
    }
}
