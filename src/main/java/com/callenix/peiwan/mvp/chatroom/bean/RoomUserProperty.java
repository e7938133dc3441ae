/*
 * Reads a room user's attributes from a JSONObject in its constructor.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

import org.json.JSONObject;

/**
 * 房间内用户属性
 */
public class RoomUserProperty extends BaseBean {
    public String medal;
    public int vip_uid;
    public int noble_id;
    public String guard;
    public int bubble;
    public String uid;


    public RoomUserProperty(JSONObject optJSONObject) {
        // When the object is null, every field keeps its Java default: null for the strings and 0
        // for the ints. Missing keys fall back to the opt defaults instead of throwing.
        if (optJSONObject == null) {
            return;
        }

        medal = optJSONObject.optString("medal");
        vip_uid = optJSONObject.optInt("vip_uid");
        noble_id = optJSONObject.optInt("noble_id");
        guard = optJSONObject.optString("guard");
        bubble = optJSONObject.optInt("bubble");
        uid = optJSONObject.optString("uid");
    }
}
