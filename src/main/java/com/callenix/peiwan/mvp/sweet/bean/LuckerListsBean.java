/*
 * Read-only data holder: the three text fields have getters but no setters, so they keep whatever
 * values the object was filled with.
 */
package com.callenix.peiwan.mvp.sweet.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * The result of one past draw: period, winning award and the lucky user.
 */
public class LuckerListsBean extends BaseBean {
    private String period_number, nickname, award_name;

    public String getPeriod_number() {
        return period_number;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAward_name() {
        return award_name;
    }
}
