/*
 * Dialog callback whose left button sends "mic_location" for the room bean's room_id, with flag
 * true and seat "1"; the right button does nothing.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import com.callenix.peiwan.socket.requestbean.MicLocationOperation;
import com.callenix.peiwan.util.dialog.PWDialog;

class OrderRoomActivity2$3 implements PWDialog.OnClickListener {
    final OrderRoomActivity2 activity;
    
    OrderRoomActivity2$3(OrderRoomActivity2 activity) {
        this.activity = activity;
    }
    
    public void onRight() {
    }
    
    public void onLeft() {
        // The seat string is fixed at "1" rather than taken from a stored position.
        this.activity.sendRequest("mic_location", new MicLocationOperation(this.activity.bean.room_id, true, "1"));
    }
}
