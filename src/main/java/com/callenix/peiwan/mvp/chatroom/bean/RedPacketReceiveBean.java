/*
 * Captures a red-packet receipt payload from a JSONObject. It holds both the sender (f_uid,
 * f_nickname) and the current user (t_uid, t_nickname) next to the money, room and device fields.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

import org.json.JSONObject;

public class RedPacketReceiveBean extends BaseBean {

    public String money ;

    public String nickname ;

    public String red_order_id ; //红包id

    public String room_id ;  // 房间号

    public String fd ;

    public String action ;

    public String termtyp ;

    public String timestamp ;

    public String userid ;

    public String device_id ;

    public String data_msg ;

    public String f_nickname ;  // 发红包用户的昵称

    public String f_uid ;    // 发红包用户的uid

    public String t_uid ;   // 当前用户的uid
    public String t_nickname ; // 当前用的昵称



    /**
     * Each field is copied with optString, so an absent key becomes an empty string. nickname is
     * read separately from f_nickname and t_nickname, so the three values can differ.
     */
    public RedPacketReceiveBean(JSONObject data) {
        this.money = data.optString("money");
        this.nickname = data.optString("nickname");
        this.red_order_id = data.optString("red_order_id");
        this.room_id = data.optString("room_id");
        this.fd = data.optString("fd");
        this.action = data.optString("action");
        this.termtyp = data.optString("termtyp");
        this.timestamp = data.optString("timestamp");
        this.userid = data.optString("userid");
        this.device_id = data.optString("device_id");
        this.data_msg = data.optString("data_msg");
        this.f_nickname = data.optString("f_nickname");
        this.f_uid = data.optString("f_uid");
        this.t_nickname = data.optString("t_nickname");
        this.t_uid = data.optString("t_uid");
    }
}
