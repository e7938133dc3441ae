/*
 * Dialog callback whose left button sends a mic_location request with false and the clicked seat's
 * number for the current room, while the right button does nothing.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import com.callenix.peiwan.socket.requestbean.MicLocationOperation;
import com.callenix.peiwan.util.dialog.PWDialog;

/**
 * 关闭麦位
 */
class MicLocationOffAltListener implements PWDialog.OnClickListener {
    private final RadioRoomActivity roomActivity;
    private final int clickedPosition;

    MicLocationOffAltListener(RadioRoomActivity roomActivity, int clickedPosition) {
        this.roomActivity = roomActivity;
        this.clickedPosition = clickedPosition;
    }

    @Override
    public void onLeft() {
        // Positions are zero-based and seat numbers one-based; clickedPosition + 1 is added as
        // ints before the string concat, so position 2 sends "3", not "21".
        roomActivity.sendRequest("mic_location", new MicLocationOperation(roomActivity.bean.room_id, false, clickedPosition + 1 + ""));
    }

    @Override
    public void onRight() {

    }
}
