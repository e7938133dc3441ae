/*
 * Copies eight string fields from a JSON object by key name, using optString so that missing keys
 * become empty strings. Compared with CPPlaneBean, it has the two location fields but no nicknames
 * or room_id.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

import org.json.JSONObject;

public class CPBean extends BaseBean {
    public String room_name;
    public String op_uid;
    public String to_uid;
    public String op_uid_location;
    public String to_uid_location;
    public String cp;
    public String cp_score;
    public String cp_scene;

    public CPBean(JSONObject obj) {
        room_name = obj.optString("room_name");
        op_uid = obj.optString("op_uid");
        to_uid = obj.optString("to_uid");
        op_uid_location = obj.optString("op_uid_location");
        to_uid_location = obj.optString("to_uid_location");
        cp = obj.optString("cp");
        cp_score = obj.optString("cp_score");
        cp_scene = obj.optString("cp_scene");
    }

}
