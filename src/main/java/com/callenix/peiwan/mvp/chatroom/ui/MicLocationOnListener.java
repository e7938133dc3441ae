/*
 * Dialog callback whose left button sends a mic_location request with true and the clicked seat's
 * number for the current room, while the right button does nothing.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import com.callenix.peiwan.socket.requestbean.MicLocationOperation;
import com.callenix.peiwan.util.dialog.PWDialog;

/**
 * 打开麦位
 */
class MicLocationOnListener implements PWDialog.OnClickListener {
    private final RadioRoomActivity roomActivity;
    private final int clickedPosition;

    MicLocationOnListener(RadioRoomActivity roomActivity, int clickedPosition) {
        this.roomActivity = roomActivity;
        this.clickedPosition = clickedPosition;
    }

    @Override
    public void onLeft() {
        // Left-to-right evaluation adds 1 to the zero-based position before turning it into a
        // string, so position 2 sends seat "3".
        roomActivity.sendRequest("mic_location", new MicLocationOperation(roomActivity.bean.room_id, true, clickedPosition + 1 + ""));
    }

    @Override
    public void onRight() {

    }
}
