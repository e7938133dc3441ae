/*
 * Exercises SimpleWebViewActivity's WebView, its JavaScript interface registered as dofun_android
 * and its file chooser, plus calls that peiwan makes into hy through IApp.getExternalCall(). Page
 * tests go through open(), which starts a server and builds the activity on its news page. They
 * then act on the bridge and check what the page received through Robolectric's WebView shadow:
 * the last loaded URL and the last evaluated script. Activities started for a result are answered
 * with receiveResult, which drives the login and gallery round trips.
 */
package com.callenix.app.hy.common;

import static com.callenix.app.hy.common.StubServerTests.shows;
import static com.callenix.app.hy.common.StubServerTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import com.callenix.app.hy.R;
import com.callenix.app.hy.common.h5.HYJSCallbackInterface;
import com.callenix.app.hy.common.ui.SimpleGalleryActivity;
import com.callenix.app.hy.common.ui.SimpleWebViewActivity;
import com.callenix.app.hy.mine.wallet.ui.WalletDiamondTopUpActivity;
import com.callenix.peiwan.IApp;
import com.callenix.stubserver.StubServer;
import com.google.gson.JsonObject;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The H5 page, its JS bridge and its file chooser, and peiwan's calls into hy. */
@RunWith(RobolectricTestRunner.class)
public class CommonJobsTest {
    private StubServer server;

    /**
     * Starts a fresh server on every call and stores it in server, so a test must call this before
     * it uses server.
     */
    private SimpleWebViewActivity open() throws Exception {
        server = StubServerTests.start("hy-10001");
        Intent intent = new Intent().putExtra("web_view_url", server.url() + "h5/news").putExtra("title", "资讯")
                .putExtra("show_input_frame", true);
        return Robolectric.buildActivity(SimpleWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void webPageLoadsItsUrlAndItsBridgeAnswersThePage() throws Exception {
        SimpleWebViewActivity page = open();
        WebView web = page.findViewById(R.id.simple_web_view_content_web_view);
        assertEquals(server.url() + "h5/news", shadowOf(web).getLastLoadedUrl());
        HYJSCallbackInterface bridge = (HYJSCallbackInterface) shadowOf(web).getJavascriptInterface("dofun_android");
        // Returns the token the server was started with.
        assertEquals("hy-10001", bridge.getToken());

        bridge.replyComment(7, "小雨");
        // The reply id is set asynchronously, hence the wait.
        assertTrue(until(() -> Integer.valueOf(7).equals(bridge.getLastCommentID())));
        EditText input = page.findViewById(R.id.simple_web_view_etv);
        // The input's hint names the person being answered, formatted from reply_tips_format.
        assertEquals(page.getString(R.string.reply_tips_format, "小雨"), input.getHint().toString());
        input.setText(" 这个攻略很实用 ");
        page.findViewById(R.id.simple_web_view_send_btn).performClick();
        // The reply is trimmed and sent to the page as onReplyComment with comment id 7.
        assertEquals("javascript:onReplyComment({id:7,content:\"这个攻略很实用\"})", shadowOf(web).getLastEvaluatedJavascript());
        bridge.commentSuccess();
        // Success clears the pending reply id and empties the input.
        assertTrue(until(() -> bridge.getLastCommentID() == null && input.getText().length() == 0));

        bridge.onError(1, "评论太频繁");
        // An error from the page shows its message somewhere in the window.
        assertTrue(until(() -> shows(page.getWindow().getDecorView(), "评论太频繁")));
    }

    @Test
    public void theBridgeSignsInForThePageAndTheFileChooserPicksFromTheGallery() throws Exception {
        SimpleWebViewActivity page = open();
        WebView web = page.findViewById(R.id.simple_web_view_content_web_view);
        HYJSCallbackInterface bridge = (HYJSCallbackInterface) shadowOf(web).getJavascriptInterface("dofun_android");
        bridge.login();
        // The bridge posts its work to the main thread, so the login start appears only after
        // idling.
        shadowOf(getMainLooper()).idle();
        ShadowActivity.IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(HYJSCallbackInterface.REQUEST_LOGIN, login.requestCode);
        // A successful login result sends the current token to the page through updateToken.
        shadowOf(page).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        assertEquals("javascript:updateToken('hy-10001')", shadowOf(web).getLastEvaluatedJavascript());

        AtomicReference<Uri[]> chosen = new AtomicReference<>();
        // The callback stores the chosen URIs; the params argument is null.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, chosen::set, null);
        ShadowActivity.IntentForResult gallery = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(SimpleGalleryActivity.class.getName(), gallery.intent.getComponent().getClassName());
        MediaEntity photo = new MediaEntity();
        photo.setLocalPath("/sdcard/DCIM/a.jpg");
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().putExtra("PHOENIX_RESULT", new ArrayList<>(Collections.singletonList(photo))));
        // The picked entity's local path comes back as a file URI, and only that single element is
        // checked.
        assertEquals(Uri.fromFile(new File("/sdcard/DCIM/a.jpg")), chosen.get()[0]);
        bridge.close();
        shadowOf(getMainLooper()).idle();
        // close finishes the activity once the main looper runs the posted work.
        assertTrue(page.isFinishing());
    }

    @Test
    public void peiwanOpensTheDiamondTopUpAndCompletesItsOrderThroughHy() throws Exception {
        server = StubServerTests.start("hy-10001");
        Application app = RuntimeEnvironment.getApplication();
        // Called with the application context, it starts the diamond top-up screen.
        IApp.getExternalCall().jumpRecharge(app);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WalletDiamondTopUpActivity.class.getName(), next.getComponent().getClassName());

        // Seeds order 9001 in status 3; completing it through hy must move it to status 4.
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "9001");
        order.addProperty("uid", "10001");
        order.addProperty("pw_uid", "10003");
        order.addProperty("order_status", "3");
        server.state.list("orders").add(order);
        java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
        // Only onComplete marks done, so an error leaves it false and the wait fails.
        IApp.getExternalCall().requestPwOrderCompleteDj("9001", new com.callenix.app.libbase.template.BaseObserver2<com.google.gson.JsonElement>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onComplete() {
                done.set(true);
            }
        });
        assertTrue(until(done::get));
        assertEquals("4", order.get("order_status").getAsString());
        // Removed so the order does not stay in the server's list.
        server.state.list("orders").remove(order);
    }

    @Test
    public void backingOutOfTheGalleryAnswersThePagesFileInput() throws Exception {
        SimpleWebViewActivity page = open();
        WebView web = page.findViewById(R.id.simple_web_view_content_web_view);
        java.util.concurrent.atomic.AtomicBoolean answered = new java.util.concurrent.atomic.AtomicBoolean();
        // answered becomes true only if the page is answered with null.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> answered.set(uris == null), null);
        ShadowActivity.IntentForResult gallery = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(SimpleGalleryActivity.class.getName(), gallery.intent.getComponent().getClassName());
        // the gallery's 取消: the page's file input is answered with no file, so it can open again
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_CANCELED, null);
        assertTrue(answered.get());
    }
}
