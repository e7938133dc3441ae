/*
 * Same shape as the prop item but for a numbered entry: id, price, number and currency are
 * read-only, and selectStatus is the one value the screen may change.
 */
package com.callenix.peiwan.mvp.sweet.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * A pretty number (vip_id) on sale for beans (bean_type "gold_bean" or magic beans).
 */
public class SweetMbkVipListBean extends BaseBean {
    private int id, bean_num, vip_id;
    private String bean_type;
    /**
     * Starts at 0 and changes only through setSelectStatus.
     */
    private int selectStatus = 0;

    public int getId() {
        return id;
    }

    public int getBean_num() {
        return bean_num;
    }

    public int getVip_id() {
        return vip_id;
    }

    public String getBean_type() {
        return bean_type;
    }

    public int getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(int selectStatus) {
        this.selectStatus = selectStatus;
    }
}
