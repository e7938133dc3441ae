/*
 * Seat-picker callback built by the queue listener for one member. Picking an empty seat closes
 * the picker and sends "admin_pw_mic" with the room bean's room_id, the member's uid and the seat
 * index as a string. Picking an occupied seat only shows the seat_occupied toast.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.view.SeatChooseDialog;
import com.callenix.peiwan.socket.requestbean.AdminPwMicBean;

class OrderRoomActivity2$15$1 implements SeatChooseDialog.OnSeatClickListener {
    /**
     * Kept so onSeatNoMan can close the same dialog that delivered the tap.
     */
    final SeatChooseDialog seatChooseDialog;
    final MemberInfo memberInfo;
    final OrderRoomActivity2$15 queueListener;
    
    OrderRoomActivity2$15$1(final OrderRoomActivity2$15 queueListener, final SeatChooseDialog seatChooseDialog, final MemberInfo memberInfo) {
        this.queueListener = queueListener;
        this.seatChooseDialog = seatChooseDialog;
        this.memberInfo = memberInfo;
    }
    
    /**
     * Tapping the laoban seat is ignored: no request and no toast.
     */
    public void onClickLaobanSeat() {
    }
    
    public void onSeatNoMan(final int index) {
        this.seatChooseDialog.dismiss();
        // The index is sent as given, with no +1 shift, so index 3 becomes "3".
        this.queueListener.activity.sendRequest("admin_pw_mic", new AdminPwMicBean(this.queueListener.activity.bean.room_id, this.memberInfo.uid, index + ""));
    }
    
    public void onSeatHasMan(final int index) {
        this.queueListener.activity.msgToast(this.queueListener.activity.getString(R.string.seat_occupied));
    }
}
