/*
 * Read-only record of one number the user holds: getters only, so the number, status and exchange
 * code stay as filled.
 */
package com.callenix.peiwan.mvp.sweet.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * A pretty number the user got: the number and its exchange code; use_status 0 while unused.
 */
public class VipUidRecordBean extends BaseBean {
    private int vip_id, use_status;
    private String vip_exchange;

    public int getVip_id() {
        return vip_id;
    }

    public int getUse_status() {
        return use_status;
    }

    public String getVip_exchange() {
        return vip_exchange;
    }
}
