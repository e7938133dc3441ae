/*
 * Shared helpers for the peiwan tests. start returns the run's single StubServer; signIn sets up
 * the module once and stores a LoginBean whose tokens are made from the user id; connect adds the
 * app's chat socket on top of that. Peer is a second socket client logged in as another user,
 * whose frames queue up until next takes them. view returns a Proxy of a contract interface that
 * logs every call into a shared list, and await runs the main looper until a call with one of the
 * given names is logged, then removes it.
 */
package com.callenix.peiwan.mvp;

import static org.junit.Assert.fail;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import com.callenix.app.hy.common.StubServerTests;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.mvp.login.bean.LoginBean;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.stubserver.StubServer;
import butterknife.internal.DebouncingOnClickListener;
import com.callenix.app.libbase.template.widget.SnackBarManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * For the peiwan tests: the run's shared stand-in server, the module's init and a signed-in user, and views that record what presenters tell them.
 */
public final class PwServer {
    public static StubServer start() throws Exception {
        return StubServer.shared();
    }

    /** The module as the host starts it, with the given seeded user signed in (token = its app_token). */
    public static void signIn(String uid) {
        // Sets up the module only when no application is set yet, so later cases reuse it.
        if (IApp.getApplication() == null) IApp.getInstance().init(RuntimeEnvironment.getApplication());
        LoginBean bean = new LoginBean();
        // The server takes "pw-" plus the uid as the app token and "chat-" plus the uid for the
        // chat socket; Peer uses the same chat-token form.
        bean.token = "pw-" + uid;
        bean.app_token = "pw-" + uid;
        bean.ky_uid = uid;
        bean.chat_token = "chat-" + uid;
        LoginUtils.setmLoginBean(bean);
        // ButterKnife's click gate is re-opened by a main-looper message, which the looper reset between tests drops;
        // so is the timeout that ends the error bar an earlier test showed, which would hold back every later one
        try {
            // Static fields, so the null target is used; setBoolean reopens the click gate for
            // every listener.
            Field gate = DebouncingOnClickListener.class.getDeclaredField("enabled");
            gate.setAccessible(true);
            gate.setBoolean(null, true);
            Field bars = SnackBarManager.class.getDeclaredField("sInstance");
            bars.setAccessible(true);
            // Dropping the single instance makes the next use create a new manager without the old
            // bar.
            bars.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** signIn, then the chat socket logged in as that user (a connection left by an earlier test is dropped first). */
    public static void connect(String uid) throws Exception {
        signIn(uid);
        // Closed first, so the wait below reflects the new login and not a socket left open.
        WebSocketManage.getInstance(null).closeConnect();
        LoginUtils.connect();
        waitUntil(WebSocketManage.getInstance(null)::isWsConnected, "the chat socket logged in");
    }

    /** The screen the system reports on top (Robolectric reports no task), as NotificationUtils asks it. */
    public static void onTop(Class<?> activity) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, activity);
        // Reports one task whose top activity is the given screen.
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /** Runs the main looper until done holds; fails after 15 s. */
    public static void waitUntil(BooleanSupplier done, String what) {
        // until gives up after 15 seconds and returns false, which is turned into a failure here.
        if (!StubServerTests.until(done)) fail("waited 15 s for: " + what);
    }

    /** Another user's chat socket on the shared server (a second phone). */
    public static final class Peer extends WebSocketListener {
        /**
         * onMessage runs on the OkHttp reader thread while next polls from the test thread, hence
         * a blocking queue.
         */
        private final LinkedBlockingQueue<JsonObject> frames = new LinkedBlockingQueue<>();
        private final WebSocket ws;

        public Peer(String uid) throws Exception {
            ws = new OkHttpClient().newWebSocket(new Request.Builder().url(start().socketUrl()).build(), this);
            ws.send("{\"action\":\"login\",\"token\":\"chat-" + uid + "\",\"data\":{}}");
            // Blocks until the server confirms the login, then drops whatever was queued for this
            // user.
            next("login_succeed");
            while (frames.poll(100, TimeUnit.MILLISECONDS) != null) ;  // messages kept for this user while offline
        }

        public void send(String action, String data) {
            ws.send("{\"action\":\"" + action + "\",\"data\":" + data + "}");
        }

        /** The data of the next frame with that action (others are skipped), running the main looper; fails after 5 s. */
        public JsonObject next(String action) throws InterruptedException {
            // 250 polls of 20 ms give the 5 second limit; frames with other actions are taken off
            // the queue and lost.
            for (int i = 0; i < 250; i++) {
                JsonObject f = frames.poll(20, TimeUnit.MILLISECONDS);
                // The main looper is idled only when no frame came, so replies the app sends from
                // that thread can go out.
                if (f == null) Shadows.shadowOf(Looper.getMainLooper()).idle();  // the app answers from its main thread
                else if (action.equals(f.get("action").getAsString())) return f.has("data") && f.get("data").isJsonObject() ? f.getAsJsonObject("data") : new JsonObject();
            }
            fail("no " + action + " reached the peer");
            return null;
        }

        public void close() {
            // Code 1000 is the normal closure.
            ws.close(1000, null);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject f = JsonParser.parseString(text).getAsJsonObject();
            // Each incoming chat message is confirmed with a receipt whose chat_id is the
            // message's sequence_id.
            if ("one_chat".equals(f.get("action").getAsString()))  // acknowledged, as the app does
                send("terminal_receipt_status", "{\"status\":\"0\",\"chat_id\":\"" + f.getAsJsonObject("data").get("sequence_id").getAsString() + "\"}");
            frames.add(f);
        }
    }

    /**
     * Arguments come as key, value pairs after the current token; a key repeating "token"
     * overrides it, and an odd count throws.
     */
    public static Map<String, String> params(String... kv) {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        return map;
    }

    /** A view of the contract interface that records each call (method name and arguments). */
    @SuppressWarnings("unchecked")
    public static <T> T view(Class<T> type, List<Object[]> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            // equals, hashCode and toString go to the list itself, so the proxy acts like it in
            // such calls.
            if (m.getDeclaringClass() == Object.class) return m.invoke(calls, args);
            List<Object> call = new ArrayList<>();
            call.add(m.getName());
            if (args != null) for (Object a : args) call.add(a);
            // Calls can arrive from the network thread while await removes them on the test
            // thread, so both sides lock the list.
            synchronized (calls) {
                calls.add(call.toArray());
            }
            // Methods that return boolean get false, and every other method gets null.
            return m.getReturnType() == boolean.class ? false : null;
        });
    }

    /** Runs the main looper until the view was told one of the names (answers arrive from the network thread). */
    public static Object[] await(List<Object[]> calls, String... names) {
        // A one-element array lets the lambda hand out the call it found.
        Object[][] call = new Object[1][];
        if (!StubServerTests.until(() -> (call[0] = take(calls, names)) != null, 10_000))
            fail("no call of " + String.join("/", names) + "; got " + names(calls));
        return call[0];
    }

    private static Object[] take(List<Object[]> calls, String... names) {
        synchronized (calls) {
            // Takes the first matching call in list order and removes it, so a call repeated twice
            // must be awaited twice; returning at once keeps the removal from breaking the loop.
            for (Object[] c : calls) for (String n : names) if (n.equals(c[0])) {
                calls.remove(c);
                return c;
            }
        }
        return null;
    }

    /**
     * Lists the names still logged, for the failure message.
     */
    private static String names(List<Object[]> calls) {
        StringBuilder b = new StringBuilder();
        for (Object[] c : calls) b.append(c[0]).append(' ');
        return b.toString();
    }

    private PwServer() {
    }
}
