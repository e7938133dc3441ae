// Stand-in for the cloud-game SDK (com.privilin.hmcp): sends the app's messages to the game's server over the service socket and sends them again every 5 s
// until the server confirms them (an ack message) or sending stops.
package com.privilin.hmcp.business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.privilin.hmcp.beans.Message;
import com.privilin.hmcp.enums.MessageType;
import com.privilin.hmcp.listeners.OnSendMessageListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MessageManager implements IMessage {
    private static final long RETRY_MILLIS = 5000;
    private final IWebSocket webSocket;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> unconfirmed = new ConcurrentHashMap<>();
    private final Runnable retry = new Runnable() {
        @Override
        public void run() {
            for (String text : unconfirmed.values()) webSocket.sendTextMessage(WebSocketManager.WebSocketType.TYPE_ACCESS, text);
            if (!unconfirmed.isEmpty()) handler.postDelayed(this, RETRY_MILLIS);
        }
    };

    public MessageManager(Context context, IWebSocket webSocket) {
        this.webSocket = webSocket;
    }

    @Override
    public void sendMessage(String payload, String cloudId, String uid, MessageType contentType, OnSendMessageListener listener) {
        JSONObject message = new JSONObject();
        message.put("cid", cloudId);
        message.put("uid", uid);
        message.put("type", contentType == null ? null : contentType.name());
        message.put("payload", payload);
        String text = message.toJSONString();
        unconfirmed.put(payload, text);
        boolean sent = webSocket.sendTextMessage(WebSocketManager.WebSocketType.TYPE_ACCESS, text);
        handler.removeCallbacks(retry);
        handler.postDelayed(retry, RETRY_MILLIS);
        if (listener != null) listener.result(sent, text);
    }

    @Override
    public void removeSendMessage(boolean confirmed, Message message) {
        if (confirmed && message != null && message.payload != null) unconfirmed.remove(message.payload);
    }

    @Override
    public void stopRetrySendMessage() {
        unconfirmed.clear();
        handler.removeCallbacks(retry);
    }
}
