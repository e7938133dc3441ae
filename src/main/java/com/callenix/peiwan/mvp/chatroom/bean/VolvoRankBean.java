/*
 * Pairs a day ranking with a week ranking, both holding a user_info entry and a rank list of the
 * same types. toString nests each part's own toString and prints null for a part not yet set.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

public class VolvoRankBean extends BaseBean {

    private VolvoRankDayBean day;
    private VolvoRankWeekBean week;

    public VolvoRankDayBean getDay() {
        return day;
    }

    public void setDay(VolvoRankDayBean day) {
        this.day = day;
    }

    public VolvoRankWeekBean getWeek() {
        return week;
    }

    public void setWeek(VolvoRankWeekBean week) {
        this.week = week;
    }

    @Override
    public String toString() {
        return "VolvoRankBean{" +
                "day=" + day +
                ", week=" + week +
                '}';
    }
}
