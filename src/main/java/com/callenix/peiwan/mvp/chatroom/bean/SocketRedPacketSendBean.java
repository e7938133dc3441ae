/*
 * Carries five string fields for a red-packet send message on the socket layer, set once through
 * its only constructor. money and is_min stay text, and no parsing or checking happens here.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.socket.requestbean.BaseRequestBean;

public class SocketRedPacketSendBean extends BaseRequestBean {

    public String room_id;
    public String red_order_id;
    public String message;
    public String money;
    public String is_min;

    public SocketRedPacketSendBean(String room_id, String red_order_id, String message, String money, String is_min) {
        this.room_id = room_id;
        this.red_order_id = red_order_id;
        this.message = message;
        this.money = money;
        this.is_min = is_min;
    }

}
