/*
 * Parses a fight-start response: message and ronda_id as strings, and count_down as an int that is
 * 0 when missing.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

import org.json.JSONObject;

public class FightStartSuccess extends BaseBean {

    public String message;
    public String ronda_id;
    public int count_down;

    public FightStartSuccess(JSONObject obj) {
        this.message = obj.optString("message");
        this.ronda_id = obj.optString("ronda_id");
        this.count_down = obj.optInt("count_down");
    }

}
