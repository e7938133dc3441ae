/*
 * Feeds JPush broadcasts straight into `MyReceiver` and notification clicks into
 * `ClickNotificationHandler`, then checks which `EventBus` events are posted and which activity
 * intent is started. The test instance is registered on `EventBus` before each test and records
 * matching events in order. A pw token is set so the handlers see a signed-in user. Started
 * intents are read from the application's shadow, one at a time, in the order they were started.
 */
package com.callenix.app.hy.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import com.callenix.app.hy.main.SplashActivity;
import com.callenix.app.hy.mine.message.ui.NoticeSystemActivity;
import com.callenix.app.libbase.misc.PWOrderEvent;
import com.callenix.peiwan.mvp.chatsocket.event.RefreshUnreadEvent;
import com.callenix.peiwan.mvp.chatsocket.ui.ChattingActivity;
import com.callenix.peiwan.mvp.other.HtmlActivity;
import com.callenix.peiwan.mvp.peiwan.ui.PWHomeActivity;
import com.callenix.peiwan.util.LoginUtils;
import com.hss01248.dialog.ActivityStackManager;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A JPush notification arrives, is opened, and leads where its tag or type says. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    /**
     * All receivers and handlers run against the Robolectric application, so one shadow queue
     * gathers every started activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the two subscribers in the order the events are posted.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * Records unread-count refreshes.
     */
    @Subscribe
    public void on(RefreshUnreadEvent e) {
        events.add(e);
    }

    /**
     * Records order events.
     */
    @Subscribe
    public void on(PWOrderEvent e) {
        events.add(e);
    }

    /**
     * Registers before each test so that events posted during it reach this instance. The token
     * marks the user as signed in.
     */
    @Before
    public void listen() {
        EventBus.getDefault().register(this);
        LoginUtils.setToken("pw-10001");
    }

    /**
     * Unregisters so that this instance gets no events from later tests.
     */
    @After
    public void quiet() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Puts the payload under the JPush extra key, where the receiver and the click handler read
     * it.
     */
    private static Bundle push(String extra) {
        Bundle b = new Bundle();
        b.putString("cn.jpush.android.EXTRA", extra);
        return b;
    }

    private void receive(String action, Bundle bundle) {
        // Calls `onReceive` directly with the action and extras, with no real broadcast.
        new MyReceiver().onReceive(app, new Intent(action).putExtras(bundle));
    }

    @Test
    public void aNotificationRefreshesTheUnreadCountAndAnOrderMessageTheOrders() {
        receive("cn.jpush.android.intent.NOTIFICATION_RECEIVED", push("{}"));
        receive("cn.jpush.android.intent.MESSAGE_RECEIVED", push("{\"tag\":\"notification:order\"}"));
        receive("cn.jpush.android.intent.MESSAGE_RECEIVED", push("{\"tag\":\"notification:system\"}"));
        // Three broadcasts give two events: the plain notification a refresh, the order message an
        // order event. The system-tagged message posts nothing.
        assertEquals(2, events.size());
        assertEquals(RefreshUnreadEvent.class, events.get(0).getClass());
        assertEquals(PWOrderEvent.class, events.get(1).getClass());
    }

    @Test
    public void openedWhileTheAppIsNotRunningItRestartsThroughTheSplash() throws Exception {
        // the app is not running: no MainActivity left in the stack by earlier tests of this JVM
        Field live = ActivityStackManager.class.getDeclaredField("activities");
        live.setAccessible(true);
        ((List<?>) live.get(ActivityStackManager.getInstance())).clear();
        receive("cn.jpush.android.intent.NOTIFICATION_OPENED", push("{\"type\":\"one_chat\",\"txt\":\"10003\"}"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        Bundle data = next.getBundleExtra("jpush_data");
        assertNotNull(data);
        // The push extras reach the splash screen unchanged in the `jpush_data` bundle.
        assertEquals("{\"type\":\"one_chat\",\"txt\":\"10003\"}", data.getString("cn.jpush.android.EXTRA"));
    }

    @Test
    public void oneChatOpensTheChatWithThatUserAndItemTheCompanionsPage() {
        // The type `one_chat` opens the chat, with `txt` as the user to talk to.
        ClickNotificationHandler.INSTANCE.clickNotification(app, push("{\"type\":\"one_chat\",\"txt\":\"10003\"}"));
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10003", chat.getStringExtra("touid"));

        // The type `item` opens the companion's home page, with `txt` as its `id`.
        ClickNotificationHandler.INSTANCE.clickNotification(app, push("{\"type\":\"item\",\"txt\":\"10003\"}"));
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(PWHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("10003", home.getStringExtra("id"));
    }

    @Test
    public void aNoticeTagOpensItsListBeforeTheTypeAndAnActivityOpensItsPageWithTheToken() {
        // The system tag wins over the `item` type, and only the notice list is started: the queue
        // is empty after it.
        ClickNotificationHandler.INSTANCE.clickNotification(app, push("{\"tag\":\"notification:system\",\"type\":\"item\",\"txt\":\"10003\"}"));
        assertEquals(NoticeSystemActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());

        ClickNotificationHandler.INSTANCE.clickNotification(app,
                push("{\"tag\":\"notification:zhw_order\",\"type\":\"activity\",\"txt\":\"http://h5.example/a\"}"));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        // For the type `activity`, the page is opened at `txt` with the current token added as a
        // `token` query parameter.
        assertEquals("http://h5.example/a?token=pw-10001", page.getStringExtra("url"));
    }

    @Test
    public void signedOutEveryPushOpensOnlyTheMainScreen() {
        // An empty token counts as signed out.
        LoginUtils.setToken("");
        ClickNotificationHandler.INSTANCE.clickNotification(app, push("{\"type\":\"one_chat\",\"txt\":\"10003\"}"));
        Intent next = shadowOf(app).getNextStartedActivity();
        // When signed out, the one-chat push starts only the main screen, given here by class
        // name.
        assertEquals("com.callenix.app.hy.main.MainActivity", next.getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
