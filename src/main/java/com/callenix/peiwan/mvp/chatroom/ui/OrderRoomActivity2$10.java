/*
 * Dialog callback whose left button sends a "mic_location" request for the room bean's room_id,
 * with false as the flag and the seat captured at construction; the right button does nothing.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import com.callenix.peiwan.socket.requestbean.MicLocationOperation;
import com.callenix.peiwan.util.dialog.PWDialog;

class OrderRoomActivity2$10 implements PWDialog.OnClickListener {
    final OrderRoomActivity2 activity;
    final int position;
    
    OrderRoomActivity2$10(OrderRoomActivity2 activity, int i) {
        this.activity = activity;
        this.position = i;
    }
    
    public void onRight() {
    }
    
    public void onLeft() {
        // The int addition runs before the string join, so position 2 sends "3", not "21".
        this.activity.sendRequest("mic_location", new MicLocationOperation(this.activity.bean.room_id, false, this.position + 1 + ""));
    }
}
