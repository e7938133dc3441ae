package com.callenix.peiwan.mvp.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.mvp.chatroom.bean.GiftSuccessBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.TextRoomMsgBean;
import com.callenix.peiwan.mvp.login.bean.LoginBean;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.response.ModelResponse;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.stubserver.StubServer;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Voice rooms against the stand-in server: user 10001 runs the app's ChatRoomEngine over its socket; user 10002
 * is a second client on the same server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomEngineTest {
    private static StubServer server;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.shared();
    }

    @Before
    public void logIn() {
        app = RuntimeEnvironment.getApplication();
        // what utilcode's own start provider does in the app (AAR manifests are not merged here)
        com.blankj.utilcode.util.Utils.init(app);
        IApp.getInstance().init(app);
        LoginBean user = new LoginBean();
        user.ky_uid = "10001";
        user.token = "pw-10001";
        user.app_token = "pw-10001";
        user.chat_token = "chat-10001";
        user.nickname = "阿明";
        LoginUtils.setmLoginBean(user);
        WebSocketManage.getInstance(app).startConnect();
        waitFor(() -> WebSocketManage.getInstance(app).getConnectStatus() == 1);
    }

    /**
     * Jobs 20, 22, 24 and 26: entering (check, voice token, members, join_room),
     * another user's chat and seat showing in the room, then leaving it for another room.
     */
    /** Job 28: a gift to a seat lowers the sender's diamonds by price x number; too few diamonds is code -9. */
    @Test
    public void aGiftCostsItsPriceAndTooFewDiamondsIsRefused() {
        Map<String, String> gift = new HashMap<>();
        gift.put("token", LoginUtils.getToken());
        gift.put("gift_id", "1");
        gift.put("pw_uid", "10002");
        gift.put("number", "3");
        gift.put("room_id", "501");
        ModelResponse<GiftSuccessBean> sent = RetrofitEngine.getInstence().API().sendGift(gift).blockingFirst();
        assertEquals(1, sent.getCode());
        assertEquals("47", server.state.find("users", "user_id", "10001").get("diamond").getAsString());

        gift.put("gift_id", "2");
        assertEquals(-9, RetrofitEngine.getInstence().API().sendGift(gift).blockingFirst().getCode());
        assertEquals("47", server.state.find("users", "user_id", "10001").get("diamond").getAsString());
    }

    private static Object lastMessage(ChatRoomEngine engine) {
        int n = engine.messageAdapter.getData().size();
        return n == 0 ? null : engine.messageAdapter.getData().get(n - 1);
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("waited 5 s", done.getAsBoolean());
    }

    /** A second user's socket client. */
    private final class Peer extends WebSocketListener {
        private final LinkedBlockingQueue<String> frames = new LinkedBlockingQueue<>();
        private final WebSocket ws;

        Peer(String chatToken) throws InterruptedException {
            ws = new OkHttpClient().newWebSocket(new Request.Builder().url(server.socketUrl()).build(), this);
            ws.send("{\"action\":\"login\",\"token\":\"" + chatToken + "\",\"data\":{}}");
            await("login_succeed");
        }

        void send(String action, String data) {
            ws.send("{\"action\":\"" + action + "\",\"data\":" + data + "}");
        }

        void await(String action) throws InterruptedException {
            for (String f; (f = frames.poll(5, TimeUnit.SECONDS)) != null; ) {
                if (f.contains("\"action\":\"" + action + "\"")) return;
            }
            throw new AssertionError("no " + action);
        }

        void close() {
            ws.close(1000, null);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            frames.add(text);
        }
    }
}
