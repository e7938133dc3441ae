/*
 * Singleton owner of the app's one OkHttp WebSocket. startConnect opens it, the listener logs in
 * on open, and a login or reconnect answer sets status 1 and starts the heartbeat. All okhttp
 * callbacks are posted to the main looper and ignored unless they come from the socket held in
 * mWebSocket. Outgoing frames pass through sendMessage, which writes only while logged in.
 * Incoming text goes to socketHandler first, then to the room handlers. Closes and failures empty
 * ChatQueue, and only unintended drops schedule a reconnect, with growing delay.
 */
package com.callenix.peiwan.socket;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.LogUtils;
import com.callenix.app.libbase.AppConstant;
import com.callenix.app.libbase.AppManager;
import com.callenix.peiwan.Api;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.mvp.chatroom.bean.RecieveOrderBean;
import com.callenix.peiwan.mvp.chatsocket.bean.ChatBean;
import com.callenix.peiwan.mvp.chatsocket.event.CallEvent;
import com.callenix.peiwan.mvp.chatsocket.event.RefreshUnreadEvent;
import com.callenix.peiwan.mvp.chatsocket.event.StatusChangeEvent;
import com.callenix.peiwan.mvp.chatsocket.manager.VoiceChatManager;
import com.callenix.peiwan.mvp.chatsocket.ui.CallActivity;
import com.callenix.peiwan.mvp.sweet.bean.SweetTimerResultEvent;
import com.callenix.peiwan.socket.request.BaseSocketRequest;
import com.callenix.peiwan.socket.wsmanager.IWsManager;
import com.callenix.peiwan.socket.wsmanager.listener.WsStatusListener;
import com.callenix.peiwan.util.LoginUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * 长连接管理：一个 WebSocket 连到 Api.SOCKET_IP，登录、心跳、断线重连，收到的每一帧按 action 分发给
 * 通用处理（私聊、电话、订单）和已登记的房间 Handler。
 * 状态：-1 未连接，0 连接中，1 已登录，2 在其他设备登录（不再重连）。
 */
public class WebSocketManage implements IWsManager {

    /**
     * Once logged in, the heartbeat runnable re-posts itself at this interval.
     */
    private static final long HEARTBEAT_INTERVAL = 30 * 1000;
    /**
     * Cap on the reconnect delay, which grows by 2 s per attempt: attempt 1 waits 2 s, attempt 5
     * waits 10 s, and attempt 15 or later waits 30 s.
     */
    private static final long RECONNECT_MAX_DELAY = 30 * 1000;

    private static WebSocketManage instance;

    /**
     * The application context from getInstance, also used to start CallActivity and to send the
     * local broadcast.
     */
    private final Context mContext;
    /**
     * Heartbeat, reconnect and every socket callback run on this main-looper handler, so they
     * never overlap with each other.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A read timeout of 0 disables OkHttp's read timeout, so the client does not drop a socket
     * that stays quiet between heartbeats.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build();
    /**
     * The socket in use. It is set to null whenever it is closed, dropped or replaced, which also
     * makes its late callbacks fail the identity check in SocketListener.
     */
    private WebSocket mWebSocket;
    private int mCurrentStatus = -1;
    /**
     * True after closeConnect or a refused login; tryReconnect then does nothing until
     * startConnect clears it.
     */
    private boolean isManualClose;
    /**
     * Reconnect attempts since the last successful login; it scales the reconnect delay.
     */
    private int reconnectCount;

    /**
     * Any number of room handlers, each added once; the order and play slots below hold one
     * handler each, and a new one replaces the old.
     */
    private final List<BaseHandler> roomHandlers = new ArrayList<>();
    private OrderRoomHandler orderRoomHandler;
    private PlayRoomHandler playRoomHandler;

    public static synchronized WebSocketManage getInstance(Context context) {
        // Falls back to IApp's application when no context is given.
        Context app = context != null ? context.getApplicationContext() : IApp.getApplication();
        // One manager per application: a new application (each Robolectric test starts one) gets a
        // fresh manager, so the room handlers of the old one's engine no longer receive its frames.
        if (instance == null || (app != null && app != instance.mContext)) {
            if (instance != null) instance.closeConnect();
            instance = new WebSocketManage(app);
        }
        return instance;
    }

    private WebSocketManage(Context context) {
        mContext = context;
    }

    // ---------------- 连接 ----------------

    @Override
    public void startConnect() {
        // Cleared first, so drops after this call lead to reconnects again.
        isManualClose = false;
        buildConnect();
    }

    private synchronized void buildConnect() {
        // Cancels a pending reconnect so that it cannot open a second socket next to this one.
        mainHandler.removeCallbacks(reconnectRunnable);
        // A connection that is open or still opening is kept.
        if (mWebSocket != null && (mCurrentStatus == 0 || mCurrentStatus == 1)) return;
        // Without a login nothing is opened and the status stays as it was.
        if (!LoginUtils.isLogin()) return;
        // Set to 0 before the socket exists, so sendMessage refuses frames until the login answer
        // sets 1.
        setCurrentStatus(0);
        Request request = new Request.Builder().url(Api.SOCKET_IP).build();
        mWebSocket = client.newWebSocket(request, new SocketListener());
    }

    @Override
    public void stopConnect() {
        closeConnect();
    }

    public void closeConnect() {
        // mWebSocket is nulled before close, so this socket's closing callbacks fail the identity
        // check. The flag also stops any reconnect that was already scheduled from opening a new
        // socket.
        isManualClose = true;
        mainHandler.removeCallbacks(reconnectRunnable);
        mainHandler.removeCallbacks(heartbeatRunnable);
        WebSocket ws = mWebSocket;
        mWebSocket = null;
        if (ws != null) ws.close(1000, "normal close");
        // Pending rows can never get a receipt on a later socket, so the queue is failed and
        // emptied.
        ChatQueue.error();
        ChatQueue.queue.clear();
        setCurrentStatus(-1);
    }

    public int getConnectStatus() {
        return getCurrentStatus();
    }

    @Override
    public boolean isWsConnected() {
        return mCurrentStatus == 1;
    }

    @Override
    public synchronized void setCurrentStatus(int currentStatus) {
        // Repeated values post nothing, so subscribers see one StatusChangeEvent per real change.
        if (mCurrentStatus == currentStatus) return;
        mCurrentStatus = currentStatus;
        EventBus.getDefault().post(new StatusChangeEvent(currentStatus));
    }

    @Override
    public synchronized int getCurrentStatus() {
        return mCurrentStatus;
    }

    @Override
    public WebSocket getWebSocket() {
        return mWebSocket;
    }

    /**
     * Only a logged-in connection takes frames: the server answers anything sent before login with
     * login_fail.
     */
    @Override
    public boolean sendMessage(String msg) {
        // Reads the field once, so a socket nulled on another thread cannot fail between the check
        // and the send.
        WebSocket ws = mWebSocket;
        // False when there is no socket, when login has not succeeded, or when OkHttp refuses the
        // frame because the socket is closing or its outgoing buffer is full.
        return ws != null && isWsConnected() && ws.send(msg);
    }

    @Override
    public boolean sendMessage(ByteString byteString) {
        WebSocket ws = mWebSocket;
        return ws != null && isWsConnected() && ws.send(byteString);
    }

    public void send(BaseSocketRequest request) {
        // A refused request is only logged, never retried.
        if (!sendMessage(request.toString())) {
            LogUtils.iTag("WebSocket", "未连接，丢弃：" + request.getAction());
        }
    }

    /**
     * The row waits in ChatQueue until return_receipt_status names its id; when it cannot be sent
     * at all it is marked failed at once.
     */
    public void send(ChatBean chatBean) {
        ChatQueue.add(chatBean);
        // A failed send empties the whole queue, not only this row.
        if (!sendMessage(ActionHelper.getActionText(chatBean))) {
            failQueue();
        }
    }

    public void sendCall(String action, String roomId, String uid) {
        sendMessage(ActionHelper.getCallText(action, roomId, uid));
    }

    private void failQueue() {
        ChatQueue.error();
        ChatQueue.queue.clear();
    }

    // ---------------- 房间 Handler ----------------

    public void addChatRoomHandler(BaseRoomHandler handler) {
        addRoomHandler(handler);
    }

    public void addRoomHandler(BaseHandler handler) {
        // Duplicates, by equals, are ignored, so registering twice still dispatches once per
        // frame.
        if (!roomHandlers.contains(handler)) roomHandlers.add(handler);
    }

    public void removeRoomHandler(BaseHandler handler) {
        roomHandlers.remove(handler);
    }

    public void addOrderRoomHander(OrderRoomHandler handler) {
        // Replaces any earlier order room handler.
        orderRoomHandler = handler;
    }

    public void removeOrderRoomHandler() {
        orderRoomHandler = null;
    }

    public void addPlayRoomHandler(PlayRoomHandler handler) {
        playRoomHandler = handler;
    }

    public void removePlayRoomHandler() {
        playRoomHandler = null;
    }

    // ---------------- 心跳与重连 ----------------

    private final Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            // The chain continues only while sends succeed; after the first failure it stops, and
            // only onLoggedIn starts a new one.
            if (sendMessage(ActionHelper.getHertBeat())) {
                mainHandler.postDelayed(this, HEARTBEAT_INTERVAL);
            }
        }
    };

    /**
     * Runs buildConnect, which itself returns early when no one is logged in or a socket is open
     * or opening.
     */
    private final Runnable reconnectRunnable = this::buildConnect;

    private void tryReconnect() {
        // The heartbeat stops and the queue is failed even when no reconnect follows.
        mainHandler.removeCallbacks(heartbeatRunnable);
        failQueue();
        // No reconnect after a manual close or a login from another device; in that case status 2
        // is also left unchanged.
        if (isManualClose || mCurrentStatus == 2) return;
        setCurrentStatus(-1);
        statusListener.onReconnect();
        reconnectCount++;
        // For example, the third drop in a row waits 6 s; the delay never goes above 30 s.
        mainHandler.postDelayed(reconnectRunnable, Math.min(reconnectCount * 2000L, RECONNECT_MAX_DELAY));
    }

    private void onLoggedIn() {
        // Reset so that the next drop starts again at the 2 s delay.
        reconnectCount = 0;
        setCurrentStatus(1);
        // Removed before posting, so a second login answer does not start a second heartbeat
        // chain.
        mainHandler.removeCallbacks(heartbeatRunnable);
        mainHandler.postDelayed(heartbeatRunnable, HEARTBEAT_INTERVAL);
    }

    /** okhttp calls back on its own thread; everything is handed to the main thread. */
    private class SocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            // The identity check drops callbacks from a socket that was replaced or cleared while
            // this post was waiting.
            mainHandler.post(() -> {
                if (webSocket == mWebSocket) statusListener.onOpen(response);
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            mainHandler.post(() -> {
                if (webSocket == mWebSocket) statusListener.onMessage(text);
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            mainHandler.post(() -> {
                if (webSocket == mWebSocket) statusListener.onMessage(bytes);
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Answers the server's close at once on okhttp's thread so the closing handshake
            // completes; state changes still go through the main thread.
            webSocket.close(1000, null);
            mainHandler.post(() -> {
                if (webSocket == mWebSocket) statusListener.onClosing(code, reason);
            });
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            mainHandler.post(() -> {
                if (webSocket == mWebSocket) statusListener.onClosed(code, reason);
            });
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            mainHandler.post(() -> {
                if (webSocket == mWebSocket) statusListener.onFailure(t, response);
            });
        }
    }

    private final WsStatusListener statusListener = new WsStatusListener() {
        @Override
        public void onOpen(Response response) {
            // Logs in with the room still joined, so the server answers reconnect and the room
            // screens send refresh_room.
            IApp app = IApp.getInstance();
            // roomId is null when no room engine is running, which gives a plain login.
            String roomId = app.roomEngine != null && app.roomEngine.isRunning() ? app.roomEngine.roomId : null;
            // Sent on the socket directly, because sendMessage refuses frames until status 1, and
            // only the answer to this login sets it.
            mWebSocket.send(ActionHelper.login(roomId));
        }

        @Override
        public void onMessage(String text) {
            // socketHandler runs first, then a copy of roomHandlers, so a handler may register or
            // remove handlers during dispatch without breaking the loop.
            socketHandler.onMessage(text);
            for (BaseHandler handler : new ArrayList<>(roomHandlers)) {
                handler.onMessage(text);
            }
            if (orderRoomHandler != null) orderRoomHandler.onMessage(text);
            if (playRoomHandler != null) playRoomHandler.onMessage(text);
        }

        @Override
        public void onReconnect() {
            LogUtils.iTag("WebSocket", "重连第" + reconnectCount + "次");
        }

        @Override
        public void onClosing(int code, String reason) {
            // Clearing the field makes the later onClosed of this same socket fail the identity
            // check, so tryReconnect runs once per drop.
            mWebSocket = null;
            // The server closes the older connection of an account that logged in again.
            if ("login_elsewhere".equals(reason)) setCurrentStatus(2);
            tryReconnect();
        }

        @Override
        public void onClosed(int code, String reason) {
            // Clearing the field lets buildConnect open a fresh socket, since buildConnect keeps a
            // non-null socket that is in status 0 or 1.
            mWebSocket = null;
            tryReconnect();
        }

        @Override
        public void onFailure(Throwable t, Response response) {
            mWebSocket = null;
            tryReconnect();
        }
    };

    // ---------------- 通用消息 ----------------

    private final SocketBaseHander socketHandler = new SocketBaseHander() {
        @Override
        protected void onSocketLoginSuccessed(String room_id) {
            // Both the first login and a reconnect answer lead to the same state: status 1,
            // counter reset, heartbeat restarted.
            onLoggedIn();
        }

        @Override
        protected void onReconnectSuccess(String room_id) {
            onLoggedIn();
        }

        @Override
        protected void onLoginFail(String msg) {
            LogUtils.iTag("WebSocket", "登录失败：" + msg);
            // A refused token is not retried; the next login starts the connection again.
            isManualClose = true;
            // mWebSocket is cleared before close, so this socket's closing callbacks are ignored;
            // the status returns to -1, not 2.
            WebSocket ws = mWebSocket;
            mWebSocket = null;
            if (ws != null) ws.close(1000, "login_fail");
            failQueue();
            setCurrentStatus(-1);
        }

        @Override
        void recieveOrders(RecieveOrderBean recieveOrders) {
            // Posts the order bean unchanged on EventBus.
            EventBus.getDefault().post(recieveOrders);
        }

        @Override
        void receiveChatOrderMsg(String msg) {
            saveChat(msg);
        }

        @Override
        protected void onPhoneTalking(String msg) {
            EventBus.getDefault().post(new CallEvent(CallEvent.PHONE_TALKING));
        }

        @Override
        protected void onOneChat(String msg) {
            saveChat(msg);
        }

        /** A call invitation: the caller's uid is also the channel name. */
        @Override
        protected void onPhoneChat(String msg) {
            JSONObject data = optData(msg);
            // Falls back to room_id when the frame has no userid; with neither key present, the
            // uid is empty.
            String fromUid = data.optString("userid", data.optString("room_id"));
            // While VoiceChatManager reports running, the invitation is ignored and no screen
            // opens.
            if (VoiceChatManager.isRunning()) return;
            Intent intent = new Intent(mContext, CallActivity.class);
            // Needed because mContext is an application context, and an activity started from
            // outside an activity needs a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", 2);
            intent.putExtra("uid", fromUid);
            mContext.startActivity(intent);
        }

        @Override
        protected void onReceivePhoneChat(String msg) {
            EventBus.getDefault().post(new CallEvent(CallEvent.RECIEVE_PHONE));
        }

        @Override
        protected void onClosePhoneChat(String msg) {
            // Posts only while VoiceChatManager reports running, so a hang-up that arrives after
            // the call ended is dropped.
            if (VoiceChatManager.isRunning()) EventBus.getDefault().post(new CallEvent(CallEvent.CLOSE_PHONE));
        }

        @Override
        protected void invalidPhoneChat(String msg) {
            if (VoiceChatManager.isRunning()) EventBus.getDefault().post(new CallEvent(CallEvent.CLOSE_PHONE));
        }

        @Override
        protected void onChatSuccess(String msg) {
            // The receipt's message id removes the matching row from ChatQueue.
            ChatQueue.delete(ActionHelper.getMessageId(msg));
        }

        @Override
        protected void onLoginElseWhere(String msg) {
            LogUtils.iTag("WebSocket", msg);
            // Its later callbacks fail the identity check, and status 2 makes tryReconnect return
            // without scheduling anything.
            mWebSocket = null;
            failQueue();
            setCurrentStatus(2);
            // The screens (TemplateBaseActivity, SimpleImageBrowserActivity) reopen login with their message.
            AppManager.writeLogoutMsg();
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(AppConstant.ACTION_LOGIN_ANYWHERE_ELSE));
        }

        /** sweet_count_down {second, result}: the sweetheart screen's countdown, with the drawn award in its last seconds. */
        @Override
        public void onMessage(String msg) {
            // The base dispatch runs for every frame first; only the sweet tick action goes
            // further.
            super.onMessage(msg);
            if (!SocketAction.ACTION_SWEET_TICK.equals(optFrame(msg).optString("action"))) return;
            JSONObject data = optData(msg);
            SweetTimerResultEvent event = new SweetTimerResultEvent();
            event.second = data.optInt("second");
            // For example, data {"second":5,"result":3} posts second 5 and result 3; missing keys
            // give 0.
            event.result = data.optInt("result");
            EventBus.getDefault().post(event);
        }

        /** My other device answered the call, so this one stops ringing. */
        @Override
        protected void onOtherReceivePhone() {
            if (VoiceChatManager.isRunning()) VoiceChatManager.single().cancleCall();
        }
    };

    private static JSONObject optData(String msg) {
        // Returns an empty object when "data" is missing or the text is not JSON, so callers use
        // opt reads without null checks and get "" or 0.
        JSONObject data = optFrame(msg).optJSONObject("data");
        return data != null ? data : new JSONObject();
    }

    private static JSONObject optFrame(String msg) {
        try {
            // A parse failure gives an empty frame, whose action reads as "" and matches no
            // action.
            return new JSONObject(msg);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * An incoming one_chat or order notice: acknowledged with its sequence_id, stored once (the
     * server sends it again after each login until acknowledged), then announced.
     */
    private void saveChat(String msg) {
        JSONObject data = optData(msg);
        // Acknowledged before the duplicate check, so a message resent after login is acknowledged
        // again even when it is already stored; when not logged in the receipt is dropped by
        // sendMessage.
        String receipt = ActionHelper.getReceipt(msg);
        if (receipt != null) sendMessage(receipt);
        ChatBean bean = ChatBean.createBeanBySocket(data.toString());
        if (bean == null) return;
        // Only rows with a positive sequence_id are deduplicated, per uid; a row with sequence_id
        // 0 is saved every time it arrives.
        if (bean.sequence_id > 0 && LitePal.where("uid = ? and sequence_id = ?", bean.uid, "" + bean.sequence_id).count(ChatBean.class) > 0) {
            return;
        }
        // When saving fails, no event or notification follows.
        if (!bean.save()) return;
        EventBus.getDefault().post(bean);
        EventBus.getDefault().post(new RefreshUnreadEvent());
        // The notification is shown only for rows stored as unread.
        if (bean.isRead == 0) NotificationUtils.commonNotice(mContext, bean);
    }
}
