/*
 * Holds a room's user list as MemberInfo objects, together with a countdown value and a top_three
 * list of strings. The fields are private with plain accessors. Both lists stay null until a
 * setter fills them, so readers must check for null before iterating.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

import java.util.List;

public class RoomAllUserBean extends BaseBean {

    /**
     * countdown reads as 0 until it is set.
     */
    private int countdown;
    private List<MemberInfo> user_lists;
    private List<String> top_three;

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public List<MemberInfo> getUser_lists() {
        return user_lists;
    }

    public void setUser_lists(List<MemberInfo> user_lists) {
        this.user_lists = user_lists;
    }

    public List<String> getTop_three() {
        return top_three;
    }

    public void setTop_three(List<String> top_three) {
        this.top_three = top_three;
    }
}
