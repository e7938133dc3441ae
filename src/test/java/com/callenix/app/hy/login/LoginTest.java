package com.callenix.app.hy.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.callenix.app.hy.LoginManager;
import com.callenix.app.hy.R;
import com.callenix.app.hy.common.ui.TemplateBaseActivity;
import com.callenix.app.hy.login.ui.ForgetPassWordFragment;
import com.callenix.app.hy.login.ui.LoginActivity;
import com.callenix.app.hy.login.ui.LoginInviteCodeFragment;
import com.callenix.app.hy.login.ui.LoginPassWordFragment;
import com.callenix.app.hy.login.ui.LoginPhoneFragment;
import com.callenix.app.hy.login.ui.SettingSexFragment;
import com.callenix.app.hy.login.viewmodel.ForgetPassWordViewModel;
import com.callenix.app.hy.login.viewmodel.LoginPassWordViewModel;
import com.callenix.app.hy.login.viewmodel.LoginPhoneViewModel;
import com.callenix.app.hy.misc.PageNavInterceptor;
import com.callenix.app.libbase.AppManager;
import com.callenix.app.libbase.util.AppUtil;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.stubserver.StubServer;
import com.google.gson.JsonObject;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Hy jobs 4-10: the login screens against the stand-in server, the new-user steps, the login gate and the forced logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.shared();
    }

    @Before
    public void loggedOut() {
        AppUtil.applicationContext = RuntimeEnvironment.getApplication();
        ARouter.init(RuntimeEnvironment.getApplication());
        LoginManager.INSTANCE.setToken("");
        LoginManager.INSTANCE.setUserInfo(null);
        LoginActivity.Companion.setLoginPageExistNum(0);
        LoginUtils.init(RuntimeEnvironment.getApplication());
    }

    /** A screen of the app: every one extends TemplateBaseActivity. */
    public static class Screen extends TemplateBaseActivity {
    }

    @Test
    public void smsLoginOfAKnownPhoneFinishesTheSession() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View page = current(activity, LoginPhoneFragment.class);
        type(page, R.id.phoneEditText, "13800000002");
        page.findViewById(R.id.codeTextView).performClick();
        until(() -> server.smsCode("13800000002") != null);
        until(() -> !page.findViewById(R.id.codeTextView).isClickable());  // the resend timer runs
        type(page, R.id.codeEditText, server.smsCode("13800000002"));
        page.findViewById(R.id.loginTextView).performClick();
        until(activity::isFinishing);
        assertEquals("hy-10002", LoginManager.INSTANCE.getToken());
        assertEquals("小雨", LoginManager.INSTANCE.getUserInfo().getNickname());
        assertEquals("pw-10002", LoginUtils.getmLoginBean().app_token);
        JsonObject user = server.state.find("users", "user_id", "10002");
        assertFalse(user.get("device_no").getAsString().isEmpty());  // push device number bound
    }

    @Test
    public void smsLoginChecksThePhoneAndTheCode() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginPhoneViewModel model = ViewModelProviders.of(activity).get(LoginPhoneViewModel.class);
        model.getCode("2380000000");
        assertEquals(activity.getString(R.string.phone_valid_tips), model.getErrorMessage().getValue());
        model.loginValid("13800000002", "12345");
        assertEquals(activity.getString(R.string.code_valid_tips), model.getErrorMessage().getValue());
        model.getErrorMessage().setValue(null);
        model.loginValid("13800000002", "000000");  // a code the server did not send
        until(() -> model.getErrorMessage().getValue() != null);
        assertFalse(activity.isFinishing());
        assertFalse(LoginManager.INSTANCE.isLogin());
    }

    @Test
    public void passwordLoginRejectsAWrongPasswordThenLogsIn() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        current(activity, LoginPhoneFragment.class).findViewById(R.id.passwordLoginTextView).performClick();
        View page = current(activity, LoginPassWordFragment.class);
        LoginPassWordViewModel model = ViewModelProviders.of(activity).get(LoginPassWordViewModel.class);
        type(page, R.id.phoneEditText, "13800000003");
        type(page, R.id.passwordEditText, "wrong1");
        assertTrue(page.findViewById(R.id.loginTextView).isClickable());
        page.findViewById(R.id.loginTextView).performClick();
        until(() -> "密码错误".equals(model.getErrorMessage().getValue()));
        assertFalse(LoginManager.INSTANCE.isLogin());

        type(page, R.id.passwordEditText, "pw2020");
        page.findViewById(R.id.loginTextView).performClick();
        until(activity::isFinishing);
        assertEquals("hy-10003", LoginManager.INSTANCE.getToken());
    }

    @Test
    public void socialLoginOfANewAccountGoesThroughTheNewUserStepsOnce() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        int users = server.state.list("users").size();
        current(activity, LoginPhoneFragment.class).findViewById(R.id.wxImageView).performClick();
        View invite = current(activity, LoginInviteCodeFragment.class);
        assertEquals(users + 1, server.state.list("users").size());
        invite.findViewById(R.id.login_invite_code_cancel_btn).performClick();
        View sex = current(activity, SettingSexFragment.class);
        type(sex, R.id.nameEditText, "微信玩家");
        ((RadioButton) sex.findViewById(R.id.manRadioButton)).setChecked(true);
        sex.findViewById(R.id.loginButton).performClick();
        until(activity::isFinishing);
        JsonObject user = server.state.userByToken(LoginManager.INSTANCE.getToken());
        assertTrue(user.get("social").getAsString().startsWith("weixin:"));
        assertEquals("微信玩家", user.get("nickname").getAsString());

        // the same WeChat account again: no new-user steps
        LoginManager.INSTANCE.setToken("");
        LoginActivity.Companion.setLoginPageExistNum(0);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        current(again, LoginPhoneFragment.class).findViewById(R.id.wxImageView).performClick();
        until(again::isFinishing);
        assertEquals(users + 1, server.state.list("users").size());
    }

    @Test
    public void aNewPhoneEntersAnInviteCodeAndThenNicknameAndSex() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View page = current(activity, LoginPhoneFragment.class);
        type(page, R.id.phoneEditText, "13900000009");
        page.findViewById(R.id.codeTextView).performClick();
        until(() -> server.smsCode("13900000009") != null);
        type(page, R.id.codeEditText, server.smsCode("13900000009"));
        page.findViewById(R.id.loginTextView).performClick();
        View invite = current(activity, LoginInviteCodeFragment.class);
        type(invite, R.id.login_invite_code_etv, "HY10001");
        invite.findViewById(R.id.login_invite_code_confirm_btn).performClick();
        View sex = current(activity, SettingSexFragment.class);
        assertFalse(LoginManager.INSTANCE.isLogin());  // only the cached token so far
        type(sex, R.id.nameEditText, "新人");
        ((RadioButton) sex.findViewById(R.id.manRadioButton)).setChecked(true);
        sex.findViewById(R.id.loginButton).performClick();
        until(activity::isFinishing);
        JsonObject user = server.state.find("users", "phone", "13900000009");
        assertEquals("10001", user.get("invited_by").getAsString());
        assertEquals("新人", user.get("nickname").getAsString());
        assertEquals(user.get("token").getAsString(), LoginManager.INSTANCE.getToken());
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.showFragment(LoginActivity.FRAGMENT_LOGIN_PWD);
        current(activity, LoginPassWordFragment.class).findViewById(R.id.forgetPasswordTextView).performClick();
        View page = current(activity, ForgetPassWordFragment.class);
        ForgetPassWordViewModel model = ViewModelProviders.of(activity).get(ForgetPassWordViewModel.class);
        type(page, R.id.phoneEditText, "13800000001");
        page.findViewById(R.id.codeTextView).performClick();
        until(() -> server.smsCode("13800000001") != null);
        type(page, R.id.codeEditText, server.smsCode("13800000001"));
        type(page, R.id.passwordEditText, "123456");  // letters and digits are both needed
        page.findViewById(R.id.loginTextView).performClick();
        assertEquals(activity.getString(R.string.password_hint), model.getErrorMessage().getValue());

        type(page, R.id.passwordEditText, "new2026");
        page.findViewById(R.id.loginTextView).performClick();
        current(activity, LoginPassWordFragment.class);
        assertEquals("new2026", server.state.find("users", "phone", "13800000001").get("password").getAsString());
    }

    @Test
    public void aGatedRouteOpensLoginAndContinuesAfterIt() throws Exception {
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
        PageNavInterceptor gate = new PageNavInterceptor();
        Postcard open = ARouter.getInstance().build("/home/select_topic");
        gate.process(open, callback);
        assertSame(open, continued[0]);  // not one of the six gated routes

        continued[0] = null;
        Postcard wallet = ARouter.getInstance().build("/mine/wallet");
        gate.process(wallet, callback);
        assertNull(continued[0]);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        current(activity, LoginPhoneFragment.class).findViewById(R.id.passwordLoginTextView).performClick();
        View page = current(activity, LoginPassWordFragment.class);
        type(page, R.id.phoneEditText, "13800000002");
        type(page, R.id.passwordEditText, "abc123");
        page.findViewById(R.id.loginTextView).performClick();
        until(activity::isFinishing);
        assertSame(wallet, continued[0]);
        assertNull(LoginManager.INSTANCE.getCachePostcard());

        continued[0] = null;  // logged in now: the gate lets it through
        gate.process(wallet, callback);
        assertSame(wallet, continued[0]);
    }

    @Test
    public void loginElsewhereReopensLoginAndEndsTheSession() throws Exception {
        LoginManager.INSTANCE.setToken("hy-10001");
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        AppManager.writeLogoutMsg();
        LocalBroadcastManager.getInstance(screen).sendBroadcast(new Intent("login_anywhere_else"));
        Intent login = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("logout", false));
        assertEquals(screen.getString(R.string.login_anywhere_else), login.getStringExtra("message"));

        Robolectric.buildActivity(LoginActivity.class, login).setup();
        assertFalse(LoginManager.INSTANCE.isLogin());
        assertNull(LoginUtils.getmLoginBean());
    }

    /** The root view of the fragment the login page shows, once it is there. */
    private static View current(LoginActivity activity, Class<? extends Fragment> type) throws InterruptedException {
        until(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && !f.isHidden() && f.getView() != null) return true;
            }
            return false;
        });
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isHidden()) return f.getView();
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** Lets the server's answers arrive and runs what they post, until the condition holds. */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
