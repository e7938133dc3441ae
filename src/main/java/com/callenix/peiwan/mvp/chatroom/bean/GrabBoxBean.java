/*
 * Holds one box prize notice: the winner's name, the prize name and the count, as read from the
 * server.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * Prize won by opening a treasure box: the winner, the prize name and its count.
 */
public class GrabBoxBean extends BaseBean {
    private String nickname;
    private String relate_name;
    private int num;

    public String getNickname() {
        return nickname;
    }

    public String getRelate_name() {
        return relate_name;
    }

    public int getNum() {
        return num;
    }
}
