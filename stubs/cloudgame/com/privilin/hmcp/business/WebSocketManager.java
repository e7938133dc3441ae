// Stand-in for the cloud-game SDK (com.privilin.hmcp): the session's sockets. No game server runs here: a socket "connects" to any non-empty url and reports it,
// text sent on it is only logged, and the instance answers the clock pings (same clock: difference 0).
package com.privilin.hmcp.business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.websocket.WebSocketCloseNotification;

import java.util.EnumMap;
import java.util.Map;

public class WebSocketManager implements IWebSocket {
    private static final String TAG = "WebSocketManager";
    private static final long PING_MILLIS = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<WebSocketType, SimpleInstanceConnectionHandler> open = new EnumMap<>(WebSocketType.class);
    private long lastPong;
    private final Runnable ping = this::sendPing2;

    public enum WebSocketType {
        TYPE_ACCESS, TYPE_INSTANCE, TYPE_INSTANCE_WS_SERVER
    }

    public static class SimpleInstanceConnectionHandler {
        public void onConnect(boolean success) {
        }

        public void onTextMessage(String content) {
        }

        public void onFirstDiffClockSuccess(long diffTime) {
        }

        public void onClockDiffChange(long diffTime, int use) {
        }

        public void onDisconnect(WebSocketCloseNotification code, String reason, boolean wasClean) {
        }

        public void onHeartBeatSuccess() {
        }
    }

    public WebSocketManager(Context context) {
    }

    void connect(final WebSocketType type, String url, final SimpleInstanceConnectionHandler connectionHandler) {
        if (TextUtils.isEmpty(url)) {
            handler.post(() -> connectionHandler.onDisconnect(WebSocketCloseNotification.CANNOT_CONNECT, "no url", false));
            return;
        }
        open.put(type, connectionHandler);
        handler.post(() -> {
            if (open.get(type) == connectionHandler) connectionHandler.onConnect(true);
        });
    }

    @Override
    public void connect2Instance(String url, SimpleInstanceConnectionHandler connectionHandler) {
        connect(WebSocketType.TYPE_INSTANCE, url, connectionHandler);
    }

    @Override
    public void connect2InstanceWsServer(String url, SimpleInstanceConnectionHandler connectionHandler) {
        connect(WebSocketType.TYPE_INSTANCE_WS_SERVER, url, connectionHandler);
    }

    @Override
    public boolean isConnect(WebSocketType type) {
        return open.containsKey(type);
    }

    @Override
    public boolean sendTextMessage(WebSocketType type, String text) {
        if (!isConnect(type)) return false;
        LogUtils.d(TAG, type + " <- " + text);
        return true;
    }

    /** Pings the instance every 5 s; its pong keeps the ping-pong "normal" and gives the clock difference. */
    public void sendPing2() {
        handler.removeCallbacks(ping);
        SimpleInstanceConnectionHandler instance = open.get(WebSocketType.TYPE_INSTANCE);
        if (instance == null) return;
        boolean first = lastPong == 0;
        lastPong = SystemClock.uptimeMillis();
        if (first) instance.onFirstDiffClockSuccess(0);
        else instance.onHeartBeatSuccess();
        handler.postDelayed(ping, PING_MILLIS);
    }

    public boolean isPingPongNormal() {
        return lastPong > 0 && SystemClock.uptimeMillis() - lastPong <= 2 * PING_MILLIS;
    }

    @Override
    public void disconnect2Instance() {
        open.remove(WebSocketType.TYPE_INSTANCE);
        handler.removeCallbacks(ping);
        lastPong = 0;
    }

    @Override
    public void disconnect() {
        open.clear();
        handler.removeCallbacksAndMessages(null);
        lastPong = 0;
    }
}
