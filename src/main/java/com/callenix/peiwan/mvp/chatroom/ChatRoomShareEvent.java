/*
 * An empty class with no fields, so only the type itself carries anything.
 */
package com.callenix.peiwan.mvp.chatroom;

public class ChatRoomShareEvent {
}
