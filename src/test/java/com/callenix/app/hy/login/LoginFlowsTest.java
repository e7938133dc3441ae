/*
 * Runs the login view models and PageNavInterceptor against StubServer.shared(), with every test
 * starting logged out. Server answers arrive in each view model's LiveData and are waited for with
 * until. Local checks on phone, code and password set the error message at once, so those asserts
 * need no wait. The last test shows the interceptor passing an open route, parking gated routes in
 * LoginManager, and passing a gated route once a token is set.
 */
package com.callenix.app.hy.login;

import static com.callenix.app.hy.common.StubServerTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.callenix.app.hy.LoginManager;
import com.callenix.app.hy.R;
import com.callenix.app.hy.login.viewmodel.ForgetPassWordViewModel;
import com.callenix.app.hy.login.viewmodel.LoginPassWordViewModel;
import com.callenix.app.hy.login.viewmodel.LoginPhoneViewModel;
import com.callenix.app.hy.login.viewmodel.LoginThirdPartyViewModel;
import com.callenix.app.hy.login.vo.LoginResponse;
import com.callenix.app.hy.misc.PageNavInterceptor;
import com.callenix.app.libbase.util.AppUtil;
import com.callenix.stubserver.StubServer;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login flows through the login view models and the route gate, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowsTest {
    /**
     * Kept so tests can read the SMS code the server issued and the users it stores.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.shared();
    }

    @Before
    public void loggedOut() {
        // Run before each test: the application context and ARouter are set up, and the empty
        // token leaves LoginManager logged out, as isLogin in the last test shows.
        AppUtil.applicationContext = RuntimeEnvironment.getApplication();
        ARouter.init(RuntimeEnvironment.getApplication());
        LoginManager.INSTANCE.setToken("");
    }

    @Test
    public void smsLoginSendsACodeAndLogsInWithIt() throws Exception {
        LoginPhoneViewModel model = new LoginPhoneViewModel();
        // The code request answers later, and its success text is R.string.code_tips.
        model.getCode("13800000002");
        assertTrue(until(() -> model.getGetCodeResult().getValue() != null));
        assertEquals(string(R.string.code_tips), model.getGetCodeResult().getValue().getSuccess());
        // smsCode gives the code the server issued to this phone, so the login uses a valid code.
        model.loginValid("13800000002", server.smsCode("13800000002"));
        assertTrue(until(() -> model.getPhoneLoginSuccess().getValue() != null));
        LoginResponse answer = model.getPhoneLoginSuccess().getValue();
        assertEquals("hy-10002", answer.getToken());
        // The phone already belongs to user 10002, so is_new is "0".
        assertEquals("0", answer.is_new());
    }

    @Test
    public void smsLoginChecksPhoneAndCodeAndRejectsAWrongCode() throws Exception {
        LoginPhoneViewModel model = new LoginPhoneViewModel();
        // "2380000000" and "1380000000" have ten digits and fail the phone check. "12345" has five
        // digits and fails the code check. All three errors are set without waiting.
        model.getCode("2380000000");
        assertEquals(string(R.string.phone_valid_tips), model.getErrorMessage().getValue());
        model.loginValid("1380000000", "123456");
        assertEquals(string(R.string.phone_valid_tips), model.getErrorMessage().getValue());
        model.loginValid("13800000002", "12345");
        assertEquals(string(R.string.code_valid_tips), model.getErrorMessage().getValue());
        // An empty code leaves the form's success null; a one-character code sets it to "".
        model.loginDataChanged("13800000002", "");
        assertNull(model.getLoginFormState().getValue().getSuccess());
        model.loginDataChanged("13800000002", "1");
        assertEquals("", model.getLoginFormState().getValue().getSuccess());

        // Cleared so the wait below sees only the server's answer.
        model.getErrorMessage().setValue(null);
        model.loginValid("13800000001", "000000");  // no code was sent to this phone
        assertTrue(until(() -> model.getErrorMessage().getValue() != null));
        assertEquals("验证码错误", model.getErrorMessage().getValue());
        assertNull(model.getPhoneLoginSuccess().getValue());
    }

    @Test
    public void passwordLoginFailsOnAWrongPasswordAndPassesOnTheRightOne() throws Exception {
        LoginPassWordViewModel model = new LoginPassWordViewModel();
        // The server refuses the wrong password, and no success value is set.
        model.login("13800000003", "wrong1");
        assertTrue(until(() -> model.getErrorMessage().getValue() != null));
        assertEquals("密码错误", model.getErrorMessage().getValue());
        assertNull(model.getPwdLoginSuccess().getValue());

        model.login("13800000003", "pw2020");
        assertTrue(until(() -> model.getPwdLoginSuccess().getValue() != null));
        assertEquals("hy-10003", model.getPwdLoginSuccess().getValue().getToken());
    }

    @Test
    public void socialLoginMakesANewUserOnceForAnAccount() throws Exception {
        // The same map is sent in both logins below.
        Map<String, String> account = new HashMap<>();
        account.put("uid", "standin_weixin_42");
        account.put("name", "weixin_user");
        account.put("iconurl", "http://img.example/a b.png");
        LoginThirdPartyViewModel first = new LoginThirdPartyViewModel();
        first.loginWX(account);
        assertTrue(until(() -> first.getLoginResult().getValue() != null));
        // The first login makes a new user (is_new "1"), whose nickname comes from the map's name.
        assertEquals("1", first.getLoginResult().getValue().is_new());
        String token = first.getLoginResult().getValue().getToken();
        assertEquals("weixin_user", server.state.userByToken(token).get("nickname").getAsString());

        LoginThirdPartyViewModel again = new LoginThirdPartyViewModel();
        again.loginWX(account);
        assertTrue(until(() -> again.getLoginResult().getValue() != null));
        // The second login with the same map reports is_new_app "0" and returns the first token,
        // so no second user is made.
        assertEquals("0", again.getLoginResult().getValue().is_new_app());
        assertEquals(token, again.getLoginResult().getValue().getToken());
    }

    @Test
    public void aForgottenPasswordNeedsLettersAndDigitsAndASixDigitCode() {
        ForgetPassWordViewModel model = new ForgetPassWordViewModel();
        // A password of digits only fails with password_hint. With a valid password, a five-digit
        // code then fails with code_valid_tips.
        model.passwordForget("13800000001", "123456", "123456");  // letters and digits are both needed
        assertEquals(string(R.string.password_hint), model.getErrorMessage().getValue());
        model.passwordForget("13800000001", "abc2026", "12345");
        assertEquals(string(R.string.code_valid_tips), model.getErrorMessage().getValue());
    }

    @Test
    public void theGateHoldsItsSixRoutesUntilLogin() {
        // continued[0] records the postcard that onContinue received; a null after process means
        // the gate held the route.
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
        // /home/select_topic is not gated, so it continues as the same postcard while logged out.
        Postcard open = ARouter.getInstance().build("/home/select_topic");
        gate.process(open, callback);
        assertSame(open, continued[0]);

        // Each gated route is held, and it replaces the previous one as LoginManager's cached
        // postcard and callback.
        for (String path : new String[]{"/experience/cloud_game/game_play", "/home/post_dynamic", "/mine/team_data",
                "/experience/rent_account/order/confirm", "/mine/wallet", "/mine/message"}) {
            continued[0] = null;
            Postcard gated = ARouter.getInstance().build(path);
            gate.process(gated, callback);
            assertNull(path, continued[0]);
            assertSame(gated, LoginManager.INSTANCE.getCachePostcard());
            assertSame(callback, LoginManager.INSTANCE.getCacheInterceptorCallback());
        }

        // With a token set, the gate passes /mine/wallet on. The token is then cleared again so
        // that isLogin reads false.
        LoginManager.INSTANCE.setToken("hy-10001");
        Postcard wallet = ARouter.getInstance().build("/mine/wallet");
        gate.process(wallet, callback);
        assertSame(wallet, continued[0]);
        assertTrue(LoginManager.INSTANCE.isLogin());
        LoginManager.INSTANCE.setToken("");
        assertFalse(LoginManager.INSTANCE.isLogin());
    }

    /**
     * Reads expected messages from the app's own resources instead of copying the text.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
