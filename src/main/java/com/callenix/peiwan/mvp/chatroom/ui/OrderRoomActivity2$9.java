/*
 * Dialog callback whose left button sends "mic_location" with flag false and the captured
 * zero-based position as a one-based seat string; the right button does nothing.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import com.callenix.peiwan.socket.requestbean.MicLocationOperation;
import com.callenix.peiwan.util.dialog.PWDialog;

class OrderRoomActivity2$9 implements PWDialog.OnClickListener {
    final OrderRoomActivity2 activity;
    final int position;
    
    OrderRoomActivity2$9(OrderRoomActivity2 activity, int i) {
        this.activity = activity;
        this.position = i;
    }
    
    public void onRight() {
    }
    
    public void onLeft() {
        // The int addition happens before the string join, so position 4 sends "5", not "41".
        this.activity.sendRequest("mic_location", new MicLocationOperation(this.activity.bean.room_id, false, this.position + 1 + ""));
    }
}
