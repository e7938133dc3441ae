/*
 * Dialog callback whose right button sends a self_down_mic request for the current room and then
 * switches the local mic off through the activity. The left button does nothing.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import com.callenix.peiwan.socket.requestbean.RoomIdBean;
import com.callenix.peiwan.util.dialog.PWDialog;

/**
 * 自己下麦和修改rtc的麦上开关
 */
class SelfDownMicAndSwitchListener implements PWDialog.OnClickListener {

    private final RadioRoomActivity roomActivity;

    SelfDownMicAndSwitchListener(RadioRoomActivity roomActivity) {
        this.roomActivity = roomActivity;
    }

    @Override
    public void onLeft() {

    }

    @Override
    public void onRight() {
        // The request is sent before the local switch is turned off.
        roomActivity.sendRequest("self_down_mic", new RoomIdBean(roomActivity.bean.room_id));
//         rtc 修改麦上开关默认为关闭
        roomActivity.micSwitch(false);
    }
}
