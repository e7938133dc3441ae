/*
 * Request body holding only the public room_id, set by its constructor.
 */
package com.callenix.peiwan.socket.requestbean;

/**
 * join_room body.
 */
public class JoinRoomBean extends BaseRequestBean {

    public String room_id;

    public JoinRoomBean(String room_id) {
        this.room_id = room_id;
    }
}
