/*
 * Runs two steps with no return value: it cancels one notification by id through
 * NotificationUtils, then posts a new RefreshUnreadEvent to the default EventBus.
 */
package com.callenix.peiwan.util;

import com.callenix.peiwan.IApp;
import com.callenix.peiwan.mvp.chatsocket.event.RefreshUnreadEvent;
import com.callenix.peiwan.socket.NotificationUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The unread marks a signed-out user leaves: the chat message notification (id 2) and the badges,
 * which recount from the store (nothing for a signed-out user) on RefreshUnreadEvent.
 */
public class UnreadUtils {

    public static void clearAll() {
        NotificationUtils.clearMessageNotification(IApp.getInstance().getContext(), 2);
        EventBus.getDefault().post(new RefreshUnreadEvent());
    }
}
