/*
 * Parsed by Gson with each field's JSON key named, so Java names can change without affecting the
 * mapping. sex stays a string, so comparisons use "0", "1" or "2" as text; status and classId come
 * back as raw ints.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

/**
 * The order a room is dispatching: its game class, wanted sex ("0" any, "1", "2"), remark and the
 * dispatch status.
 */
public class ShowOrderBean extends BaseBean {

    @SerializedName("id")
    private int id;
    @SerializedName("class_id")
    private int classId;
    @SerializedName("sex")
    private String sex;
    @SerializedName("remark")
    private String remark;
    @SerializedName("status")
    private int status;

    public int getId() {
        return id;
    }

    public int getClassId() {
        return classId;
    }

    public String getSex() {
        return sex;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }
}
