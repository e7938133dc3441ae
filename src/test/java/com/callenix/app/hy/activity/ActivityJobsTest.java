/*
 * Drives the app's activity features against a StubServer started for each test and checks both
 * the UI and the server's records. The first test logs in through LoginActivity while MainActivity
 * waits paused, then resumes it to find the gift dialog. The other two tests call
 * ActivityViewModel directly and use until to wait for its LiveData to be set.
 */
package com.callenix.app.hy.activity;

import static com.callenix.app.hy.common.StubServerTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import androidx.viewpager.widget.ViewPager;
import com.callenix.app.hy.R;
import com.callenix.app.hy.activity.viewmodel.ActivityViewModel;
import com.callenix.app.hy.common.StubServerTests;
import com.callenix.app.hy.login.ui.LoginActivity;
import com.callenix.app.hy.main.MainActivity;
import com.callenix.app.hy.misc.eventbus.NavigateExpMessage;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.stubserver.StubServer;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Grabbing the waiting red packet from the main screen after a login, and the usable red packet and experience card of a kind. */
@RunWith(RobolectricTestRunner.class)
public class ActivityJobsTest {
    /**
     * Set by each test; nothing in this class stops it.
     */
    private StubServer server;

    /** After a login the main screen offers the packet waiting for the user; receiving it leads to its module. */
    @Test
    public void afterALoginTheMainScreenOffersTheWaitingRedPacketAndItsModule() throws Exception {
        server = StubServerTests.start("");
        LoginUtils.init(RuntimeEnvironment.getApplication());
        LoginActivity.Companion.setLoginPageExistNum(0);
        // Paused behind the login screen and resumed only after the login finishes, so the gift
        // dialog is looked for once a user is signed in.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().pause();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(until(() -> login.findViewById(R.id.codeTextView) != null));
        ((EditText) login.findViewById(R.id.phoneEditText)).setText("13800000001");
        login.findViewById(R.id.codeTextView).performClick();
        assertTrue(until(() -> !login.findViewById(R.id.codeTextView).isClickable()));  // the code was sent
        ((EditText) login.findViewById(R.id.codeEditText)).setText(server.smsCode("13800000001"));
        // The code typed just above is the one the server recorded for that number.
        login.findViewById(R.id.loginTextView).performClick();
        assertTrue(until(login::isFinishing));

        main.resume();
        // A one-element array lets the lambda store the match; the last showing dialog with a
        // receive button wins.
        Dialog[] gift = new Dialog[1];
        assertTrue(until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.btn_click_receive) != null) gift[0] = d;
            return gift[0] != null;
        }));
        gift[0].findViewById(R.id.btn_click_receive).performClick();
        assertTrue(until(() -> gift[0].findViewById(R.id.btn_go_next).getVisibility() == View.VISIBLE));
        // The server has marked packet 502 as received, with status "1".
        assertEquals("1", server.state.find("red_packets", "id", "502").get("status").getAsString());
        gift[0].findViewById(R.id.btn_go_next).performClick();
        // the packet's module, zhw: the main screen turns to the experience tab
        assertTrue(until(() -> ((ViewPager) main.get().findViewById(R.id.main_view_pager)).getCurrentItem() == 1));
        // The default EventBus lives as long as the process, so otherwise the sticky event would
        // reach later tests.
        EventBus.getDefault().removeStickyEvent(NavigateExpMessage.class);
        // Runs the rest of the lifecycle so the activity does not linger into later tests.
        main.pause().stop().destroy();
    }

    @Test
    public void aPacketIsGrabbedOnlyOnce() throws Exception {
        server = StubServerTests.start("hy-10001");
        ActivityViewModel vm = new ActivityViewModel();
        // Packet 501 has already been grabbed on this server, so the call fails with that message
        // and the success value stays unset.
        vm.activeRedPacket("501", "device-1");
        assertTrue(until(() -> "红包已领取".equals(vm.getErrorMessage().getValue())));
        assertNull(vm.getRedPacketActiveSuccess().getValue());
    }

    @Test
    public void usableRedPacketAndCardOfAKind() throws Exception {
        server = StubServerTests.start("hy-10001");
        ActivityViewModel vm = new ActivityViewModel();
        // Both requests run at once, so the wait below needs both LiveData values.
        vm.getRedPacketRecord("pw");
        vm.getExperienceCard("pw");
        assertTrue(until(() -> vm.getRedPacketRecord().getValue() != null && vm.getExperienceCard().getValue() != null));
        // The usable packet of kind pw is 501, and its card costs 10.00.
        assertEquals("501", vm.getRedPacketRecord().getValue().getId());
        assertEquals("10.00", vm.getExperienceCard().getValue().getPrice());
    }
}
