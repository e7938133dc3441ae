/*
 * Holds final_end_time, read as a string from a JSONObject; a missing key leaves it empty.
 */
package com.callenix.peiwan.bean;

import com.callenix.peiwan.base.BaseBean;

import org.json.JSONObject;

/**
 * 用户刷新置顶服务到期时间
 */
public class UserCrownBean extends BaseBean {
    public String final_end_time;

    public UserCrownBean(JSONObject b) {
        this.final_end_time = b.optString("final_end_time");
    }

}
