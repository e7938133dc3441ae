/*
 * Gathers a gift_id and gift_path with a last_week_rank entry and three ranking lists: pw_rank,
 * user_rank and room_rank. The types PwRankBean, UserRankBean, RoomRankBean and LastWeekRankBean
 * are not imported, so they come from this same package. All six fields are only stored and
 * returned, with lists handed back by reference. As a result they are null until set, and changes
 * to a returned list show in the bean.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

import java.util.List;

public class WeekStarRedPeopleBean extends BaseBean {

    /**
     * gift_id is a primitive, so an unset id reads 0, while gift_path and the other object fields
     * read null.
     */
    private int gift_id;
    private String gift_path;
    private LastWeekRankBean last_week_rank;
    private List<PwRankBean> pw_rank;
    private List<UserRankBean> user_rank;
    private List<RoomRankBean> room_rank;

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_path() {
        return gift_path;
    }

    public void setGift_path(String gift_path) {
        this.gift_path = gift_path;
    }

    public List<PwRankBean> getPw_rank() {
        return pw_rank;
    }

    public void setPw_rank(List<PwRankBean> pw_rank) {
        this.pw_rank = pw_rank;
    }

    public List<UserRankBean> getUser_rank() {
        return user_rank;
    }

    public void setUser_rank(List<UserRankBean> user_rank) {
        this.user_rank = user_rank;
    }

    public List<RoomRankBean> getRoom_rank() {
        return room_rank;
    }

    public void setRoom_rank(List<RoomRankBean> room_rank) {
        this.room_rank = room_rank;
    }

    public LastWeekRankBean getLast_week_rank() {
        return last_week_rank;
    }

    public void setLast_week_rank(LastWeekRankBean last_week_rank) {
        this.last_week_rank = last_week_rank;
    }

}
