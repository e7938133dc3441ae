/*
 * Payload pairing a room id with a pk_id, both sent as given.
 */
package com.callenix.peiwan.socket.requestbean;

public class PKEndBean extends BaseRequestBean {
    public String room_id;
    public String pk_id;

    public PKEndBean(String room_id, String pk_id) {
        this.room_id = room_id;
        this.pk_id = pk_id;
    }

}
