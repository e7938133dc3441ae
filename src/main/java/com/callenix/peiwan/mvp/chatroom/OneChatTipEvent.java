/*
 * Event that carries a chat tip message as a public string.
 */
package com.callenix.peiwan.mvp.chatroom;

import com.callenix.peiwan.base.BaseEvent;

/**
 * 描述：聊天提示事件
 */
public class OneChatTipEvent extends BaseEvent {
    public String msg;

    public OneChatTipEvent(String msg) {
        this.msg = msg;
    }
}
