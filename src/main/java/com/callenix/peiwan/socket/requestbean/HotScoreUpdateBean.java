/*
 * Payload reporting a room's hotScore as a string; the field initializer presets child_action to
 * "hotScore".
 */
package com.callenix.peiwan.socket.requestbean;

public class HotScoreUpdateBean extends BaseRequestBean {

    public String child_action = "hotScore";
    public String room_id;
    public String hotScore;

    public HotScoreUpdateBean(String room_id, String hotScore) {
        this.room_id = room_id;
        this.hotScore = hotScore;
    }
}
