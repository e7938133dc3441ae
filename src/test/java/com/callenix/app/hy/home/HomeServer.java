/*
 * Holds what the home tests share: the run-wide StubServer, sign-in by setting the login token,
 * and await, which turns a view model's LiveData answer into a return value. Tests sign in before
 * creating view models and making calls, and await is used on the main thread, where
 * LiveData.setValue must run.
 */
package com.callenix.app.hy.home;

import static com.callenix.app.hy.common.StubServerTests.until;

import androidx.lifecycle.MutableLiveData;
import com.callenix.app.hy.LoginManager;
import com.callenix.app.libbase.report.Reporter;
import com.callenix.stubserver.StubServer;
import org.robolectric.RuntimeEnvironment;

/**
 * The home tests' stand-in server (the run's shared one), sign-in, and the waits for a view model's answer on the
 * main looper.
 */
final class HomeServer {
    static StubServer start() throws Exception {
        return StubServer.shared();
    }

    /** Signs in as a seeded user (10001 阿明, 10002 小雨, 10003 陪玩小鹿), or out with "". */
    static void login(String userId) {
        // the Application's duty (HYApplication), which the view models' reports need
        Reporter.Companion.initContext(RuntimeEnvironment.getApplication());
        // A user id becomes the token "hy-" plus that id; an empty id sets an empty token, which
        // signs out.
        LoginManager.INSTANCE.setToken(userId.isEmpty() ? "" : "hy-" + userId);
    }

    /** Clears data, runs the call, then runs the main looper until data has a value again (or 15 s pass). */
    static <T> T await(MutableLiveData<T> data, Runnable call) throws InterruptedException {
        // Clearing first keeps a value left over from an earlier call from being taken as this
        // call's answer.
        data.setValue(null);
        call.run();
        // The result of until is not checked, so on timeout await returns null and the caller's
        // assertion fails there.
        until(() -> data.getValue() != null);
        return data.getValue();
    }
}
