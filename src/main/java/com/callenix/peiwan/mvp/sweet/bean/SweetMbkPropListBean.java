/*
 * Shop item that is read-only except for selectStatus. selectStatus is a local flag kept on the
 * item itself, so a list can track its selection without a separate structure.
 */
package com.callenix.peiwan.mvp.sweet.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * A prop on sale for beans (bean_type "gold_bean" or magic beans), valid for valid_time days.
 */
public class SweetMbkPropListBean extends BaseBean {
    private int id, bean_num, stock, valid_time;
    private String path, bean_type, title;
    /**
     * Starts at 0 and changes only through setSelectStatus; none of the other fields has a setter.
     */
    private int selectStatus = 0;

    public int getId() {
        return id;
    }

    public int getBean_num() {
        return bean_num;
    }

    public int getStock() {
        return stock;
    }

    public int getValid_time() {
        return valid_time;
    }

    public String getPath() {
        return path;
    }

    public String getBean_type() {
        return bean_type;
    }

    public String getTitle() {
        return title;
    }

    public int getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(int selectStatus) {
        this.selectStatus = selectStatus;
    }
}
