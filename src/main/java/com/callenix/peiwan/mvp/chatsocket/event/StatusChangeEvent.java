/*
 * An event carrying a single connectStatus value set at construction. No constants here restrict
 * its range.
 */
package com.callenix.peiwan.mvp.chatsocket.event;

import com.callenix.peiwan.base.BaseEvent;

public class StatusChangeEvent extends BaseEvent {
    public StatusChangeEvent(int connectStatus) {
        this.connectStatus = connectStatus;
    }

    public int connectStatus;

}
