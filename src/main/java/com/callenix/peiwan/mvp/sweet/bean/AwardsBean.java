/*
 * Data holder: only goldBean has a setter, so the id stays as it was filled while the staked
 * amount can be changed in place.
 */
package com.callenix.peiwan.mvp.sweet.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * One award (constellation) of the sweetheart cat draw with the gold beans staked on it.
 */
public class AwardsBean extends BaseBean {
    private int id;
    private int goldBean;

    public int getId() {
        return id;
    }

    public int getGoldBean() {
        return goldBean;
    }

    public void setGoldBean(int goldBean) {
        this.goldBean = goldBean;
    }
}
