/*
 * An event carrying one event code plus optional content. Codes 1 and 2 are general, 11 to 13 are
 * the FROM states and 21 to 23 the RECIEVE states, so the tens digit separates the groups.
 */
package com.callenix.peiwan.mvp.chatsocket.event;

import com.callenix.peiwan.base.BaseEvent;

public class CallUpdateUIEvent extends BaseEvent {
    public static final int UPDATE_TIME=1;
    public static final int END_CALL=2;

    public static final int FROM_STATUS_FIRST_CALL=11;  //第一时间调用了，第二个人信令没来
    public static final int FROM_STATUS_JOIN_SUCCESS=12; //对方加入成功了
    public static final int  FROM_STATUS_RECIEVE=13;
    public static final int RECIEVE_STATUS_FIRST=21; //第一时间调用了，第二个人信令没来
    public static final int RECIEVE_STATUS_JOING=22; //加入中
    public static final int RECIEVE_STATUS_JOIN_SUCCESS=23; //加入成功


    public int event;
    public String content;

    public CallUpdateUIEvent(int event) {
        this.event = event;
    }
}
