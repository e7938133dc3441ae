/*
 * Holds one room row for the rank list: its name, thumbnail address and score text.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * A room on the week star rank with the score shown beside it.
 */
public class RoomRankBean extends BaseBean {
    private String room_name;
    private String thumb;
    private String num;

    public String getRoom_name() {
        return room_name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getNum() {
        return num;
    }
}
