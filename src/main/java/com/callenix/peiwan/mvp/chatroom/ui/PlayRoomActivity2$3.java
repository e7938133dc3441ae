/*
 * Left-button action of a PWDialog: sends a "mic_location" request for bean.room_id with flag true
 * and the seat captured at creation.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import com.callenix.peiwan.socket.requestbean.MicLocationOperation;
import com.callenix.peiwan.util.dialog.PWDialog;

class PlayRoomActivity2$3 implements PWDialog.OnClickListener {
    final PlayRoomActivity2 activity;

    final int position;

    PlayRoomActivity2$3(PlayRoomActivity2 activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public void onLeft() {
        // position counts from zero but is sent as a one-based string, so position 0 goes out as
        // "1".
        activity.sendRequest("mic_location", new MicLocationOperation(activity.bean.room_id, true, (position + 1) + ""));
    }

    public void onRight() {

    }
}
