/*
 * Event that carries one flag, isClean, set at construction.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseEvent;

public class GiftAnimEvent extends BaseEvent {
    /**
     * 连击事件，该变量控制是否清理
     */
    public boolean isClean;

    public GiftAnimEvent(boolean clean) {
        isClean = clean;
    }
}
