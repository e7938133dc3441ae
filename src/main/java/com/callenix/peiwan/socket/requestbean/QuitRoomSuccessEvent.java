/*
 * Event carrying one room id, set at construction and read from the public field.
 */
package com.callenix.peiwan.socket.requestbean;

import com.callenix.peiwan.base.BaseEvent;

public class QuitRoomSuccessEvent extends BaseEvent {
    public String roomId;

    public QuitRoomSuccessEvent(String roomId) {
        this.roomId = roomId;
    }
}
