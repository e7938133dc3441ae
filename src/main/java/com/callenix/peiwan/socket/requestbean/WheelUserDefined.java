/*
 * Carries a room id and sub-action; the constructor takes room_id first, and result stays 0.
 */
package com.callenix.peiwan.socket.requestbean;

public class WheelUserDefined extends BaseRequestBean {

    public String child_action;
    public String room_id;
    public int result;

    public WheelUserDefined(String room_id, String child_action) {
        this.child_action = child_action;
        this.room_id = room_id;
    }


}
