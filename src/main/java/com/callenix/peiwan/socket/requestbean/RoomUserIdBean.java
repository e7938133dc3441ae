/*
 * Request body pairing a room_id with a uid, both public and set by the constructor.
 */
package com.callenix.peiwan.socket.requestbean;

/**
 * A user of a room, e.g. one the host moves up from the order or audition queue.
 */
public class RoomUserIdBean extends BaseRequestBean {

    public String room_id;
    public String uid;

    public RoomUserIdBean(String room_id, String uid) {
        this.room_id = room_id;
        this.uid = uid;
    }
}
