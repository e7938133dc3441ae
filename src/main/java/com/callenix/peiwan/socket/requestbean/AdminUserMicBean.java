/*
 * Payload carrying a room id and lb_uid, serialized under the same field names.
 */
package com.callenix.peiwan.socket.requestbean;

public class AdminUserMicBean extends BaseRequestBean {

    public String room_id;
    public String lb_uid;

    public AdminUserMicBean(String room_id, String lb_uid) {
        this.room_id = room_id;
        this.lb_uid = lb_uid;
    }
}
