/*
 * A single-callback interface that implementers use to react to a window click.
 */
package com.callenix.peiwan.mvp.chatsocket.contract;

public interface VoiceChatControlInf {
    void onWindowClick();
}
