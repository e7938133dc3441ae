/*
 * Covers the app's start: SplashActivity's agreement dialog, the start ad and its countdown, the
 * hand-off to MainActivity, the nav flags that pick tabs, and the home popup. All tests share the
 * process-wide StubServer. grantStorage runs before each one and restores the server fields the
 * tests change: the ad's pop_time, the default tab index and the square nav flag. That keeps the
 * tests free of order dependence. settle() gives the server's asynchronous replies real time to
 * arrive. waitForNext() then alternates that with advancing the main looper's clock, so the splash
 * countdown runs out without the test waiting for it in real time.
 */
package com.callenix.app.hy.main;

import static com.callenix.app.hy.common.StubServerTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.callenix.app.hy.R;
import com.callenix.app.hy.common.ui.SimpleWebViewActivity;
import com.callenix.app.hy.home.ui.PlaceHolderFragment;
import com.callenix.app.hy.main.ui.SquareFragment;
import com.callenix.app.hy.main.ui.adapter.MainFragmentsAdapter;
import com.callenix.app.libbase.AppManager;
import com.callenix.peiwan.mvp.peiwan.ui.PWHomeActivity;
import com.callenix.stubserver.StubServer;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: splash, agreement on first launch, the start ad, then the main screen on its default tab;
 * the home screen's popup.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Static because the server is shared across the class and the whole run, never restarted per
     * test.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.shared();
    }

    @Before
    public void grantStorage() {
        // Both storage permissions are granted before the splash starts, so its permission checks
        // succeed without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The edits hold server.state's lock. Each test may leave pop_time, the tab index or the
        // square flag changed, and the next test must start from 3, "0" and status 1.
        synchronized (server.state) {
            advert().addProperty("pop_time", 3);
            server.state.db.getAsJsonObject("display_module").addProperty("index", "0");
            nav("square").addProperty("status", 1);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void launchAgreesShowsTheAdAndOpensTheMainScreenOnItsDefaultTab() throws Exception {
        server.state.db.getAsJsonObject("display_module").addProperty("index", "2");
        // Counted first, because accepting the agreement registers this device, which adds exactly
        // one entry.
        int devices = server.state.list("devices").size();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        // The positive button stands for accepting the agreement; the first-launch flag must then
        // be off (312).
        agreement.findViewById(R.id.btn_positive).performClick();
        settle();
        assertFalse(AppManager.INSTANCE.getFirstOpenShowAgreement());
        assertEquals(devices + 1, server.state.list("devices").size());
        // the ad of the server, with its countdown
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_jump_next_btn).getVisibility());
        ImageView ad = splash.findViewById(R.id.splash_content_iv);
        assertTrue("the ad's picture", until(() -> ad.getDrawable() != null));
        // While the ad's countdown is still running, nothing has been started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());
        Intent main = waitForNext(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The start_ad extra is absent here, although an ad was shown.
        assertNull(main.getParcelableExtra("start_ad"));
        // the nav flags and the default tab came from the server
        assertTrue(AppManager.INSTANCE.displayZHW());
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, main).setup();
        settle();
        // Pager item 2 matches the index the server gave at 304, not the "0" set in grantStorage.
        assertEquals(2, ((ViewPager) screen.get().findViewById(R.id.main_view_pager)).getCurrentItem());
        // Destroyed so the tabs' bus subscribers do not deliver events into later tests.
        screen.pause().stop().destroy();  // its tabs stop listening to the app's message bus before the next tests
    }

    @Test
    public void theAgreementDialogOpensTheUserAgreementAndThePrivacyPolicy() throws Exception {
        AppManager.INSTANCE.setFirstOpenShowAgreement(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        settle();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        // The spans come back in text order: the first is the user agreement, the second the
        // privacy policy, matching pages[].
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        String[] pages = {"user-agreement", "policy-privacy"};
        for (int i = 0; i < pages.length; i++) {
            links[i].onClick(content);
            Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(SimpleWebViewActivity.class.getName(), web.getComponent().getClassName());
            // Only the URL's last path segment is checked, so the test does not depend on the host
            // the URL is built on.
            assertTrue(web.getStringExtra("web_view_url").endsWith("/" + pages[i]));
        }
    }

    @Test
    public void theAgreementShowsOnlyOnTheFirstLaunch() throws Exception {
        AppManager.INSTANCE.setFirstOpenShowAgreement(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A null dialog is also fine, for the case where no dialog was ever shown in this test's
        // environment.
        assertTrue(dialog == null || !dialog.isShowing());
        assertNotNull(waitForNext(splash));
    }

    @Test
    public void noAdIsShownWhenItsPopTimeIsZero() throws Exception {
        AppManager.INSTANCE.setFirstOpenShowAgreement(false);
        // With pop_time 0 the ad is skipped entirely. A single settle is enough for the main
        // screen to start, without waitForNext.
        advert().addProperty("pop_time", 0);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        settle();
        assertEquals(View.GONE, controller.get().findViewById(R.id.splash_jump_next_btn).getVisibility());
        Intent main = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void theSquareTabIsReplacedWhenItsNavFlagIsOff() throws Exception {
        AppManager.INSTANCE.setFirstOpenShowAgreement(false);
        nav("square").addProperty("status", 0);
        // Running the splash to its end loads the nav flags, including square status 0, into
        // AppManager before the main screen is built.
        waitForNext(Robolectric.buildActivity(SplashActivity.class).setup().get());
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // A separate adapter over the real fragment manager; getItem reads the current nav flags
        // each time it is called.
        MainFragmentsAdapter adapter = new MainFragmentsAdapter(
                screen.get().getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Position 3 is the square tab; with its flag off it becomes a placeholder whose index_id
        // argument is "5".
        Fragment square = adapter.getItem(3);
        assertTrue(square instanceof PlaceHolderFragment);
        assertEquals("5", square.getArguments().getString("index_id"));

        // Turning the flag on locally, with no server round trip, is enough: the next getItem call
        // returns the real square fragment.
        AppManager.INSTANCE.putNavData("square", "1");
        assertTrue(adapter.getItem(3) instanceof SquareFragment);
        screen.pause().stop().destroy();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theHomeScreenShowsThePopupWhoseTapIsReportedAndOpensItsTarget() throws Exception {
        JsonObject popup = server.state.db.getAsJsonObject("index_popup");
        // The counter is absent until the popup has been tapped once, so a missing field counts as
        // 0.
        int clicks = popup.has("clicks") ? popup.get("clicks").getAsInt() : 0;
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog[] shown = new Dialog[1];
        assertTrue(until(() -> {
            // Picks the showing dialog that contains iv_home; other dialogs from earlier screens
            // may also be in the shown list.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.iv_home) != null) shown[0] = d;
            return shown[0] != null;
        }));
        ImageView picture = shown[0].findViewById(R.id.iv_home);
        // A ColorDrawable does not count, so the wait lasts until a real picture has been set.
        assertTrue("the popup's picture", until(() -> picture.getDrawable() != null && !(picture.getDrawable() instanceof ColorDrawable)));
        shown[0].findViewById(R.id.iv_home).performClick();
        assertFalse(shown[0].isShowing());
        // The tap is reported to the server, which raises the popup's click counter by exactly
        // one.
        assertTrue(until(() -> popup.has("clicks") && popup.get("clicks").getAsInt() == clicks + 1));
        // jump type 3: the companions' page
        assertEquals(PWHomeActivity.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
        screen.pause().stop().destroy();
    }

    /**
     * The first entry of start_advert's data array; grantStorage and the pop-time test edit this
     * object in place.
     */
    private static JsonObject advert() {
        return server.state.db.getAsJsonObject("start_advert").getAsJsonArray("data").get(0).getAsJsonObject();
    }

    private static JsonObject nav(String symbol) {
        return server.state.find("cloud_nav", "symbol", symbol);
    }

    /** Runs the splash's countdown until it starts the next screen. */
    private static Intent waitForNext(SplashActivity splash) throws InterruptedException {
        // Each round waits 0.5 s of real time for replies and then moves the looper clock 1 s.
        // With grantStorage's pop_time of 3 the countdown ends within a few rounds; 100 rounds
        // caps the wait at about 50 s of real time before failing.
        for (int i = 0; i < 100; i++) {
            settle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) return next;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        throw new AssertionError("the splash screen did not go on");
    }

    /** Lets the server's answers arrive for half a second and runs what they post to the main thread. */
    private static void settle() {
        // The condition never holds, so until always spends its full 500, letting replies arrive
        // and their posted work run.
        until(() -> false, 500);
    }
}
