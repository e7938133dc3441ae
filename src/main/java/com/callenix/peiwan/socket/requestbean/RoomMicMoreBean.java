/*
 * Same shape as RoomLocationBean but with location as a String, so the caller passes the seat
 * number already as text.
 */
package com.callenix.peiwan.socket.requestbean;

/**
 * A seat of a play room (1-based location as text), for enabling or disabling it.
 */
public class RoomMicMoreBean extends BaseRequestBean {

    public String room_id;
    public String location;

    public RoomMicMoreBean(String room_id, String location) {
        this.room_id = room_id;
        this.location = location;
    }
}
