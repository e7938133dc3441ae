/*
 * Holds a PK id and its new countdown in seconds, both read as ints from the socket payload.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * Socket notice that a room PK got a new remaining time (expires_in, seconds).
 */
public class PKUpdateTimeBean extends BaseBean {
    private int pk_id;  //PK ID
    private int expires_in;

    public int getPk_id() {
        return pk_id;
    }

    public int getExpires_in() {
        return expires_in;
    }
}
