/*
 * Dialog callback whose right button sends "add_diandan" for the activity's roomId; the left
 * button does nothing.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import com.callenix.peiwan.R;
import com.callenix.peiwan.socket.requestbean.RoomIdBean;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.dialog.PWDialog;

class OrderRoomActivity2$6 implements PWDialog.OnClickListener {
    final OrderRoomActivity2 activity;
    
    OrderRoomActivity2$6(OrderRoomActivity2 activity) {
        this.activity = activity;
    }
    
    public void onRight() {
        // The guard checks shiyin_member, and a match only shows the already_in_audit_queue toast,
        // so no request is sent.
        if (this.activity.bean.shiyin_member.contains(LoginUtils.getUid())) {
            this.activity.msgToast(this.activity.getString(R.string.already_in_audit_queue));
        } else {
            this.activity.sendRequest("add_diandan", new RoomIdBean(this.activity.roomId));
        }
    }
    
    public void onLeft() {
    }
}
