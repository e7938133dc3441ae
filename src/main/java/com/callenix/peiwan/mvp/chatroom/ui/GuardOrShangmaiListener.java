/*
 * Handles the two buttons of a dialog raised for a clicked seat. The left button opens a guard
 * purchase dialog for the room's host, and the right button asks the presenter to check whether
 * the current user may go on the mic with that host. Both paths take the host's uid from
 * roomActivity.bean.preside and show a toast instead when there is no host.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.dialog.GuardBuyDialog;
import com.callenix.peiwan.mvp.chatroom.presenter.RadioRoomPresenter;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.dialog.PWDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 守护或上麦
 */
class GuardOrShangmaiListener implements PWDialog.OnClickListener {
    private final RadioRoomActivity roomActivity;
    private final int clickedPosition;

    GuardOrShangmaiListener(RadioRoomActivity roomActivity, int clickedPosition) {
        this.roomActivity = roomActivity;
        this.clickedPosition = clickedPosition;
    }

    @Override
    public void onLeft() {
        // Maps the seat position to a guard level: 0 and 1 pass through unchanged and anything
        // above 1 becomes 2, so position 4 gives level 2.
        int finalLevel = 0;
        if (clickedPosition > 1) {
            finalLevel = 2;
        } else {
            finalLevel = clickedPosition;
        }
        // preside must be non-null because equals is called on it; "0" or an empty string means no
        // host is present.
        if (roomActivity.bean.preside.equals("0") || roomActivity.bean.preside.equals("")) {
            // 无主持上麦，弹出提示
            roomActivity.msgToast(roomActivity.getString(R.string.no_host_on_mic));
        } else {
            // Copied into a variable that is never reassigned so the lambda can capture it,
            // because finalLevel is reassigned above.
            int finalLevel1 = finalLevel;
            // The purchase dialog is shown only when getMemberInfo delivers the host's info to
            // this callback.
            roomActivity.roomBasePresenter.getMemberInfo(roomActivity.bean, roomActivity.bean.preside, info -> {
                GuardBuyDialog.newInstance(info, roomActivity.bean.room_id, finalLevel1)
                        .show(roomActivity.getSupportFragmentManager());
            });
        }
    }

    @Override
    public void onRight() {
        // Only "0" is rejected here, and every other preside value goes on to the check request.
        if (roomActivity.bean.preside.equals("0")) {
            // 主持不在麦，不能上麦
            roomActivity.msgToast(roomActivity.getString(R.string.no_host_cannot_mic_hint));
        } else {
            // The check request carries the session token, the host's uid as pw_uid and the
            // current user's uid.
            Map<String, String> map = new HashMap<>();
            map.put("token", LoginUtils.getToken());
            map.put("pw_uid", roomActivity.bean.preside);
            map.put("uid", LoginUtils.getUid());
            ((RadioRoomPresenter) roomActivity.getPresenter()).shangmaiCheck(map);
        }

    }
}
