/*
 * Listener contract for the Agora RtcEngine callbacks the app uses. Each method receives the
 * engine's own arguments unchanged. Events without a dedicated method arrive through
 * onExtraCallback as a type code plus varargs, so adding such an event does not change the
 * interface.
 */
package com.callenix.peiwan.socket;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * 声网引擎回调，由 MyEngineEventHandler 转发给每个登记的接收者（房间引擎、语音通话）。
 */
public interface AGEventHandler {

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

    void onUserJoined(int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onRoleChange(int role);

    void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume);

    void onAudioQuality(int uid, int quality, short delay, short lost);

    void onAudioRouteChanged(int routing);

    void onWarning(int warn);

    void onError(int err);

    void onConnectionBanned();

    /**
     * Callbacks without a method of their own, e.g. type 13 with "onConnectionLost".
     */
    void onExtraCallback(int type, Object... data);
}
