/*
 * Wraps a single ronda_id string behind a getter and a setter, with no parsing or defaults of its
 * own.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

public class RondaBean extends BaseBean {

    private String ronda_id;

    public String getRonda_id() {
        return ronda_id;
    }

    public void setRonda_id(String ronda_id) {
        this.ronda_id = ronda_id;
    }
}
