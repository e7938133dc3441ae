/*
 * Queue popup listener for PlayRoomActivity2: tapping a child view of an item opens the
 * seat-choice dialog for that member and list position. Cancel does nothing.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.view.PopupQueue;

class PlayRoomActivity2$11 implements PopupQueue.ClickListener {
    final PlayRoomActivity2 activity;

    PlayRoomActivity2$11(PlayRoomActivity2 activity) {
        this.activity = activity;
    }

    public void onItemChildClickListener(MemberInfo info, int position) {
        activity.showSeatChooseDialog(info, position);
    }

    public void cancelClick() {
    }
}
