package com.callenix.app.hy.common;

import static com.callenix.app.hy.common.StubServerTests.shows;
import static com.callenix.app.hy.common.StubServerTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import com.callenix.app.hy.R;
import com.callenix.app.hy.common.h5.HYJSCallbackInterface;
import com.callenix.app.hy.common.ui.SimpleWebViewActivity;
import com.callenix.app.hy.mine.wallet.ui.WalletDiamondTopUpActivity;
import com.callenix.peiwan.IApp;
import com.callenix.stubserver.StubServer;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Hy jobs 64 and 70: the H5 page and its JS bridge, and peiwan's calls into hy. */
@RunWith(RobolectricTestRunner.class)
public class CommonJobsTest {
    private StubServer server;

    @Test
    public void webPageLoadsItsUrlAndItsBridgeAnswersThePage() throws Exception {
        server = StubServerTests.start("hy-10001");
        Intent intent = new Intent().putExtra("web_view_url", server.url() + "h5/news").putExtra("title", "资讯")
                .putExtra("show_input_frame", true);
        SimpleWebViewActivity page = Robolectric.buildActivity(SimpleWebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.simple_web_view_content_web_view);
        assertEquals(server.url() + "h5/news", shadowOf(web).getLastLoadedUrl());
        HYJSCallbackInterface bridge = (HYJSCallbackInterface) shadowOf(web).getJavascriptInterface("dofun_android");
        assertEquals("hy-10001", bridge.getToken());

        bridge.replyComment(7, "小雨");
        assertTrue(until(() -> Integer.valueOf(7).equals(bridge.getLastCommentID())));
        EditText input = page.findViewById(R.id.simple_web_view_etv);
        assertEquals(page.getString(R.string.reply_tips_format, "小雨"), input.getHint().toString());
        bridge.commentSuccess();
        assertTrue(until(() -> bridge.getLastCommentID() == null));

        bridge.onError(1, "评论太频繁");
        assertTrue(until(() -> shows(page.getWindow().getDecorView(), "评论太频繁")));
    }

}
