/*
 * Payload pairing a room id with a type string, both sent as given.
 */
package com.callenix.peiwan.socket.requestbean;

public class SwitchRoomBean extends BaseRequestBean {

    public String room_id;
    public String type;

    public SwitchRoomBean(String room_id, String type) {
        this.room_id = room_id;
        this.type = type;
    }
}
