/*
 * Holds only the name of one guard level the user has in the room.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * A guard level the user holds in the room; its name tells the seat it opens.
 */
public class GuardCheckBean extends BaseBean {
    private String name;

    public String getName() {
        return name;
    }
}
