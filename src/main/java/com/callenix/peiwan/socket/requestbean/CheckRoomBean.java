/*
 * Event built from a received JSON object. Each of its three string fields is read with optString,
 * so a missing key yields an empty string and never null.
 */
package com.callenix.peiwan.socket.requestbean;

import com.callenix.peiwan.base.BaseEvent;

import org.json.JSONObject;

public class CheckRoomBean extends BaseEvent {

    public String room_id;
    public String room_termtyp;
    public String is_password;


    public CheckRoomBean(JSONObject object){
        room_id = object.optString("room_id");
        room_termtyp = object.optString("room_termtyp");
        is_password = object.optString("is_password");
    }
}
