/*
 * Dialog callback whose right button sends a self_down_mic request carrying the current room id,
 * while the left button does nothing.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import com.callenix.peiwan.socket.requestbean.RoomIdBean;
import com.callenix.peiwan.util.dialog.PWDialog;

/**
 * 自己下麦
 */
class SelfDownMicListener implements PWDialog.OnClickListener {

    private final RadioRoomActivity roomActivity;

    SelfDownMicListener(RadioRoomActivity roomActivity) {
        this.roomActivity = roomActivity;
    }

    @Override
    public void onLeft() {

    }

    @Override
    public void onRight() {
        roomActivity.sendRequest("self_down_mic", new RoomIdBean(roomActivity.bean.room_id));
    }
}
