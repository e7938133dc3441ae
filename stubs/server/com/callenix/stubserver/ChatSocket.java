// Stand-in backend: the chat socket (Api.SOCKET_IP), one JSON frame a message: {action, token, device_id, termtyp, data}.
package com.callenix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import static com.callenix.stubserver.State.str;

public final class ChatSocket {
    /** One client frame; c.user is set once the connection has logged in. */
    public interface Action {
        void handle(Conn c, JsonObject data);
    }

    /** One client connection. */
    public final class Conn extends WebSocketListener {
        public WebSocket ws;
        public JsonObject user;
        public String deviceId = "";

        public String uid() {
            return str(user, "user_id");
        }

        public void send(String action, JsonElement data) {
            JsonObject o = new JsonObject();
            o.addProperty("action", action);
            if (data != null) o.add("data", data);
            ws.send(o.toString());
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            ws = webSocket;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            ws = webSocket;
            JsonObject frame;
            try {
                frame = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                return;
            }
            String action = str(frame, "action");
            JsonElement d = frame.get("data");
            JsonObject data = d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
            synchronized (state) {
                if ("login".equals(action)) {
                    login(this, frame, data);
                } else if (user == null && !"heartbeat".equals(action)) {
                    send("login_fail", new JsonPrimitive("请先登录"));
                } else if (actions.containsKey(action)) {
                    actions.get(action).handle(this, data);
                }
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            gone();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            gone();
        }

        private void gone() {
            synchronized (state) {
                if (user != null && online.get(uid()) == this) online.remove(uid());
            }
        }
    }

    private final State state;
    /** Client actions after login, by name; the room routes add theirs with on(). */
    private final Map<String, Action> actions = new HashMap<>();
    /** The logged-in connection of each uid. */
    public final Map<String, Conn> online = new HashMap<>();
    /** Each uid in a voice call (ringing or talking) and its peer. */
    private final Map<String, String> calls = new HashMap<>();
    private long sequence = 1;

    ChatSocket(State state) {
        this.state = state;
        on("heartbeat", (c, d) -> c.send("ok", null));
        on("one_chat", this::oneChat);
        on("phone_chat", this::phoneChat);
        on("receive_phone_chat", (c, d) -> sendTo(str(d, "to_uid"), "receive_phone_chat", call(c, d)));
        on("close_phone_chat", (c, d) -> {
            if (c.uid().equals(calls.get(str(d, "to_uid")))) calls.remove(str(d, "to_uid"));
            calls.remove(c.uid());
            sendTo(str(d, "to_uid"), "close_phone_chat", call(c, d));
        });
        on("terminal_receipt_status", (c, d) -> {
            JsonObject m = state.find("chats", "sequence_id", str(d, "chat_id"));
            if (m != null && str(m, "to_uid").equals(c.uid())) m.addProperty("delivered", true);
        });
    }

    public void on(String action, Action handler) {
        actions.put(action, handler);
    }

    WebSocketListener connection() {
        return new Conn();
    }

    /** Sends to uid's connection; false when that user is offline. */
    public boolean sendTo(String uid, String action, JsonElement data) {
        Conn c = online.get(uid);
        if (c == null) return false;
        c.send(action, data);
        return true;
    }

    /** login with the chat token: login_succeed (reconnect when the client names its room), login_fail; the
     * user's older connection is closed, with login_elsewhere when from another device. Then the messages kept
     * while offline. */
    private void login(Conn c, JsonObject frame, JsonObject data) {
        JsonObject user = state.find("users", "chat_token", str(frame, "token"));
        if (user == null) {
            c.send("login_fail", new JsonPrimitive("登录失败，请重新登录"));
            return;
        }
        c.user = user;
        c.deviceId = str(frame, "device_id");
        Conn old = online.put(c.uid(), c);
        if (old != null && old != c) {
            old.user = null;
            if (!old.deviceId.equals(c.deviceId)) old.send("login_elsewhere", new JsonPrimitive("您的账号已在其他设备登录"));
            old.ws.close(1000, "login_elsewhere");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("room_id", str(data, "room_id"));
        c.send(data.has("room_id") ? "reconnect" : "login_succeed", answer);
        for (JsonElement e : state.list("chats")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "to_uid").equals(c.uid()) && !m.get("delivered").getAsBoolean()) c.send("one_chat", incoming(m));
        }
    }

    /** one_chat {content, msg_type, to_uid, message_id}: kept, relayed to the peer (location "1") who
     * answers terminal_receipt_status; the sender gets return_receipt_status {message_id}. */
    private void oneChat(Conn c, JsonObject d) {
        JsonObject m = new JsonObject();
        m.addProperty("chat_id", sequence);
        m.addProperty("sequence_id", String.valueOf(sequence++));
        m.addProperty("userid", c.uid());
        m.addProperty("to_uid", str(d, "to_uid"));
        m.addProperty("msg_type", str(d, "msg_type"));
        m.addProperty("content", str(d, "content"));
        m.addProperty("timestamp", System.currentTimeMillis() / 1000);
        m.addProperty("delivered", false);
        state.list("chats").add(m);
        JsonObject receipt = new JsonObject();
        receipt.add("message_id", d.get("message_id"));
        c.send("return_receipt_status", receipt);
        sendTo(str(m, "to_uid"), "one_chat", incoming(m));
    }

    /** phone_chat {room_id, message_id, to_uid}: rung at the callee; invalid_phone when the callee is offline,
     * talking when the callee is already in a call. */
    private void phoneChat(Conn c, JsonObject d) {
        String to = str(d, "to_uid");
        if (!online.containsKey(to)) {
            c.send("invalid_phone", new JsonPrimitive("对方不在线"));
        } else if (calls.containsKey(to) && !c.uid().equals(calls.get(to))) {
            c.send("talking", new JsonPrimitive("对方正在通话中"));
        } else {
            calls.put(c.uid(), to);
            calls.put(to, c.uid());
            sendTo(to, "phone_chat", call(c, d));
        }
    }

    /** A call frame as the peer gets it: the room, the message id and who sent it. */
    private JsonObject call(Conn c, JsonObject d) {
        JsonObject o = d.deepCopy();
        o.addProperty("userid", c.uid());
        o.addProperty("nickname", str(c.user, "nickname"));
        o.addProperty("avatar", str(c.user, "avatar"));
        return o;
    }

    private JsonObject incoming(JsonObject m) {
        JsonObject o = m.deepCopy();
        o.remove("delivered");
        o.addProperty("location", "1");
        JsonObject from = state.find("users", "user_id", str(m, "userid"));
        o.addProperty("nickname", str(from, "nickname"));
        o.addProperty("avatar", str(from, "avatar"));
        return o;
    }
}
