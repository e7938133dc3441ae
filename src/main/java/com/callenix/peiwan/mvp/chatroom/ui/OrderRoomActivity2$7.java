/*
 * Dialog callback whose right button sends "self_down_mic" for the activity's roomId and then
 * calls micSwitch(false) on the activity; the left button does nothing.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import com.callenix.peiwan.socket.requestbean.RoomIdBean;
import com.callenix.peiwan.util.dialog.PWDialog;

class OrderRoomActivity2$7 implements PWDialog.OnClickListener {
    final OrderRoomActivity2 activity;
    
    OrderRoomActivity2$7(OrderRoomActivity2 activity) {
        this.activity = activity;
    }
    
    public void onRight() {
        this.activity.sendRequest("self_down_mic", new RoomIdBean(this.activity.roomId));
        this.activity.micSwitch(false);
    }
    
    public void onLeft() {
    }
}
