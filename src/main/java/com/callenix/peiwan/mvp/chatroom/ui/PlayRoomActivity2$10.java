/*
 * Right-button action of a PWDialog shown by PlayRoomActivity2: sends a "self_down_mic" request
 * carrying the activity's roomId, then calls micSwitch(false). The left button does nothing.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import com.callenix.peiwan.socket.requestbean.RoomIdBean;
import com.callenix.peiwan.util.dialog.PWDialog;

class PlayRoomActivity2$10 implements PWDialog.OnClickListener {
    final PlayRoomActivity2 activity;

    PlayRoomActivity2$10(PlayRoomActivity2 activity) {
        this.activity = activity;
    }

    public void onRight() {
        activity.sendRequest("self_down_mic", new RoomIdBean(activity.roomId));
        activity.micSwitch(false);
    }

    public void onLeft() {
    }
}
