/*
 * Right-button action of a PWDialog shown by PlayRoomActivity2: sends an "add_audition" request
 * with the activity's roomId. The left button does nothing.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import com.callenix.peiwan.socket.requestbean.RoomIdBean;
import com.callenix.peiwan.util.dialog.PWDialog;

class PlayRoomActivity2$6 implements PWDialog.OnClickListener {
    final PlayRoomActivity2 activity;

    PlayRoomActivity2$6(PlayRoomActivity2 activity) {
        this.activity = activity;
    }

    public void onRight() {
        activity.sendRequest("add_audition", new RoomIdBean(activity.roomId));
    }

    public void onLeft() {
    }
}
