/*
 * Payload naming a room, the target user to_uid and a select_type string; the three fields go out
 * under the same keys.
 */
package com.callenix.peiwan.socket.requestbean;

/**
 * description：选择一个人“求偶”
 */

public class ChooseLoveRequestBean extends BaseRequestBean {

    public String room_id;
    public String to_uid;
    public String select_type;

    public ChooseLoveRequestBean(String room_id, String to_uid, String select_type) {
        this.room_id = room_id;
        this.to_uid = to_uid;
        this.select_type = select_type;
    }
}
