/*
 * Groups InviteGameEntityBean entries into three lists, game, mobile and recreation, next to a
 * single int limit, free_seniority. Each list is exposed by reference through its getter and
 * setter.
 */
package com.callenix.peiwan.mvp.home.bean;

import com.callenix.peiwan.base.BaseBean;

import java.util.List;

public class InviteServiceBean extends BaseBean {
    private int free_seniority;//可发布邀约的时间限制

    public int getFree_seniority() {
        return free_seniority;
    }

    public void setFree_seniority(int free_seniority) {
        this.free_seniority = free_seniority;
    }

    private List<InviteGameEntityBean> game;
    public List<InviteGameEntityBean> getGame() {
        return game;
    }

    public void setGame(List<InviteGameEntityBean> game) {
        this.game = game;
    }

    public List<InviteGameEntityBean> getMobile() {
        return mobile;
    }

    public void setMobile(List<InviteGameEntityBean> mobile) {
        this.mobile = mobile;
    }

    public List<InviteGameEntityBean> getRecreation() {
        return recreation;
    }

    public void setRecreation(List<InviteGameEntityBean> recreation) {
        this.recreation = recreation;
    }

    /**
     * mobile and recreation are declared after their accessors. Like game, they are null until
     * set, and the getters return the stored list object itself.
     */
    private List<InviteGameEntityBean> mobile;
    private List<InviteGameEntityBean> recreation;
}
