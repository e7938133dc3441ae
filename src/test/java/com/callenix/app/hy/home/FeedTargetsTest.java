/*
 * Drives the first tab of the home feed inside a bare TemplateBaseActivity host, against the stub
 * server. It checks where each banner type leads, how a chat-room banner waits for login and then
 * for the socket, that a banner tap is reported, and that a row's like and share buttons work.
 * feed adds the tab and waits for its DynamicListAdapter. bannerPage and row scroll and lay out
 * views on a fixed phone screen so that taps land on real views. Opened screens are read from the
 * application's started-activity queue and polled with until. Server counts are compared with
 * values read before acting, and the like is toggled back afterwards.
 */
package com.callenix.app.hy.home;

import static com.callenix.app.hy.common.StubServerTests.layOut;
import static com.callenix.app.hy.common.StubServerTests.shows;
import static com.callenix.app.hy.common.StubServerTests.tap;
import static com.callenix.app.hy.common.StubServerTests.text;
import static com.callenix.app.hy.common.StubServerTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.callenix.app.hy.LoginManager;
import com.callenix.app.hy.R;
import com.callenix.app.hy.common.ui.SimpleWebViewActivity;
import com.callenix.app.hy.home.model.vo.BannerItem;
import com.callenix.app.hy.home.ui.DynamicDetailsActivity;
import com.callenix.app.hy.home.ui.HomeItemFragment;
import com.callenix.app.hy.home.ui.TopicAreaActivity;
import com.callenix.app.hy.home.ui.adapter.DynamicListAdapter;
import com.callenix.app.hy.login.ui.LoginActivity;
import com.callenix.app.hy.common.ui.TemplateBaseActivity;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.mvp.chatroom.ChatRoomEngine;
import com.callenix.peiwan.mvp.peiwan.ui.PWHomeActivity;
import com.callenix.peiwan.socket.WebSocketManage;
import com.google.gson.JsonObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home feed's banners lead by their type and report the tap; a chat-room one enters the voice room; a row's
 * like and share buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTargetsTest {
    /**
     * Robolectric's application, used here to read activities the feed starts and to grant
     * permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() throws Exception {
        HomeServer.start();
    }

    @Test
    public void bannersOpenTheirTargetByType() throws Exception {
        HomeServer.login("10001");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        DynamicListAdapter feed = feed(host);
        // The banner's fifth argument must come out as the "id" extra of a pw banner, and its
        // sixth as the web_view_url of a link banner. Neither type makes a server call.
        Intent pw = click(feed, new BannerItem("7", "", "", "pw", "10003", ""));
        assertEquals(PWHomeActivity.class.getName(), pw.getComponent().getClassName());
        assertEquals("10003", pw.getStringExtra("id"));
        Intent link = click(feed, new BannerItem("3", "", "", "link", "", "http://h5.webapp.example/new-user"));
        assertEquals(SimpleWebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("http://h5.webapp.example/new-user", link.getStringExtra("web_view_url"));
        // topic and dynamic banners (the seeded 1 and 2) ask the server for their target first
        Intent topic = click(feed, new BannerItem("1", "", "", "topic", "11", ""));
        assertEquals(TopicAreaActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("11", topic.getStringExtra("topic_id"));
        Intent dynamic = click(feed, new BannerItem("2", "", "", "dynamic", "102", ""));
        assertEquals(DynamicDetailsActivity.class.getName(), dynamic.getComponent().getClassName());
        assertEquals("102", dynamic.getStringExtra("id"));
    }

    @Test
    public void aChatRoomBannerAsksForLoginThenWaitsForTheSocket() throws Exception {
        // The chat-room path runs with these two permissions already granted.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        // An empty id leaves no user signed in, so the first tap must open LoginActivity.
        HomeServer.login("");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        feed(host);
        ChatRoomEngine engine = IApp.getInstance().roomEngine;
        WebSocketManage socket = WebSocketManage.getInstance(app);
        // The socket is shut first, so after sign-in the tap finds it down and must wait for it.
        socket.closeConnect();
        tap(bannerPage(host, 3));  // the seeded chat-room banner, of room 501
        Intent[] login = new Intent[1];
        // A one-slot array lets the lambda keep the intent it takes from the queue.
        assertTrue(until(() -> (login[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());

        // signed in while the socket is down: a headless fragment waits for it, then joins the room
        HomeServer.login("10001");
        tap(bannerPage(host, 3));
        // Runs pending transactions so that the headless fragment added by the tap can be found by
        // its tag.
        host.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("CHAT_ROOM_TAG"));
        // the socket comes up (its status alone: a real join would run on into the room, peiwan's part)
        socket.setCurrentStatus(1);
        // The result of until is ignored here; the assertion on the next line reports a failure.
        until(() -> "501".equals(engine.roomId));
        assertEquals("501", engine.roomId);
        host.getSupportFragmentManager().executePendingTransactions();
        // Once the room has been joined, the waiting fragment must have removed itself.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("CHAT_ROOM_TAG"));
        // Closes the room and the socket so that later tests do not start with either open.
        engine.close("");
        socket.closeConnect();
        LoginManager.INSTANCE.setCacheLoginCallback(null);  // the room wait of the signed-out tap
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aTappedBannerIsReportedAndOpensItsTopic() throws Exception {
        HomeServer.login("10001");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        JsonObject banner = HomeServer.start().state.find("home_banners", "id", "1");
        // The click count is missing until the banner has been tapped once, so it starts from 0.
        int clicks = banner.has("clicks") ? banner.get("clicks").getAsInt() : 0;
        feed(host);
        // Each page is walked from 3 down to 0 so that it is laid out and its picture loads; a
        // plain ColorDrawable does not count as a loaded picture. The loop ends on page 0, the
        // seeded topic banner, which is tapped next.
        for (int page = 3; page >= 0; page--) {  // each page shows its picture, the chat-room one (3) too
            ImageView picture = (ImageView) bannerPage(host, page);
            assertTrue(until(() -> picture.getDrawable() != null && !(picture.getDrawable() instanceof ColorDrawable)));
        }
        tap(bannerPage(host, 0));
        Intent[] next = new Intent[1];
        assertTrue(until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(TopicAreaActivity.class.getName(), next[0].getComponent().getClassName());
        // The tap must also be reported, which raises this banner's clicks on the server by one.
        assertTrue(until(() -> banner.get("clicks") != null && banner.get("clicks").getAsInt() == clicks + 1));
    }

    @Test
    public void aRowsLikeButtonChangesItsCountBothWays() throws Exception {
        HomeServer.login("10002");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        JsonObject dynamic = HomeServer.start().state.find("dynamics", "id", "101");
        int likes = dynamic.get("praise_points").getAsInt();
        View row = row(host, feed(host), "今晚五排有人吗");
        assertEquals(String.valueOf(likes), text(row, R.id.home_recommend_item_single_dz_count_tv));
        // The count must change on screen straight away, with no wait, while the server's
        // praise_points is checked by polling.
        row.findViewById(R.id.home_recommend_item_dz_btn).performClick();
        assertEquals(String.valueOf(likes + 1), text(row, R.id.home_recommend_item_single_dz_count_tv));
        assertTrue(until(() -> dynamic.get("praise_points").getAsInt() == likes + 1));
        row.findViewById(R.id.home_recommend_item_dz_btn).performClick();  // and back, as the server was
        assertEquals(String.valueOf(likes), text(row, R.id.home_recommend_item_single_dz_count_tv));
        assertTrue(until(() -> dynamic.get("praise_points").getAsInt() == likes));
    }

    @Test
    public void sharingARowRecordsTheShareAndCountsIt() throws Exception {
        HomeServer.login("10002");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        JsonObject dynamic = HomeServer.start().state.find("dynamics", "id", "101");
        int shares = dynamic.get("share_number").getAsInt();
        View row = row(host, feed(host), "今晚五排有人吗");
        // The share count on the row is polled after the server's count, because the row only
        // updates once the share has been recorded.
        row.findViewById(R.id.home_recommend_item_share_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_hy_weixin_friends_btn).performClick();
        assertTrue(until(() -> dynamic.get("share_number").getAsInt() == shares + 1));
        assertTrue(until(() -> String.valueOf(shares + 1).equals(text(row, R.id.home_recommend_item_share_count_tv))));
    }

    /** The feed's banner turned to page (where a swipe leaves it), laid out on a phone's screen. */
    private static View bannerPage(Host host, int page) {
        ((RecyclerView) host.findViewById(R.id.home_recommend_recycler_view)).scrollToPosition(0);  // back up to it
        // Lays out the top of the list so the banner exists. Its pager is the first child of the
        // banner view.
        layOut(host.getWindow().getDecorView());
        ViewPager pager = (ViewPager) ((ViewGroup) host.findViewById(R.id.home_recommend_vp_banner)).getChildAt(0);
        // Turns the page without animation, then lays out again so the page's position is final.
        pager.setCurrentItem(page, false);
        layOut(host.getWindow().getDecorView());
        // The pager also keeps neighbouring pages laid out, so the one returned is the child that
        // has a visible rectangle on the screen.
        for (int i = 0; i < pager.getChildCount(); i++) if (pager.getChildAt(i).getGlobalVisibleRect(new Rect())) return pager.getChildAt(i);
        throw new AssertionError("no banner page on the screen");
    }

    /** The feed's row at position, laid out on a phone's screen. */
    private static View row(Host host, DynamicListAdapter feed, int position) {
        RecyclerView list = host.findViewById(R.id.home_recommend_recycler_view);
        // Scrolls the list so the row is laid out, then finds its holder by adapter position; the
        // holder is null if the row is not on screen.
        list.scrollToPosition(position);
        for (int frame = 0; frame < 2; frame++) {  // the second frame binds the rows' listeners
            layOut(host.getWindow().getDecorView());
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The feed's row of the dynamic with this text. */
    private static View row(Host host, DynamicListAdapter feed, String content) {
        // Starts at 1 because position 0 holds the banners. The matching row is laid out again
        // before it is returned.
        for (int i = 1; i < feed.getItemCount(); i++) if (shows(row(host, feed, i), content)) return row(host, feed, i);
        throw new AssertionError("no row shows " + content);
    }

    /** A screen of the app's kind holding the first feed tab. */
    public static class Host extends TemplateBaseActivity {
    }

    /** The first feed tab's list, once its first page has come. */
    private static DynamicListAdapter feed(Host host) throws InterruptedException {
        // The tab is given index_id "1" and added with commitNow, so its view exists before list
        // is called.
        HomeItemFragment tab = new HomeItemFragment();
        Bundle args = new Bundle();
        args.putString("index_id", "1");
        tab.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The result of until is ignored; assertNotNull reports the failure with a message.
        until(() -> list(tab) != null);  // none while the loading layout shows
        assertNotNull("the feed did not load", list(tab));
        return list(tab);
    }

    private static DynamicListAdapter list(HomeItemFragment tab) {
        RecyclerView list = tab.getView().findViewById(R.id.home_recommend_recycler_view);
        // Returns null until the list has a DynamicListAdapter, which covers both a missing view
        // and an adapter of another type.
        return list != null && list.getAdapter() instanceof DynamicListAdapter ? (DynamicListAdapter) list.getAdapter() : null;
    }

    /** Taps a banner and returns the screen it opens (waiting for the server where the banner needs it). */
    private Intent click(DynamicListAdapter feed, BannerItem banner) throws InterruptedException {
        // Calls the banner listener directly, without a tap on a view. It then waits for the next
        // started activity, which for topic and dynamic banners comes only after the server
        // replies.
        feed.getOnBannerClickListener().invoke(banner);
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull("nothing opened for " + banner.getBanner_type(), next[0]);
        return next[0];
    }
}
