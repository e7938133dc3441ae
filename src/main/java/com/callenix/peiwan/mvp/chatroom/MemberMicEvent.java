/*
 * An event holding a uid and an integer type, assigned once in the constructor and publicly
 * readable.
 */
package com.callenix.peiwan.mvp.chatroom;

import com.callenix.peiwan.base.BaseEvent;

public class MemberMicEvent extends BaseEvent {
    public String uid;
    public int type;

    public MemberMicEvent(String uid, int type) {
        this.uid = uid;
        this.type = type;
    }
}
