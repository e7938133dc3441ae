package com.callenix.peiwan.mvp.chatroom;

import com.callenix.peiwan.base.BaseEvent;

/**
 * 重新加入聊天室
 */
public class ReJoinChatRoomEvent extends BaseEvent {
}
