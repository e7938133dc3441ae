/*
 * Built in code for the host menu with a fixed label and icon resource; only the badge count
 * changes later, through setRedNum.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * One host menu entry: label, icon and the red badge count (0 shows none).
 */
public class HostMenuBean extends BaseBean {
    private String name;
    private int resId;
    /**
     * Stays 0 until setRedNum is called.
     */
    private int redNum;

    public HostMenuBean(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public int getRedNum() {
        return redNum;
    }

    public void setRedNum(int redNum) {
        this.redNum = redNum;
    }
}
