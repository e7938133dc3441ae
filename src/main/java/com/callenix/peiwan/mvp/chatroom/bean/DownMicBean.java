/*
 * Request payload naming a room and the uid to take off mic. The first constructor argument
 * becomes room_id and the second becomes down_mic_uid.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.socket.requestbean.BaseRequestBean;

public class DownMicBean extends BaseRequestBean {

    public String room_id;
    public String down_mic_uid;

    public DownMicBean(String room, String id) {
        this.room_id = room;
        this.down_mic_uid = id;
    }
}
