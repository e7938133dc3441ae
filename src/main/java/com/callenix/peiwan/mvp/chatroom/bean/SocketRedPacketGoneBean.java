/*
 * Holds a socket message about a red packet in a room. All identifiers are kept as strings.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.socket.requestbean.BaseRequestBean;

/**
 * 发包U球返回数据
 */

public class SocketRedPacketGoneBean extends BaseRequestBean {

    public String room_id;
    public String f_nickname;
    public String f_uid;
    public String red_order_id;
    public String data_msg;


    public SocketRedPacketGoneBean() {
    }


    /**
     * Assigns the five fields in parameter order, so swapping two String arguments of the same
     * type would not cause a compile error.
     */
    public SocketRedPacketGoneBean(String room_id, String f_nickname, String f_uid, String red_order_id, String data_msg) {
        this.room_id = room_id;
        this.f_nickname = f_nickname;
        this.f_uid = f_uid;
        this.red_order_id = red_order_id;
        this.data_msg = data_msg;
    }

}
