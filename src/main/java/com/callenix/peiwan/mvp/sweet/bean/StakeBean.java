/*
 * Holds the result of a stake call that SweetheartCatView.stakeSuccess receives, with
 * stake_gold_bean and total as plain ints that read 0 until set.
 */
package com.callenix.peiwan.mvp.sweet.bean;

import com.callenix.peiwan.base.BaseBean;

public class StakeBean extends BaseBean{
    private int stake_gold_bean, total;

    public int getStake_gold_bean() {
        return stake_gold_bean;
    }

    public void setStake_gold_bean(int stake_gold_bean) {
        this.stake_gold_bean = stake_gold_bean;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
