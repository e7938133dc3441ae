/*
 * Holds the eight string fields of a red-packet receive message for the socket layer, on top of
 * whatever BaseRequestBean adds. It can be built empty and filled field by field, or filled in one
 * call through the full constructor. The full constructor assigns its parameters in declaration
 * order. toString prints every field quoted, for logging.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.socket.requestbean.BaseRequestBean;

public class SocketRedPacketReceiveBean extends BaseRequestBean {

    public String room_id;
    public String red_order_id;
    public String f_uid;
    public String t_uid;
    public String f_nickname;
    public String t_nickname;
    public String data_msg;
    public String money;

    /**
     * Leaves every field null, so a caller that fills fields directly must set each one it needs.
     */
    public SocketRedPacketReceiveBean() {
    }

    /**
     * Every argument is a String matched by position, so swapping f_uid with t_uid, or the two
     * nicknames, still compiles; keep call sites in exactly this order.
     */
    public SocketRedPacketReceiveBean(String room_id, String red_order_id, String f_uid, String t_uid, String f_nickname, String t_nickname, String data_msg, String money) {
        this.room_id = room_id;
        this.red_order_id = red_order_id;
        this.f_uid = f_uid;
        this.t_uid = t_uid;
        this.f_nickname = f_nickname;
        this.t_nickname = t_nickname;
        this.data_msg = data_msg;
        this.money = money;
    }

    @Override
    public String toString() {
        // A null field prints as the word null inside quotes, for example money='null'.
        return "SocketRedPacketReceiveBean{" +
                "room_id='" + room_id + '\'' +
                ", red_order_id='" + red_order_id + '\'' +
                ", f_uid='" + f_uid + '\'' +
                ", t_uid='" + t_uid + '\'' +
                ", f_nickname='" + f_nickname + '\'' +
                ", t_nickname='" + t_nickname + '\'' +
                ", data_msg='" + data_msg + '\'' +
                ", money='" + money + '\'' +
                '}';
    }
}
