/*
 * Dialog callback whose right button sends an emcee_mic request carrying the current room id
 * through the activity, while the left button does nothing.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import com.callenix.peiwan.socket.requestbean.RoomIdBean;
import com.callenix.peiwan.util.dialog.PWDialog;

class EmceeMicListener implements PWDialog.OnClickListener {

    private final RadioRoomActivity roomActivity;

    EmceeMicListener(RadioRoomActivity roomActivity) {
        this.roomActivity = roomActivity;
    }

    @Override
    public void onLeft() {

    }

    @Override
    public void onRight() {
        roomActivity.sendRequest("emcee_mic", new RoomIdBean(roomActivity.bean.room_id));
    }
}
