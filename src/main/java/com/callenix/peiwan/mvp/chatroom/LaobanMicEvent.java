/*
 * An event carrying a uid and an integer type, both public and set in the constructor.
 */
package com.callenix.peiwan.mvp.chatroom;

import com.callenix.peiwan.base.BaseEvent;

public class LaobanMicEvent extends BaseEvent {
    public String uid;
    public int type;

    public LaobanMicEvent(String uid, int type) {
        this.uid = uid;
        this.type = type;
    }
}
