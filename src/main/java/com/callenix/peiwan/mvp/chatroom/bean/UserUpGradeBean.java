/*
 * Copies six values out of a JSON object into public string fields, all through optString. A
 * missing key gives an empty string, and a numeric value is kept as text, so room_id 12 becomes
 * "12".
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

import org.json.JSONObject;

public class UserUpGradeBean extends BaseBean {
    public String nickname;
    public String avatar;
    public String after;
    public String after_noble_id;
    public String room_id;
    public String donor_uid;

    public UserUpGradeBean(JSONObject data) {
        this.nickname = data.optString("nickname");
        this.avatar = data.optString("avatar");
        this.after = data.optString("after");
        this.after_noble_id = data.optString("after_noble_id");
        this.room_id = data.optString("room_id");
        this.donor_uid = data.optString("donor_uid");
    }


}
