/*
 * An event whose type is one of the four constants below. phone_type, id and content keep their
 * defaults unless they are set after construction.
 */
package com.callenix.peiwan.mvp.chatsocket.event;

import com.callenix.peiwan.base.BaseEvent;

public class CallEvent extends BaseEvent {
    public CallEvent(int type) {
        this.type = type;
    }
    public static final int RECIEVE_PHONE=1;
    public static final int CLOSE_PHONE=2;
    public static final int PHONE_MESSAGE=3;
    public static final int PHONE_TALKING=4;

    public int type;
    public int phone_type;
    public int id;
    public String content;
}
