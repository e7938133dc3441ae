/*
 * Drives the marry and play room screens under Robolectric against a stub server that records
 * every gift in its room_gift_log list, and checks that list, read under the state's lock, against
 * what the screens show. Each test logs in as 10003 before it runs and leaves the room after it.
 * In between it enters a room and seats a second connection (Peer) with up_mic. It waits until the
 * app's room engine sees that seat, then opens the gift panel and sends. Every wait polls with
 * PwServer.waitUntil, often idling the main looper or laying out the window inside the poll so
 * that timers, animations and layout move forward.
 */
package com.callenix.peiwan.mvp.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.callenix.app.hy.common.StubServerTests.layOut;
import static com.callenix.app.hy.common.StubServerTests.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.callenix.app.hy.common.StubServerTests;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.PwServer;
import com.callenix.peiwan.mvp.chatroom.bean.GiftListBean;
import com.callenix.peiwan.mvp.chatroom.ui.GiftDialogActivity;
import com.callenix.peiwan.mvp.chatroom.ui.MarryRoomActivity;
import com.callenix.peiwan.mvp.chatroom.ui.PlayRoomActivity2;
import com.callenix.peiwan.mvp.chatroom.widget.GiftDoubleHitLayout;
import com.callenix.peiwan.mvp.chatroom.widget.GiftDoubleHitView;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.stubserver.State;
import com.callenix.stubserver.StubServer;
import com.google.gson.JsonObject;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The gift combo in the marry room (503) and the seats' charm in the play room (502): user 10003 on the app gives to 10002, another phone, seated. */
@RunWith(RobolectricTestRunner.class)
public class GiftComboTest {
    /**
     * One server for the whole class, started once; its state carries over between tests, so gift
     * counts are taken relative to what is already logged, never from zero.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = PwServer.start();
    }

    @Before
    public void logIn() {
        // The name given here is the one the banner must later show as the giver.
        RoomTests.logIn("10003", "陪玩小鹿");
    }

    @After
    public void leave() {
        // Runs even when a test fails, so the next test never starts inside a room.
        RoomTests.leave();
    }

    /**
     * A gift to one seat from the panel starts a combo; each tap of the combo button gives one more under the
     * first gift's order; once the combo's time runs out (not before) the server is told it ended, on that order.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aComboEndsOnItsFirstOrderWhenItsTimeRunsOut() throws Exception {
        MarryRoomActivity room = RoomTests.enter("503", MarryRoomActivity.class);
        PwServer.Peer peer = new PwServer.Peer("10002");
        peer.send("join_room", "{\"room_id\":\"503\"}");
        peer.send("up_mic", "{\"room_id\":\"503\"}");
        // The app hears of the seat over the room's socket, after the send; choosing seats in the
        // panel before mic_member holds 10002 would leave out the seated user.
        PwServer.waitUntil(() -> IApp.getInstance().roomEngine.roomBean.mic_member.containsValue("10002"), "10002 seated");
        // The log index where this test's gifts begin: the panel's gift lands at sent, and the two
        // combo taps at sent + 1 and sent + 2.
        int sent = count();
        GiftDialogActivity panel = openPanel();
        panel.findViewById(R.id.layout_allmai).performClick();
        RoomTests.pickGift(panel, "玫瑰");
        ((EditText) panel.findViewById(R.id.tv_addnum)).setText("1");
        panel.findViewById(R.id.tv_ds).performClick();
        // The first gift's record is read right after, so the test relies on the panel finishing
        // only once the send has gone through.
        PwServer.waitUntil(panel::isFinishing, "the gift sent");
        // This orderid is what each combo tap must carry as combo_orderid, and the record on which
        // the end is marked.
        String order = State.str(gift(sent), "orderid");

        View combo = comboButton(room);
        assertEquals(View.VISIBLE, combo.getVisibility());
        // the banner's row (GiftDoubleHitLayout's slot) shows who gave to whom: each name whole, on the row
        View row = ((ViewGroup) inRoom(room, GiftDoubleHitLayout.class)).getChildAt(0);
        TextView from = row.findViewById(R.id.tv_from), to = row.findViewById(R.id.tv_get);
        PwServer.waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);  // it slides in
            layOut(room.getWindow().getDecorView());
            // Both names must be whole and must read exactly as given, so a name clipped by the
            // row or by the screen edge fails the poll.
            return whole(from) && whole(to) && "陪玩小鹿".contentEquals(from.getText()) && "小雨".contentEquals(to.getText());
        }, "the banner's names");
        combo.performClick();
        combo.performClick();
        // Two taps plus the panel's gift make three records; with sent = 5 they are at 5, 6 and 7.
        PwServer.waitUntil(() -> count() == sent + 3, "the combo's gifts");
        assertEquals(order, State.str(gift(sent + 1), "combo_orderid"));
        assertEquals(order, State.str(gift(sent + 2), "combo_orderid"));
        // The looper has not been idled past the combo's timer since the taps, so the end must not
        // be recorded yet.
        assertFalse(ended(order));  // no time has passed
        PwServer.waitUntil(() -> {
            // Each poll moves the main looper on by one second of virtual time, so the combo's
            // timer fires without any real waiting.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return ended(order);
        }, "the combo's end");
        RoomTests.quit("503", peer);
    }

    /**
     * In the play room (502, its charm shown), a gift from the panel to a seat shows on that seat as its new
     * charm, the server's count of it.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aGiftShowsAsTheSeatsCharm() throws Exception {
        PlayRoomActivity2 room = RoomTests.enter("502", PlayRoomActivity2.class);
        PwServer.Peer peer = RoomTests.join("10002", "502");
        peer.send("up_mic", "{\"room_id\":\"502\"}");
        PwServer.waitUntil(() -> IApp.getInstance().roomEngine.roomBean.mic_member.containsValue("10002"), "10002 seated");
        // mic_member maps each seat number, as a string key, to the uid on it; the loop keeps the
        // key whose value is 10002.
        int seat = 0;
        for (java.util.Map.Entry<String, String> e : IApp.getInstance().roomEngine.roomBean.mic_member.entrySet())
            if ("10002".equals(e.getValue())) seat = Integer.parseInt(e.getKey());
        long charm;
        // The server's threads change its state, so it is read under its lock; usercp maps a uid
        // to its charm, and a missing uid counts as 0.
        synchronized (server.state) {
            JsonObject cp = server.state.find("rooms", "room_id", "502").getAsJsonObject("usercp");
            charm = cp.has("10002") ? cp.get("10002").getAsLong() : 0;
        }
        Intent[] started = new Intent[1];  // the gift button opens the panel once the room has its gift list
        PwServer.waitUntil(() -> {
            tap(room.findViewById(R.id.img_gift));
            // A tap that starts nothing is tried again; the first Intent started is kept so the
            // panel opens with what the room passed.
            return (started[0] = shadowOf(room).getNextStartedActivity()) != null;
        }, "the gift panel");
        GiftDialogActivity panel = RoomTests.open(GiftDialogActivity.class, RoomTests.delivered(started[0]));
        assertTrue(RoomTests.overTheRoom(panel));
        RoomTests.pickGift(panel, "玫瑰");
        RecyclerView seats = panel.findViewById(R.id.recycle_mai);
        View row = null;  // the seat's row, labelled with its number
        for (int i = 0; i < seats.getChildCount(); i++)
            if ((seat + "麦").contentEquals(((TextView) seats.getChildAt(i).findViewById(R.id.tv_mai)).getText())) row = seats.getChildAt(i);
        tap(row.findViewById(R.id.mai_head));
        ((EditText) panel.findViewById(R.id.tv_addnum)).setText("2");
        tap(panel.findViewById(R.id.tv_ds));
        PwServer.waitUntil(panel::isFinishing, "the gift sent");
        GridView grid = room.findViewById(R.id.grid_seat);
        // The seat grid puts seat 1 at child 0, so seat 2 is child 1.
        int at = seat - 1;
        PwServer.waitUntil(() -> {
            layOut(room.getWindow().getDecorView());
            TextView value = grid.getChildAt(at).findViewById(R.id.tv_value);
            // Two roses add 2 to the charm read before sending (5 becomes 7), and the value must
            // also be on screen, not merely set.
            return value.isShown() && String.valueOf(charm + 2).contentEquals(value.getText());
        }, "the seat's charm");
        RoomTests.quit("502", peer);
    }

    /** The gift panel over the room, as its gift button opens it (the button's gif needs a native library). */
    private static GiftDialogActivity openPanel() {
        // Fetches the list the room itself would pass to the panel, with the same room_id and
        // g_type.
        GiftListBean gifts = RetrofitEngine.getInstence().API().getChatRoomGiftNew(
                PwServer.params("g_type", "3", "source", "android", "room_id", "503")).blockingFirst().getData();
        // The panel reads its gifts and the room's seats from these extras.
        Intent intent = new Intent().putExtra("love", "1").putExtra("gift", gifts).putExtra("roomBean", IApp.getInstance().roomEngine.roomBean);
        return RoomTests.open(GiftDialogActivity.class, intent);
    }

    private static View comboButton(Activity room) {
        // The combo button is the GiftDoubleHitView laid over the room's content.
        return inRoom(room, GiftDoubleHitView.class);
    }

    /** The view of that class DoubleHitAnim lays over the room (the combo button, the banners). */
    private static View inRoom(Activity room, Class<? extends View> type) {
        // Only direct children of the content frame are searched, and the first match is returned;
        // a miss fails the test.
        ViewGroup content = room.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++)
            if (type.isInstance(content.getChildAt(i))) return content.getChildAt(i);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Whether the whole of view is seen, shown with its full size inside its parents. */
    private static boolean whole(View view) {
        Rect seen = new Rect();
        // Width and height must both equal the clipped visible rectangle, so any part cut off
        // fails; width > 0 keeps a view that was never laid out from matching with an empty
        // rectangle.
        return view.isShown() && view.getGlobalVisibleRect(seen) && view.getWidth() > 0
                && seen.width() == view.getWidth() && seen.height() == view.getHeight();
    }

    private static int count() {
        synchronized (server.state) {
            // Counts every gift the server has logged, from all tests so far.
            return server.state.list("room_gift_log").size();
        }
    }

    private static JsonObject gift(int i) {
        synchronized (server.state) {
            // i indexes the whole log, so this test's gifts start at its own sent.
            return server.state.list("room_gift_log").get(i).getAsJsonObject();
        }
    }

    private static boolean ended(String order) {
        synchronized (server.state) {
            // combo_end is looked for on the record found by the first gift's orderid, not on the
            // combo taps' records.
            return "1".equals(State.str(server.state.find("room_gift_log", "orderid", order), "combo_end"));
        }
    }

    /** The gift panel's 背包: 3 roses in the backpack, 2 given to a seat: the combo's next tap (2 more) is refused, none sent. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aBackpackGiftsComboGivesNoMoreThanTheBackpackHolds() throws Exception {
        // Finds 10003's backpack entry for gift 1; if there is none, one is made from the
        // turntable prize for that gift, without its weight, and added to bags.
        JsonObject roses = null;
        int had;
        synchronized (server.state) {
            for (com.google.gson.JsonElement e : server.state.list("bags"))
                if ("10003".equals(State.str(e.getAsJsonObject(), "uid")) && "1".equals(State.str(e.getAsJsonObject(), "gift_id"))) roses = e.getAsJsonObject();
            if (roses == null) {
                roses = server.state.find("turntable_prizes", "gift_id", "1").deepCopy();
                roses.remove("weight");
                roses.addProperty("uid", "10003");
                roses.addProperty("num", 0);
                server.state.list("bags").add(roses);
            }
            // The count found is kept in had for the restore at the end, and the backpack is then
            // set to exactly 3.
            had = roses.get("num").getAsInt();
            roses.addProperty("num", 3);
        }
        MarryRoomActivity room = RoomTests.enter("503", MarryRoomActivity.class);
        PwServer.Peer peer = new PwServer.Peer("10002");
        peer.send("join_room", "{\"room_id\":\"503\"}");
        peer.send("up_mic", "{\"room_id\":\"503\"}");
        PwServer.waitUntil(() -> IApp.getInstance().roomEngine.roomBean.mic_member.containsValue("10002"), "10002 seated");
        int sent = count();
        GiftDialogActivity panel = openPanel();
        View screen = panel.getWindow().getDecorView();
        tap(panel.findViewById(R.id.layout_bag));
        PwServer.waitUntil(() -> {
            layOut(screen);  // the pager makes its pages
            ShadowLooper.idleMainLooper();
            layOut(screen);  // and the pages their rows
            // The backpack shows the gift with its count, 玫瑰X3, once the page rows are bound.
            return StubServerTests.shows(screen, "玫瑰X3");
        }, "the roses in the backpack");
        panel.findViewById(R.id.layout_allmai).performClick();
        RoomTests.pickGift(panel, "玫瑰X3");
        ((EditText) panel.findViewById(R.id.tv_addnum)).setText("2");
        panel.findViewById(R.id.tv_ds).performClick();
        PwServer.waitUntil(panel::isFinishing, "the gift sent");
        // 3 in the backpack less the 2 given leaves 1, so the combo's next tap, worth 2 more, must
        // be refused.
        PwServer.waitUntil(() -> count() == sent + 1, "the gift's record");
        comboButton(room).performClick();
        // The refusal reaches the user as the room's error bar, naming the backpack shortfall.
        assertEquals("背包礼物数量不足！", RoomTests.errorBar(room));
        // Still just the one record: the refused tap sent nothing to the server.
        assertEquals(sent + 1, count());
        RoomTests.quit("503", peer);
        synchronized (server.state) {  // the backpack as found, for the run's other tests
            roses.addProperty("num", had);
        }
    }
}
