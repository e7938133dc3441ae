/*
 * Captures a red-packet event payload from a JSONObject, copying each field as a string through
 * optString so that any absent key becomes an empty string rather than null.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

import org.json.JSONObject;

public class RedPacketGoneBean extends BaseBean {
            public String nickname ;  //发红包人的用户昵称
            public String data_msg ;

    public String f_nickname ;
    public String f_uid ;
            public String red_order_id ;  // 红包订单id
            public String room_id ;     //房间号
            public String fd ;
            public String action ;
    public String device_id ;
    public String termtyp ;
    public String timestamp ;
    public String userid ;        //发红包人的用户UID
    public String is_min ;
    /**
     * Only this constructor sets fields. Values are stored exactly as received, with no numeric
     * conversion of ids or the timestamp and no validation, so any reader must handle an empty
     * red_order_id or room_id itself.
     */
    public RedPacketGoneBean(JSONObject data) {



                this.f_nickname = data.optString("f_nickname");
                this.f_uid = data.optString("f_uid");
                this.red_order_id = data.optString("red_order_id");
                this.data_msg = data.optString("data_msg");
                this.nickname = data.optString("nickname");
                this.room_id = data.optString("room_id");
                this.fd = data.optString("fd");
                this.action = data.optString("action");
                this.termtyp = data.optString("termtyp");
                this.timestamp = data.optString("timestamp");
                this.userid = data.optString("userid");
                this.device_id = data.optString("device_id");

                this.is_min = data.optString("is_min");


    }
}
