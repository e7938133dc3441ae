/*
 * Describes one entry of a record list. It has the same fields as StakeListsBean plus gold_bean,
 * so each record carries both a magic_bean and a gold_bean amount. The class is a mutable holder
 * with one getter and one setter per field and no other logic.
 */
package com.callenix.peiwan.mvp.sweet.bean;

import com.callenix.peiwan.base.BaseBean;

public class SweetRecordListBean extends BaseBean {
    /**
     * All seven ints read 0 until set. gold_bean is the one field StakeListsBean lacks, and its
     * accessors come first in the class.
     */
    private int stack_collect_id, uid, period_id, magic_bean, award_id, lucker, gold_bean;
    /**
     * nickname and period_number stay null until assigned, so code that shows them should guard
     * against null.
     */
    private String nickname, period_number;

    public int getGold_bean() {
        return gold_bean;
    }

    public void setGold_bean(int gold_bean) {
        this.gold_bean = gold_bean;
    }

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
