/*
 * Holds an order invitation's prefill values: class_id as a number, while num and remark stay
 * strings as received, with no setters.
 */
package com.callenix.peiwan.mvp.home.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * An invitation to order: the service class, how many units and the remark, pre-filled into the
 * order screen.
 */
public class InviteOrderBean extends BaseBean {
    private int class_id;
    private String num;
    private String remark;

    public int getClass_id() {
        return class_id;
    }

    public String getNum() {
        return num;
    }

    public String getRemark() {
        return remark;
    }
}
