/*
 * Parsed by Gson from one host log entry. Each field names its JSON key, so renaming a Java field
 * does not change how it is read. createTime stays the server's text and is not parsed as a date
 * here.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

/**
 * One host operation record: who, what operation and when.
 */
public class HostOperLogBean extends BaseBean {

    @SerializedName("uid")
    private int uid;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("type")
    private String type;
    @SerializedName("create_time")
    private String createTime;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }
}
