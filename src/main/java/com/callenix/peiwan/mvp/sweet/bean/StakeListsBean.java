/*
 * Describes one entry of the list that SweetheartCatBean returns from getStakeLists. An entry
 * records who placed it (uid, nickname), in which period (period_id, period_number), and its
 * award_id, magic_bean and lucker values. Each field has a getter and a setter, and there is no
 * other logic.
 */
package com.callenix.peiwan.mvp.sweet.bean;

import com.callenix.peiwan.base.BaseBean;

public class StakeListsBean extends BaseBean {
    /**
     * Unset ints read 0, so a zero uid or period_id cannot be told apart from one that was never
     * assigned.
     */
    private int stack_collect_id, uid, period_id, magic_bean, award_id,lucker;
    /**
     * Both strings stay null until set, and period_number is kept as text alongside the numeric
     * period_id.
     */
    private String nickname, period_number;

    public int getStack_collect_id() {
        return stack_collect_id;
    }

    public void setStack_collect_id(int stack_collect_id) {
        this.stack_collect_id = stack_collect_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getPeriod_id() {
        return period_id;
    }

    public void setPeriod_id(int period_id) {
        this.period_id = period_id;
    }

    public int getMagic_bean() {
        return magic_bean;
    }

    public void setMagic_bean(int magic_bean) {
        this.magic_bean = magic_bean;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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
}
