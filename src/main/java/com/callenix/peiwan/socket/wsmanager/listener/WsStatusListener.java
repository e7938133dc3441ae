/*
 * Base class for WebSocket event callbacks. Every method is an empty default, so subclasses
 * override only the events they handle.
 */
package com.callenix.peiwan.socket.wsmanager.listener;

import okhttp3.Response;

import okio.ByteString;

/**
 * <p>描述：socket连接状态监听</p>
 *
 */
public abstract class WsStatusListener {

    public void onOpen(Response response) {

    }

    public void onMessage(String text) {

    }

    public void onMessage(ByteString bytes) {

    }

    public void onReconnect() {

    }

    public void onClosing(int code, String reason) {

    }

    public void onClosed(int code, String reason) {

    }

    public void onFailure(Throwable t, Response response) {

    }
}
