/*
 * An event that carries a single integer status.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseEvent;

public class SendOrderSuccessEvent extends BaseEvent {
    public int status;

    public SendOrderSuccessEvent(int status) {
        this.status = status;
    }
}
