/*
 * Request body with a public room_id and location, both set by the constructor and still writable
 * afterwards.
 */
package com.callenix.peiwan.socket.requestbean;

/**
 * A seat of a room (1-based location), for enabling or disabling it.
 */
public class RoomLocationBean extends BaseRequestBean {

    public String room_id;
    public int location;

    public RoomLocationBean(String room_id, int location) {
        this.room_id = room_id;
        this.location = location;
    }
}
