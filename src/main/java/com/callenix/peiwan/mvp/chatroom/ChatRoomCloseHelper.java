/*
 * Finishes the given activity first, then tells the app-wide room engine to close for the given
 * uid.
 */
package com.callenix.peiwan.mvp.chatroom;

import android.app.Activity;

import com.callenix.peiwan.IApp;

/**
 * 关闭帮助类
 */
public class ChatRoomCloseHelper {


    /**
     * 关闭房间
     */
    public static void closeChatRoom(Activity context, String uid) {
        context.finish();
        //不管有误有麦位都先关闭;
        IApp.getInstance().roomEngine.close(uid);

    }

}
