package com.callenix.peiwan.mvp.chatroom;

import com.callenix.peiwan.base.BaseEvent;

/**
 * 聊天室关闭
 */

public class RoomCloseEvent extends BaseEvent {
}
