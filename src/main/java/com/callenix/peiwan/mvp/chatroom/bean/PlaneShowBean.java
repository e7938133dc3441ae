/*
 * Built by parse from the text of a plane_show message, not by a JSON mapper. Sender, recipient,
 * gift, count and room come through getters, while combo_num and once_num are public fields with
 * no getters.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gift plane shown across rooms: who sent how many of which gift to whom, in which room. A combo
 * (combo_num above 1) sends once_num per hit.
 */
public class PlaneShowBean extends BaseBean {
    private String nickname;
    private String pw_nickname;
    private String g_alias;
    private int number;
    private String room_id;
    public int combo_num;
    public int once_num;

    /**
     * Reads the plane_show "data" text; text that is not a JSON object gives empty strings and 0.
     */
    public static PlaneShowBean parse(String data) {
        JSONObject jo;
        try {
            // Malformed text is caught, so a bad message gives a bean of defaults instead of an
            // exception; for example "[1]" is not an object, so every string is "" and every
            // number 0.
            jo = new JSONObject(data);
        } catch (JSONException e) {
            jo = new JSONObject();
        }
        PlaneShowBean bean = new PlaneShowBean();
        // optString and optInt do not throw: a missing key gives "" or 0, and the room id is kept
        // as text.
        bean.nickname = jo.optString("nickname");
        bean.pw_nickname = jo.optString("pw_nickname");
        bean.g_alias = jo.optString("g_alias");
        bean.number = jo.optInt("number");
        bean.room_id = jo.optString("room_id");
        bean.combo_num = jo.optInt("combo_num");
        bean.once_num = jo.optInt("once_num");
        return bean;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPw_nickname() {
        return pw_nickname;
    }

    public String getG_alias() {
        return g_alias;
    }

    public int getNumber() {
        return number;
    }

    public String getRoom_id() {
        return room_id;
    }
}
