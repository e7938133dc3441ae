/*
 * Mutable id and name pair set by the constructor; both fields are public and may be null.
 */
package com.callenix.peiwan.bean;

import com.callenix.peiwan.base.BaseBean;

public class FlowBean extends BaseBean {
    public FlowBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String id;
    public String name;
}
