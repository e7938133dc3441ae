/*
 * Left-button action of a PWDialog: sends a "mic_location" request for bean.room_id with flag
 * false and the captured seat.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import com.callenix.peiwan.socket.requestbean.MicLocationOperation;
import com.callenix.peiwan.util.dialog.PWDialog;

class PlayRoomActivity2$4 implements PWDialog.OnClickListener {
    final PlayRoomActivity2 activity;

    final int position;

    PlayRoomActivity2$4(PlayRoomActivity2 activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public void onLeft() {
        // The seat is sent one-based, so position 2 goes out as "3".
        activity.sendRequest("mic_location", new MicLocationOperation(activity.bean.room_id, false, (position + 1) + ""));
    }

    public void onRight() {

    }
}
