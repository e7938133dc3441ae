/*
 * Queue-popup listener that, for a tapped member, builds a SeatChooseDialog over the activity's
 * room bean. It attaches an OrderRoomActivity2$15$1 callback bound to that dialog and member, then
 * shows it; cancelling does nothing.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.view.PopupQueue;
import com.callenix.peiwan.mvp.chatroom.view.SeatChooseDialog;

class OrderRoomActivity2$15 implements PopupQueue.ClickListener {
    final OrderRoomActivity2 activity;
    
    OrderRoomActivity2$15(OrderRoomActivity2 activity) {
        this.activity = activity;
    }
    
    public void onItemChildClickListener(final MemberInfo memberInfo, final int position) {
        final SeatChooseDialog seatChooseDialog = new SeatChooseDialog(this.activity, this.activity.bean, memberInfo);
        // The callback is attached before show(), so the first seat tap already reaches it; each
        // member tap creates a new dialog with its own callback.
        seatChooseDialog.setOnSeatClickListener(new OrderRoomActivity2$15$1(this, seatChooseDialog, memberInfo));
        seatChooseDialog.show();
    }
    
    public void cancelClick() {
    }
}
