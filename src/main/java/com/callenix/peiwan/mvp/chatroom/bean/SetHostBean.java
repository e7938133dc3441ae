/*
 * Holds a uid and nickname pair for a room host.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

public class SetHostBean extends BaseBean {

    @SerializedName("uid")
    private int uid;
    @SerializedName("nickname")
    private String nickname;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Produces text such as SetHostBean{uid=12, nickname='abc'}. A null nickname is printed as
     * 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "SetHostBean{" +
                "uid=" + uid +
                ", nickname='" + nickname + '\'' +
                '}';
    }
}
