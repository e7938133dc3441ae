/*
 * Payload with a room id and an optional location; the one-argument constructor leaves location
 * null.
 */
package com.callenix.peiwan.socket.requestbean;

public class RoomIdBean extends BaseRequestBean {

    public String room_id;

    public String location;

    public RoomIdBean(String room_id) {
        this.room_id = room_id;
    }

    public RoomIdBean(String room_id, String location) {
        this.room_id = room_id;
        this.location = location;
    }
}
