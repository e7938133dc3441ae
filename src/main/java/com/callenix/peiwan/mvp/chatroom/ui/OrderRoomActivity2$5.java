/*
 * Dialog callback whose left button sends "mic_location" with flag false and seat "1". If the
 * logged-in uid is already in the room bean's shiyin_member list, it only shows the
 * already_in_audit_queue toast instead.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import com.callenix.peiwan.R;
import com.callenix.peiwan.socket.requestbean.MicLocationOperation;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.dialog.PWDialog;

class OrderRoomActivity2$5 implements PWDialog.OnClickListener {
    final OrderRoomActivity2 activity;
    
    OrderRoomActivity2$5(OrderRoomActivity2 activity) {
        this.activity = activity;
    }
    
    /**
     * The right button is a no-op; only the left button acts.
     */
    public void onRight() {
    }
    
    public void onLeft() {
        if (this.activity.bean.shiyin_member.contains(LoginUtils.getUid())) {
            this.activity.msgToast(this.activity.getString(R.string.already_in_audit_queue));
        } else {
            this.activity.sendRequest("mic_location", new MicLocationOperation(this.activity.bean.room_id, false, "1"));
        }
    }
}
