/*
 * One order center row, parsed by Gson with named JSON keys, so Java fields can be renamed without
 * changing the mapping. Values come back as received: status is the raw int, and sex, createTime
 * and appIconPath stay strings.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

/**
 * One dispatched order in the room's order center. status: 1 open, 2 finished, 3 cancelled.
 */
public class OrderCenterBean extends BaseBean {

    @SerializedName("name")
    private String name;
    @SerializedName("sex")
    private String sex;
    @SerializedName("remark")
    private String remark;
    /**
     * A value other than 1, 2 or 3 is still returned unchanged.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("app_icon_path")
    private String appIconPath;

    public String getName() {
        return name;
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

    public String getCreateTime() {
        return createTime;
    }

    public String getAppIconPath() {
        return appIconPath;
    }
}
