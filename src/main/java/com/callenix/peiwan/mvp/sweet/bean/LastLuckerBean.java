/*
 * Holds one record of the kind SweetheartCatBean keeps as lastLucker: an id, a period_number,
 * award details, a lucker value and the user's nickname and avatar. Each field has one getter and
 * one setter, and the class has no other logic.
 */
package com.callenix.peiwan.mvp.sweet.bean;

import com.callenix.peiwan.base.BaseBean;

public class LastLuckerBean extends BaseBean {
    /**
     * These ints read 0 until their setters run, so an unset id, award_id or lucker looks the same
     * as a real 0.
     */
    private int id, award_id, lucker;
    /**
     * These strings are null until set, so display code must handle a null nickname, avatar or
     * award_name.
     */
    private String period_number, nickname, avatar, award_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPeriod_number() {
        return period_number;
    }

    public void setPeriod_number(String period_number) {
        this.period_number = period_number;
    }

    public int getAward_id() {
        return award_id;
    }

    public void setAward_id(int award_id) {
        this.award_id = award_id;
    }

    public int getLucker() {
        return lucker;
    }

    public void setLucker(int lucker) {
        this.lucker = lucker;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAward_name() {
        return award_name;
    }

    public void setAward_name(String award_name) {
        this.award_name = award_name;
    }
}
