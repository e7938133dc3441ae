/*
 * Groups the three rank category flags, GUARD, RICH and CHARM, in one enum.
 */
package com.callenix.peiwan.mvp.chatroom;

public class ChatRoomRankConstant {
    public enum RankTypeFlag {
        GUARD,
        RICH,
        CHARM
    }
}
