/*
 * Holds the week period with the same fields as VolvoRankDayBean: a VolvoRankUserInfoBean and a
 * list of VolvoRankListBean rows. VolvoRankBean stores it as its week part.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

import java.util.List;

public class VolvoRankWeekBean extends BaseBean {

    private VolvoRankUserInfoBean user_info;
    private List<VolvoRankListBean> rank;

    public VolvoRankUserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(VolvoRankUserInfoBean user_info) {
        this.user_info = user_info;
    }

    public List<VolvoRankListBean> getRank() {
        return rank;
    }

    public void setRank(List<VolvoRankListBean> rank) {
        this.rank = rank;
    }

    /**
     * Lists rank before user_info, matching the day bean's format, so log lines from both parts
     * print in the same order.
     */
    @Override
    public String toString() {
        return "VolvoRankWeekBean{" +
                "rank=" + rank +
                ", user_info=" + user_info +
                '}';
    }
}
