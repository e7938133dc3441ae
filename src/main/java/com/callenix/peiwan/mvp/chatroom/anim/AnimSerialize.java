/*
 * Contract for a chat-room sequence animation: start runs it, and onAnimEnd reports when it
 * finishes.
 */
package com.callenix.peiwan.mvp.chatroom.anim;

/**
 * 用于房间内聊天界面序列动画
 */

public interface AnimSerialize {
    public void start(AnimDestroyListener listener);

    public interface AnimDestroyListener{
        public void onAnimEnd();
    }
}
