/*
 * Payload of room id, op_type and team strings, passed unchanged to Gson under matching keys.
 */
package com.callenix.peiwan.socket.requestbean;

public class FightMicBean extends BaseRequestBean {

    public String room_id;
    public String op_type;
    public String team;

    public FightMicBean(String room_id, String op_type, String team) {
        this.room_id = room_id;
        this.op_type = op_type;
        this.team = team;
    }

}
