/*
 * Payload naming a room and the user to_uid that the request targets.
 */
package com.callenix.peiwan.socket.requestbean;

public class KickBean extends BaseRequestBean {
    public String room_id;
    public String to_uid;

    public KickBean(String room_id, String to_uid) {
        this.room_id = room_id;
        this.to_uid = to_uid;
    }
}
