/*
 * Holds six integer treasure-box values read by key from a JSON object, with getters and setters
 * for later updates. Building it with null JSON, or with the no-argument constructor, leaves all
 * six at zero.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

import org.json.JSONObject;

public class TreasureBoxBean extends BaseBean {
    private int type;
    private int box_log_id;
    private int room_id;
    private int end_time;
    private int expires_in;
    private int box_num;

    public TreasureBoxBean() {
    }

    /**
     * Each field is read with optInt, so a missing key or a value that cannot be read as a number
     * becomes 0 instead of throwing. For example, {"box_num":"3"} gives box_num 3, because optInt
     * converts numeric strings, while an absent type gives 0.
     */
    public TreasureBoxBean(JSONObject data) {
        // The early return skips every read, so all six fields keep their default of 0.
        if (data == null) {
            return;
        }
        type = data.optInt("type");
        box_log_id = data.optInt("box_log_id");
        room_id = data.optInt("room_id");
        end_time = data.optInt("end_time");
        expires_in = data.optInt("expires_in");
        box_num = data.optInt("box_num");

    }

    public int getBox_num() {
        return box_num;
    }

    public void setBox_num(int box_num) {
        this.box_num = box_num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBox_log_id() {
        return box_log_id;
    }

    public void setBox_log_id(int boxLogId) {
        box_log_id = boxLogId;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int roomId) {
        room_id = roomId;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int endTime) {
        end_time = endTime;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expiresIn) {
        expires_in = expiresIn;
    }
}
