/*
 * Read-only holder for the rich seat notice. uid and deity stay strings, so uid is compared with
 * "0" as text, and end_time is a plain int.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * The user on (or leaving) a room's rich seat; uid "0" means nobody. deity is the single gift
 * value in diamonds that earns the seat, end_time (epoch seconds) when it is lost.
 */
public class RichUpBean extends BaseBean {
    private String uid;
    private String nickname;
    private String avatar;
    private String deity;
    private int end_time;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDeity() {
        return deity;
    }

    public int getEnd_time() {
        return end_time;
    }
}
