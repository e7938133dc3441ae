/*
 * Payload with the room id and op_uid, serialized under those same field names.
 */
package com.callenix.peiwan.socket.requestbean;

/**
 * description：公开求偶请求
 */

public class PublicLoveRequestBean extends BaseRequestBean {

    public String room_id;
    public String op_uid;

    public PublicLoveRequestBean(String room_id, String op_uid) {
        this.room_id = room_id;
        this.op_uid = op_uid;
    }
}
