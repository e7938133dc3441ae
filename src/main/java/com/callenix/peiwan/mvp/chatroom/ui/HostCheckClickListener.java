/*
 * Queue popup callback for member entries. When an entry is clicked, it builds a host check
 * request from the session token, the room host's uid and the clicked member's uid, then passes
 * the request and the member to the presenter. The position argument is not used.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.presenter.RadioRoomPresenter;
import com.callenix.peiwan.mvp.chatroom.view.PopupQueue;
import com.callenix.peiwan.util.LoginUtils;

import java.util.HashMap;
import java.util.Map;

class HostCheckClickListener implements PopupQueue.ClickListener {
    private final RadioRoomActivity roomActivity;

    HostCheckClickListener(RadioRoomActivity roomActivity) {
        this.roomActivity = roomActivity;
    }

    /**
     * Cancelling the popup sends no request.
     */
    @Override
    public void cancelClick() {

    }

    @Override
    public void onItemChildClickListener(MemberInfo info, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("pw_uid", roomActivity.bean.preside);
        map.put("uid", info.uid);
        ((RadioRoomPresenter) roomActivity.getPresenter()).hostCheck(map, info);
    }
}
