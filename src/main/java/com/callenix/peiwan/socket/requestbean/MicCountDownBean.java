/*
 * Payload with room id, a minute value and op_uid, all kept as strings exactly as passed.
 */
package com.callenix.peiwan.socket.requestbean;

public class MicCountDownBean extends BaseRequestBean {

    public String room_id;
    public String minute;
    public String op_uid;

    public MicCountDownBean(String room_id, String minute,String op_uid) {
        this.room_id = room_id;
        this.minute = minute;
        this.op_uid = op_uid;
    }

}
