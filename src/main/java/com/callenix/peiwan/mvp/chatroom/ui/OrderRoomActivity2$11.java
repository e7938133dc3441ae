/*
 * Dialog callback whose right button sends "add_audition" for the activity's roomId; the left
 * button does nothing.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import com.callenix.peiwan.R;
import com.callenix.peiwan.socket.requestbean.RoomIdBean;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.dialog.PWDialog;

class OrderRoomActivity2$11 implements PWDialog.OnClickListener {
    final OrderRoomActivity2 activity;
    
    OrderRoomActivity2$11(OrderRoomActivity2 activity) {
        this.activity = activity;
    }
    
    public void onRight() {
        // If the logged-in uid is already in the room bean's diandan_member list, only the
        // already_in_order_queue toast is shown and no request is sent.
        if (this.activity.bean.diandan_member.contains(LoginUtils.getUid())) {
            this.activity.msgToast(this.activity.getString(R.string.already_in_order_queue));
        } else {
            this.activity.sendRequest("add_audition", new RoomIdBean(this.activity.roomId));
        }
    }
    
    public void onLeft() {
    }
}
