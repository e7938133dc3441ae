/*
 * Payload that turns a Boolean flag into the op string "enable" or "disable" for a room and
 * location.
 */
package com.callenix.peiwan.socket.requestbean;

public class MicLocationOperation extends BaseRequestBean {
    public String room_id;
    public String op;
    public String location;

    public MicLocationOperation(String room_id, Boolean op, String location) {
        this.room_id = room_id;
        // op is unboxed here, so a null op throws NullPointerException.
        if (op) {
            this.op = "enable";
        } else {
            this.op = "disable";
        }
        this.location = location;
    }
}
