/*
 * Guard message payload whose private fields are exposed through getters and setters. It is built
 * either from a received JSON object, reading each field with optString, or locally from values,
 * with child_action fixed to "guard_msg".
 */
package com.callenix.peiwan.socket.requestbean;

import org.json.JSONObject;

public class GuardMsgBean extends BaseRequestBean {

    private String child_action;
    private String guard_nickname;
    private String guard_num;
    private String guard_id;
    private String room_id;
    private String uid;

    /**
     * Every key is read with optString, so a missing key leaves an empty string rather than null.
     * child_action here comes from the message, not from the fixed value that the other
     * constructor sets.
     */
    public GuardMsgBean(JSONObject jsonObject){
        this.child_action = jsonObject.optString("child_action");
        this.guard_nickname = jsonObject.optString("guard_nickname");
        this.guard_num = jsonObject.optString("guard_num");
        this.guard_id = jsonObject.optString("guard_id");
        this.room_id = jsonObject.optString("room_id");
        this.uid = jsonObject.optString("uid");
    }

    /**
     * Sets child_action to "guard_msg" itself, so callers do not pass it. setChild_action can
     * still change it afterwards.
     */
    public GuardMsgBean(String guard_nickname, String guard_num, String guard_id,String room_id, String uid) {
        this.child_action = "guard_msg";
        this.guard_nickname = guard_nickname;
        this.guard_num = guard_num;
        this.guard_id = guard_id;
        this.room_id = room_id;
        this.uid = uid;
    }

    public String getChild_action() {
        return child_action;
    }

    public void setChild_action(String child_action) {
        this.child_action = child_action;
    }

    public String getGuard_nickname() {
        return guard_nickname;
    }

    public void setGuard_nickname(String guard_nickname) {
        this.guard_nickname = guard_nickname;
    }

    public String getGuard_num() {
        return guard_num;
    }

    public void setGuard_num(String guard_num) {
        this.guard_num = guard_num;
    }

    public String getGuard_id() {
        return guard_id;
    }

    public void setGuard_id(String guard_id) {
        this.guard_id = guard_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
