/*
 * Event that carries one uid string, set by the constructor.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseEvent;

public class ClickableEvent extends BaseEvent {
    public ClickableEvent(String uid) {
        this.uid = uid;
    }

    public String uid;
}
