/*
 * Payload holding only the room id, sent under the key room_id.
 */
package com.callenix.peiwan.socket.requestbean;

public class CheckTheRoom extends BaseRequestBean {

    public String room_id;

    public CheckTheRoom(String room_id) {
        this.room_id = room_id;
    }
}
