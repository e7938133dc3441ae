/*
 * One row of the direct dispatch log, parsed by Gson under named JSON keys. uid is an int, while
 * the service name and createTime stay the server's text, with no date parsing here.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

/**
 * One direct dispatch record: the user, the service name and when.
 */
public class SingleRecordBean extends BaseBean {

    @SerializedName("uid")
    private int uid;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("name")
    private String name;
    @SerializedName("create_time")
    private String createTime;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getName() {
        return name;
    }

    public String getCreateTime() {
        return createTime;
    }
}
