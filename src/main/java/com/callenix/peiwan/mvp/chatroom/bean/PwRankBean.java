/*
 * Holds one companion row for the rank list: the id, name, avatar and the score, which stays text
 * exactly as sent.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * A companion on the week star rank with the score shown beside them.
 */
public class PwRankBean extends BaseBean {
    private int pw_uid;
    private String nickname;
    private String avatar;
    private String num;

    public int getPw_uid() {
        return pw_uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNum() {
        return num;
    }
}
