/*
 * Holds one search result with every field a string, even uid and sex, so sex is compared as "1"
 * or "2", not as a number; nothing here changes a field after parsing.
 */
package com.callenix.peiwan.mvp.main.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * A user found by id or nickname search. sex: "1" male, "2" female.
 */
public class SearchBean extends BaseBean {
    private String uid;
    private String nickname;
    private String avatar;
    private String sex;
    private String last_login_time;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getLast_login_time() {
        return last_login_time;
    }
}
