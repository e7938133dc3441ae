/*
 * Outgoing request body whose public fields are set once by the constructor and may still be
 * reassigned directly.
 */
package com.callenix.peiwan.mvp.peiwan.bean;

import com.callenix.peiwan.socket.requestbean.BaseRequestBean;

/**
 * Socket edit_user_info body: the changed dress-up field (medal, mounts_alias, zuowei, speak) and
 * its new value.
 */
public class EditUserInfoBean extends BaseRequestBean {
    public String field;
    public String value;

    public EditUserInfoBean(String field, String value) {
        this.field = field;
        this.value = value;
    }
}
