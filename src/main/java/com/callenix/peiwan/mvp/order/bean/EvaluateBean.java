/*
 * Holds one evaluation record read from a JSONObject through opt getters, so a missing string key
 * becomes an empty string and a missing or non-boolean is_reply becomes false.
 */
package com.callenix.peiwan.mvp.order.bean;

import com.callenix.peiwan.base.BaseBean;

import org.json.JSONObject;

public class EvaluateBean extends BaseBean {

    public String id;
    public String uid;
    public String pw_uid;
    public String order_id;
    public String order_type;
    public String scoring;
    public String appraise_content;
    public String add_time;
    public String up_time;
    public Boolean is_reply;

    public EvaluateBean(JSONObject data) {
        id = data.optString("id");
        uid = data.optString("uid");
        pw_uid = data.optString("pw_uid");
        order_id = data.optString("order_id");
        order_type = data.optString("order_type");
        scoring = data.optString("scoring");
        appraise_content = data.optString("appraise_content");
        add_time = data.optString("add_time");
        up_time = data.optString("up_time");
        // optBoolean never yields null, so the boxed is_reply is always set once the constructor
        // returns.
        is_reply = data.optBoolean("is_reply");
    }
}
