/*
 * Contract for an OkHttp WebSocket manager: start and stop the connection, track an integer
 * status, and send text or binary frames.
 */
package com.callenix.peiwan.socket.wsmanager;

import okhttp3.WebSocket;

import okio.ByteString;

/**
 * <p>描述：socket接口定义
 * 包含初始化 销毁 主动关闭和重连机制 <br>
 * <p>
 */
public interface IWsManager {

    void startConnect();

    void stopConnect();

    boolean isWsConnected();

    void setCurrentStatus(int currentStatus);

    int getCurrentStatus();

    boolean sendMessage(String msg);

    boolean sendMessage(ByteString byteString);

    WebSocket getWebSocket();
}
