/*
 * Gathers what SweetheartCatView.loadSuccess receives: the current periodId, the award, stake and
 * lucker lists, the lastLucker record and the user's myInfo balances.
 */
package com.callenix.peiwan.mvp.sweet.bean;

import com.callenix.peiwan.base.BaseBean;

import java.util.List;

public class SweetheartCatBean extends BaseBean {

    /**
     * Defaults to 0 until setPeriodId is called.
     */
    private int periodId;
    /**
     * The list setters store the given reference as is, so later changes to that list show through
     * the getter. A list that was never set reads as null.
     */
    private List<AwardsBean> awards; //奖励列表
    private List<StakeListsBean> stakeLists; //全部下注爆光
    private List<LuckerListsBean> luckerLists; //最近几期下注结果
    /**
     * lastLucker and myInfo are null until set, so callers must check them before reading their
     * fields.
     */
    private LastLuckerBean lastLucker; //最近一期下注结果
    private MyInfoBean myInfo; //我的豆愿

    public int getPeriodId() {
        return periodId;
    }

    public void setPeriodId(int periodId) {
        this.periodId = periodId;
    }

    public List<AwardsBean> getAwards() {
        return awards;
    }

    public void setAwards(List<AwardsBean> awards) {
        this.awards = awards;
    }

    public List<StakeListsBean> getStakeLists() {
        return stakeLists;
    }

    public void setStakeLists(List<StakeListsBean> stakeLists) {
        this.stakeLists = stakeLists;
    }

    public List<LuckerListsBean> getLuckerLists() {
        return luckerLists;
    }

    public void setLuckerLists(List<LuckerListsBean> luckerLists) {
        this.luckerLists = luckerLists;
    }

    public LastLuckerBean getLastLucker() {
        return lastLucker;
    }

    public void setLastLucker(LastLuckerBean lastLucker) {
        this.lastLucker = lastLucker;
    }

    public MyInfoBean getMyInfo() {
        return myInfo;
    }

    public void setMyInfo(MyInfoBean myInfo) {
        this.myInfo = myInfo;
    }
}
