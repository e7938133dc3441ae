/*
 * Carries a user's uid and two balances, gold_bean and magic_bean, as mutable ints.
 * SweetheartCatBean holds it as myInfo, and the MBK view receives it in getMyInfoSuccess.
 */
package com.callenix.peiwan.mvp.sweet.bean;

import com.callenix.peiwan.base.BaseBean;

public class MyInfoBean extends BaseBean {
    private int uid, gold_bean, magic_bean;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getGold_bean() {
        return gold_bean;
    }

    public void setGold_bean(int gold_bean) {
        this.gold_bean = gold_bean;
    }

    public int getMagic_bean() {
        return magic_bean;
    }

    public void setMagic_bean(int magic_bean) {
        this.magic_bean = magic_bean;
    }
}
