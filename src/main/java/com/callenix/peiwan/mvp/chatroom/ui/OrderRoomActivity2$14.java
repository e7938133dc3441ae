/*
 * Queue-popup listener: tapping a member sends "admin_user_mic" with the room id and that member's
 * uid, but only while the room bean's laoban field equals "0". Otherwise it only shows the
 * boss_seat_occupied toast, and cancelling does nothing.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.view.PopupQueue;
import com.callenix.peiwan.socket.requestbean.AdminUserMicBean;

class OrderRoomActivity2$14 implements PopupQueue.ClickListener {
    final OrderRoomActivity2 activity;
    
    OrderRoomActivity2$14(OrderRoomActivity2 activity) {
        this.activity = activity;
    }
    
    /**
     * The position argument is ignored; only the tapped member's uid goes into the request.
     */
    public void onItemChildClickListener(MemberInfo info, int position) {
        if (!this.activity.bean.laoban.equals("0")) {
            this.activity.msgToast(this.activity.getString(R.string.boss_seat_occupied));
        } else {
            this.activity.sendRequest("admin_user_mic", new AdminUserMicBean(this.activity.roomId, info.uid));
        }
    }
    
    public void cancelClick() {
    }
}
