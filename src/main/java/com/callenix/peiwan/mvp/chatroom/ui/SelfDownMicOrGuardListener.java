/*
 * Dialog callback with two actions. The left button takes the user off the mic and turns the local
 * mic switch off. The right button opens a guard purchase dialog for the room host, at a level
 * derived from the clicked seat, or shows a toast when there is no host.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.dialog.GuardBuyDialog;
import com.callenix.peiwan.socket.requestbean.RoomIdBean;
import com.callenix.peiwan.util.dialog.PWDialog;

/**
 * 自己下麦或守护
 */
class SelfDownMicOrGuardListener implements PWDialog.OnClickListener {

    private final RadioRoomActivity roomActivity;
    private final int clickedPosition;

    SelfDownMicOrGuardListener(RadioRoomActivity roomActivity, int clickedPosition) {
        this.roomActivity = roomActivity;
        this.clickedPosition = clickedPosition;
    }

    @Override
    public void onLeft() {
        roomActivity.sendRequest("self_down_mic", new RoomIdBean(roomActivity.bean.room_id));
//         rtc 修改麦上开关默认为关闭
        roomActivity.micSwitch(false);
    }

    @Override
    public void onRight() {
        // Seat positions 0 and 1 keep their value as the level and higher ones are capped at 2, so
        // position 5 yields level 2.
        int finalLevel = 0;
        if (clickedPosition > 1) {
            finalLevel = 2;
        } else {
            finalLevel = clickedPosition;
        }
        // preside must be non-null since equals is called on it; an empty string or "0" means no
        // host.
        if (roomActivity.bean.preside.equals("") || roomActivity.bean.preside.equals("0")) {
            // 无主持上麦，弹出提示
            roomActivity.msgToast(roomActivity.getString(R.string.no_host_on_mic));
        } else {
            // A separate variable that is never reassigned, so the lambda below can capture it.
            int finalLevel1 = finalLevel;
            // The dialog opens only once getMemberInfo hands the host's info to this callback.
            roomActivity.roomBasePresenter.getMemberInfo(roomActivity.bean, roomActivity.bean.preside, info -> {
                GuardBuyDialog.newInstance(info, roomActivity.bean.room_id, finalLevel1)
                        .show(roomActivity.getSupportFragmentManager());
            });
        }
    }
}
