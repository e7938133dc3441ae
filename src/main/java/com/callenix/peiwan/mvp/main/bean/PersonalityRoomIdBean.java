/*
 * Holds two room ids as ints, the hot room and the send-order room, through a getter and setter
 * each; either reads 0 until set.
 */
package com.callenix.peiwan.mvp.main.bean;

import com.callenix.peiwan.base.BaseBean;

public class PersonalityRoomIdBean extends BaseBean {

    /**
     * hot_room_id : 57
     * send_order_room_id : 7
     */
    private int hot_room_id;
    /**
     * Stored as an int here, while LoginBean keeps hot_room_id as a string.
     */
    private int send_order_room_id;

    public int getHot_room_id() {
        return hot_room_id;
    }

    public void setHot_room_id(int hot_room_id) {
        this.hot_room_id = hot_room_id;
    }

    public int getSend_order_room_id() {
        return send_order_room_id;
    }

    public void setSend_order_room_id(int send_order_room_id) {
        this.send_order_room_id = send_order_room_id;
    }
}
