/*
 * Holds one user row for the rank list: the numeric uid, name, avatar and the score as text.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * A user (big spender) on the week star rank with the score shown beside them.
 */
public class UserRankBean extends BaseBean {
    private int uid;
    private String nickname;
    private String avatar;
    private String num;

    public int getUid() {
        return uid;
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
