/*
 * Pairs an order id with a list of user ids. Each @SerializedName repeats the field's own name,
 * which fixes the JSON key even if the Java field is later renamed.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendOrderBean extends BaseBean {

    @SerializedName("sendOrderid")
    private String sendOrderid;
    /**
     * The list is stored by reference in both directions, so changes made through the caller's
     * list show up here.
     */
    @SerializedName("uids")
    private List<Integer> uids;

    public void setSendOrderid(String sendOrderid) {
        this.sendOrderid = sendOrderid;
    }

    public void setUids(List<Integer> uids) {
        this.uids = uids;
    }

    public String getSendOrderid() {
        return sendOrderid;
    }

    public List<Integer> getUids() {
        return uids;
    }


}
