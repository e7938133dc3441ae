/*
 * Groups three rank beans, pw, user and room, under one object with plain accessors.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

public class LastWeekRankBean extends BaseBean {

    private PwRankBean pw;
    private UserRankBean user;
    private RoomRankBean room;

    public PwRankBean getPw() {
        return pw;
    }

    public void setPw(PwRankBean pw) {
        this.pw = pw;
    }

    public UserRankBean getUser() {
        return user;
    }

    public void setUser(UserRankBean user) {
        this.user = user;
    }

    public RoomRankBean getRoom() {
        return room;
    }

    public void setRoom(RoomRankBean room) {
        this.room = room;
    }

    /**
     * Concatenates each nested bean's own toString; a null field appears as "null".
     */
    @Override
    public String toString() {
        return "LastWeekRankBean{" +
                "pw=" + pw +
                ", user=" + user +
                ", room=" + room +
                '}';
    }
}
