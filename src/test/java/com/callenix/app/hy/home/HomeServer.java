package com.callenix.app.hy.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.MutableLiveData;
import com.callenix.app.hy.LoginManager;
import com.callenix.stubserver.StubServer;

/**
 * The home tests' stand-in server: one per test sandbox, since the app's Retrofit keeps the base URL it was
 * first built with; and the waits for a view model's answer on the main looper.
 */
final class HomeServer {
    private static StubServer server;

    static synchronized StubServer start() throws Exception {
        if (server == null) {
            server = new StubServer().start();
            System.setProperty(StubServer.PROPERTY, server.url());
        }
        return server;
    }

    /** Signs in as a seeded user (10001 阿明, 10002 小雨, 10003 陪玩小鹿), or out with "". */
    static void login(String userId) {
        LoginManager.INSTANCE.setToken(userId.isEmpty() ? "" : "hy-" + userId);
    }

    /** Clears data, runs the call, then runs the main looper until data has a value again (or 5 s pass). */
    static <T> T await(MutableLiveData<T> data, Runnable call) throws InterruptedException {
        data.setValue(null);
        call.run();
        long end = System.currentTimeMillis() + 5000;
        while (data.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return data.getValue();
    }
}
