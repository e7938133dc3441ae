/*
 * Reads uid and score as integers, and before and after as strings, from one JSON object; a
 * missing key becomes 0 or an empty string.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

import org.json.JSONObject;

public class UserScoreBean extends BaseBean {
    public int uid;
    public int score;
    public String before;
    public String after;

    public UserScoreBean(JSONObject data) {
        this.uid = data.optInt("uid");
        this.score = data.optInt("score");
        this.before = data.optString("before");
        this.after = data.optString("after");
    }
}
