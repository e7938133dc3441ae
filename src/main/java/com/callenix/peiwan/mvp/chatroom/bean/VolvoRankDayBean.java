/*
 * Holds one ranking period: a rank list of VolvoRankListBean rows, plus a VolvoRankUserInfoBean
 * that adds rank, diff_rank and diff_value. It has the same shape as VolvoRankWeekBean, and
 * VolvoRankBean stores it as its day part.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

import java.util.List;

public class VolvoRankDayBean extends BaseBean {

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
     * Prints rank before user_info even though user_info is declared first, and each row in the
     * list prints through VolvoRankListBean.toString.
     */
    @Override
    public String toString() {
        return "VolvoRankDayBean{" +
                "rank=" + rank +
                ", user_info=" + user_info +
                '}';
    }
}
