/*
 * Payload naming a room, a pw_uid and a location; Gson sends the three fields under these same
 * keys.
 */
package com.callenix.peiwan.socket.requestbean;

public class AdminPwMicBean extends BaseRequestBean {

    public String room_id;
    public String pw_uid;
    public String location;

    public AdminPwMicBean(String room_id, String pw_uid, String location) {
        this.room_id = room_id;
        this.pw_uid = pw_uid;
        this.location = location;
    }
}
