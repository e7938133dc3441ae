/*
 * Payload carrying only a type string.
 */
package com.callenix.peiwan.socket.requestbean;

public class SweetWindowBean extends BaseRequestBean {
    public String type;

    public SweetWindowBean(String type) {
        this.type = type;
    }


}
