/*
 * Carries an unread count. Unlike the other events here, it does not extend BaseEvent.
 */
package com.callenix.peiwan.mvp.chatsocket.event;

public class UnreadEvent{
    public UnreadEvent(int num) {
        this.num = num;
    }

    public int num;
}
