/*
 * Dialog callback whose left button sends "mic_location" with flag true and the captured
 * zero-based position as a one-based seat string; the right button does nothing.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import com.callenix.peiwan.socket.requestbean.MicLocationOperation;
import com.callenix.peiwan.util.dialog.PWDialog;

class OrderRoomActivity2$8 implements PWDialog.OnClickListener {
    final OrderRoomActivity2 activity;
    final int position;
    
    OrderRoomActivity2$8(OrderRoomActivity2 activity, int i) {
        this.activity = activity;
        this.position = i;
    }
    
    public void onRight() {
    }
    
    public void onLeft() {
        // The int addition happens before the string join, so position 0 sends "1", not "01".
        this.activity.sendRequest("mic_location", new MicLocationOperation(this.activity.bean.room_id, true, this.position + 1 + ""));
    }
}
