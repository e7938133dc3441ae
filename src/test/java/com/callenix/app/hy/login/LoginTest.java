/*
 * Drives the login screens under Robolectric against a StubServer that loggedOut starts anew
 * before every test, together with a zeroed login-page counter and a freshly initialised
 * LoginUtils. Each test builds LoginActivity and uses current() to wait for the fragment the flow
 * should show, which also asserts that the flow reached it. It then fills fields with type() and
 * taps buttons. Results are checked on three sides: LoginManager's token and user, LoginUtils'
 * login bean, and the server's JSON state. Because the server answers asynchronously, every check
 * that depends on a reply goes through until polling rather than a direct assertion.
 */
package com.callenix.app.hy.login;

import static com.callenix.app.hy.common.StubServerTests.shows;
import static com.callenix.app.hy.common.StubServerTests.tap;
import static com.callenix.app.hy.common.StubServerTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.callenix.app.hy.LoginManager;
import com.callenix.app.hy.R;
import com.callenix.app.hy.common.StubServerTests;
import com.callenix.app.hy.login.ui.ForgetPassWordFragment;
import com.callenix.app.hy.login.ui.LoginActivity;
import com.callenix.app.hy.login.ui.LoginInviteCodeFragment;
import com.callenix.app.hy.login.ui.LoginPassWordFragment;
import com.callenix.app.hy.login.ui.LoginPhoneFragment;
import com.callenix.app.hy.login.ui.SettingSexFragment;
import com.callenix.app.hy.main.MainActivity;
import com.callenix.app.hy.mine.message.ui.MessageNoticeDetailActivity;
import com.callenix.app.hy.mine.wallet.ui.WalletDiamondTopUpActivity;
import com.callenix.app.hy.misc.PageNavInterceptor;
import com.callenix.peiwan.mvp.PwServer;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.stubserver.StubServer;
import com.google.gson.JsonObject;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The login flows through the login screens: the session a login finishes (and a restart fills again), the new-user steps, the gate and the forced logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Replaced before every test; the tests read issued SMS codes and stored users from it.
     */
    private StubServer server;

    @Before
    public void loggedOut() throws Exception {
        server = StubServerTests.start("");
        // The counter lives on LoginActivity's companion and would otherwise keep counting pages
        // built by earlier tests in the same run.
        LoginActivity.Companion.setLoginPageExistNum(0);
        // LoginUtils needs the application before the login bean and token calls below can be
        // used.
        LoginUtils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void smsLoginOfAKnownPhoneFinishesTheSession() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View page = current(activity, LoginPhoneFragment.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Ten digits, one short of a phone number; the validity check only runs when the code
        // button is tapped at 78.
        type(page, R.id.phoneEditText, "1380000000");
        shadowOf(Looper.getMainLooper()).idle();
        // The content frame holds only the page itself; an error bar would be added beside it as a
        // second child.
        assertEquals(1, content.getChildCount());  // typing is no error: no (empty) error bar over the page
        tap(page.findViewById(R.id.codeTextView));  // a phone one digit short is: its bar shows
        assertTrue(until(() -> shows(content, activity.getString(R.string.phone_valid_tips))));
        type(page, R.id.phoneEditText, "13800000002");
        tap(page.findViewById(R.id.codeTextView));
        // The code button turns unclickable once the code request is accepted, so this wait also
        // proves the SMS was sent.
        assertTrue(until(() -> !page.findViewById(R.id.codeTextView).isClickable()));  // the resend timer runs
        // Advances the main looper's clock by 60 s without waiting in real time, which runs the
        // countdown to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(page.findViewById(R.id.codeTextView).isClickable());  // and frees the button after 60 s
        // The server records the code it issued per phone, so the test types the real one rather
        // than a guess.
        type(page, R.id.codeEditText, server.smsCode("13800000002"));
        page.findViewById(R.id.loginTextView).performClick();
        // The activity finishes only on a successful login, so this is the point where the session
        // is complete.
        assertTrue(until(activity::isFinishing));
        assertEquals("hy-10002", LoginManager.INSTANCE.getToken());
        assertEquals("小雨", LoginManager.INSTANCE.getUserInfo().getNickname());
        assertEquals("pw-10002", LoginUtils.getmLoginBean().app_token);
        JsonObject user = server.state.find("users", "user_id", "10002");
        assertFalse(user.get("device_no").getAsString().isEmpty());  // push device number bound

        // the next start has the saved login alone (peiwan's is in memory only): the main screen fills it again
        LoginUtils.setmLoginBean(null);
        WebSocketManage.getInstance(null).closeConnect();
        assertTrue(until(() -> !online("10002")));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(until(() -> online("10002")));  // the chat socket logged in with the chat token
        assertEquals("pw-10002", LoginUtils.getToken());
        assertEquals("10002", LoginUtils.getUid());
        // Tears the main screen down so its receivers and socket listeners do not outlive this
        // test.
        main.pause().stop().destroy();
    }

    /**
     * Reads the socket's online map while holding server.state's lock, the same lock the tests
     * take when they touch the server's data.
     */
    private boolean online(String uid) {
        synchronized (server.state) {
            return server.socket.online.containsKey(uid);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void weChatLoginOfANewAccountTakesAnInviteCodeThenNicknameAndSex() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        current(activity, LoginPhoneFragment.class).findViewById(R.id.wxImageView).performClick();
        // An unknown social account is sent to the invite-code page rather than straight into the
        // app.
        View invite = current(activity, LoginInviteCodeFragment.class);
        assertFalse(LoginManager.INSTANCE.isLogin());  // only the cached token so far
        type(invite, R.id.login_invite_code_etv, "HY10001");
        invite.findViewById(R.id.login_invite_code_confirm_btn).performClick();
        View sex = current(activity, SettingSexFragment.class);
        type(sex, R.id.nameEditText, "微信玩家");
        ((RadioButton) sex.findViewById(R.id.manRadioButton)).setChecked(true);
        sex.findViewById(R.id.loginButton).performClick();
        assertTrue(until(activity::isFinishing));
        JsonObject user = server.state.userByToken(LoginManager.INSTANCE.getToken());
        assertTrue(user.get("social").getAsString().startsWith("weixin:"));
        // The invite code HY10001 resolves to user 10001, who is stored as the inviter.
        assertEquals("10001", user.get("invited_by").getAsString());
        assertEquals("微信玩家", user.get("nickname").getAsString());
        // The man radio button maps to gender 1.
        assertEquals(1, user.get("gender").getAsInt());
        // the new user's beans read 0 on the bean top-up screen
        WalletDiamondTopUpActivity beans = Robolectric.buildActivity(WalletDiamondTopUpActivity.class, new Intent().putExtra("hy_bean", true)).setup().get();
        assertTrue(until(() -> "0".equals(StubServerTests.text(beans, R.id.tv_diamond_balance_value))));
    }

    /** 忘记密码 on the password login resets the password with an SMS code, typed into a masked field. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aForgottenPasswordIsResetWithAnSmsCode() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(current(activity, LoginPhoneFragment.class).findViewById(R.id.passwordLoginTextView));
        tap(current(activity, LoginPassWordFragment.class).findViewById(R.id.forgetPasswordTextView));
        View page = current(activity, ForgetPassWordFragment.class);
        type(page, R.id.phoneEditText, "13800000001");
        tap(page.findViewById(R.id.codeTextView));
        assertTrue(until(() -> !page.findViewById(R.id.codeTextView).isClickable()));  // the code was sent
        type(page, R.id.codeEditText, server.smsCode("13800000001"));
        type(page, R.id.passwordEditText, "abc2026");
        // The new password field must mask its input, checked here while the text is in it.
        assertTrue(((EditText) page.findViewById(R.id.passwordEditText)).getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(page.findViewById(R.id.loginTextView));
        // After a successful reset the flow returns to the password page; current() fails the test
        // if it does not.
        current(activity, LoginPassWordFragment.class);  // back to the password login
        // The server keeps the password exactly as typed, so a plain string comparison shows the
        // reset took effect.
        assertEquals("abc2026", server.state.find("users", "phone", "13800000001").get("password").getAsString());
    }

    /**
     * A gated route goes on after a password login; the companion who logged in (10003) is one in the module: the
     * orders screen has their tab.
     */
    @Test
    public void aGatedRouteOpensLoginAndContinuesAfterAPasswordLogin() {
        // A one-slot array lets the anonymous callback store the postcard for the assertions
        // below.
        Postcard[] continued = new Postcard[1];
        InterceptorCallback callback = new InterceptorCallback() {
            @Override
            public void onContinue(Postcard postcard) {
                continued[0] = postcard;
            }

            @Override
            public void onInterrupt(Throwable exception) {
            }
        };
        Postcard wallet = ARouter.getInstance().build("/mine/wallet");
        // No one is logged in yet, so the interceptor holds the route and starts the login screen
        // instead of calling onContinue.
        new PageNavInterceptor().process(wallet, callback);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // Built from the very intent the interceptor started, so LoginActivity sees whatever
        // extras the gate put on it.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        current(activity, LoginPhoneFragment.class).findViewById(R.id.passwordLoginTextView).performClick();
        View page = current(activity, LoginPassWordFragment.class);
        type(page, R.id.phoneEditText, "13800000003");
        type(page, R.id.passwordEditText, "pw2020");
        page.findViewById(R.id.loginTextView).performClick();
        assertTrue(until(activity::isFinishing));
        // assertSame, not assertEquals: the interceptor must continue with the postcard it held,
        // not a rebuilt one.
        assertSame(wallet, continued[0]);
        assertEquals("hy-10003", LoginManager.INSTANCE.getToken());
        // The held postcard is cleared once it has gone on, so a later login does not replay the
        // route.
        assertNull(LoginManager.INSTANCE.getCachePostcard());
        View orders = Robolectric.buildActivity(com.callenix.peiwan.mvp.order.ui.MyOrderActivity.class).setup().get().getWindow().getDecorView();
        assertTrue(until(() -> StubServerTests.shows(orders, "我接的单")));
    }

    @Test
    public void loginElsewhereReopensLoginAndEndsTheSession() throws Exception {
        // The broadcaster is a process singleton that Robolectric keeps across tests, with the receivers of
        // earlier tests' screens still on it: a fresh one, as in a fresh process.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        LoginManager.INSTANCE.setToken("hy-10001");
        // this phone's id, which the socket's login carries (the other phone's login below carries none)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "phone-1");
        PwServer.connect("10001");
        MessageNoticeDetailActivity screen = Robolectric.buildActivity(MessageNoticeDetailActivity.class).setup().get();
        // Opening a Peer as the same user makes the server push a login-elsewhere message to the
        // first socket.
        PwServer.Peer phone = new PwServer.Peer("10001");  // the same user logs in on another phone
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // getNextStartedActivityForResult consumes the intent it returns, so the lambda keeps it
        // in started[0] at the moment it appears.
        assertTrue(until(() -> (started[0] = shadowOf(screen).getNextStartedActivityForResult()) != null));
        phone.close();
        Intent login = started[0].intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("logout", false));
        assertEquals(screen.getString(R.string.login_anywhere_else), login.getStringExtra("message"));

        // Setting up the login screen with the logout extra is what ends the session; the two
        // checks below rely on that.
        Robolectric.buildActivity(LoginActivity.class, login).setup();
        assertFalse(LoginManager.INSTANCE.isLogin());
        assertNull(LoginUtils.getmLoginBean());
    }

    /** The root view of the fragment the login page shows, once it is there. */
    private static View current(LoginActivity activity, Class<? extends Fragment> type) {
        // Scans every fragment on each poll and keeps the last one that matches the type, is not
        // hidden, and has a view. A page that stays in the manager while hidden therefore never
        // counts. The simple class name is used as the failure message.
        View[] shown = new View[1];
        assertTrue(type.getSimpleName(), until(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && !f.isHidden() && f.getView() != null) shown[0] = f.getView();
            }
            return shown[0] != null;
        }));
        return shown[0];
    }

    /**
     * setText fires the field's TextWatchers just as typing would, but sends no key events.
     */
    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }
}
