package com.callenix.peiwan.mvp.chatroom;

import static com.callenix.app.hy.common.StubServerTests.tap;
import static com.callenix.app.hy.common.StubServerTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.callenix.peiwan.Constants;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.PwServer;
import com.callenix.peiwan.mvp.chatroom.adapter.BgMapAdapter;
import com.callenix.peiwan.mvp.chatroom.adapter.RoomMsgAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.BgMapBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.BaseRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.fragment.EmojiFragment;
import com.callenix.peiwan.mvp.chatroom.fragment.PukeFragment;
import com.callenix.peiwan.mvp.chatroom.ui.OrderRoomActivity2;
import com.callenix.peiwan.mvp.chatroom.ui.PlayRoomActivity2;
import com.callenix.peiwan.mvp.chatroom.ui.RoomBgEntryActivity;
import com.callenix.peiwan.mvp.chatroom.ui.RoomSettingActivity;
import com.callenix.peiwan.mvp.chatroom.ui.RoomUserDetailDialogActivity;
import com.callenix.peiwan.mvp.chatroom.ui.SetBgMapActivity;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.stubserver.StubServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Room extras the engine tests leave out: the chat games, a host's seat controls and the room background.
 * The play room 502 has its games, seat countdowns and charm on; user 10002 owns it.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomHostControlsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = PwServer.start();
    }

    /** Rooms 501 and 502 as the run's earlier tests left them: each test starts from the seeded rooms and puts these back. */
    private final JsonObject[] found = new JsonObject[2];

    @Before
    public void logIn() throws Exception {
        RoomTests.logIn("10001", "阿明");
        JsonObject seed;
        try (Reader in = new InputStreamReader(StubServer.class.getResourceAsStream("seed-rooms.json"), "UTF-8")) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (int i = 0; i < 2; i++) {
            found[i] = room(501 + i).deepCopy();
            set(room(501 + i), seed.getAsJsonArray("rooms").get(i).getAsJsonObject());
        }
    }

    @After
    public void leaveTheRoom() {
        RoomTests.leave();
        assertTrue(until(() -> !room(501).get("members").toString().contains("10001") && !room(502).get("members").toString().contains("10001")));
        for (int i = 0; i < 2; i++) set(room(501 + i), found[i]);
    }

    private static void set(JsonObject room, JsonObject to) {
        synchronized (server.state) {
            for (String key : new ArrayList<>(room.keySet())) room.remove(key);
            for (Map.Entry<String, JsonElement> e : to.entrySet()) room.add(e.getKey(), e.getValue().deepCopy());
        }
    }

    /**
     * A line typed in the room's comment bar goes out as a text chat with 发送; seated, this user's comment bar
     * offers the games next to the emoji: rock-paper-scissors and cards; each goes out as a chat of its type (the
     * emoji by name, the others by number).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theGamesGoOutAsChatsOfTheirType() throws Exception {
        FragmentActivity room = RoomTests.enter("502", PlayRoomActivity2.class);
        PwServer.Peer owner = RoomTests.join("10002", "502");
        owner.send("admin_pw_mic", "{\"room_id\":\"502\",\"pw_uid\":\"10001\",\"location\":\"2\"}");
        assertTrue(until(() -> seat(room, 2) != null));

        View bar = openBar(room);
        ((EditText) bar.findViewById(R.id.et_input)).setText("晚上好");
        tap(bar.findViewById(R.id.btn_send));
        assertChat(owner.next("chat"), "text", "晚上好");

        // the first emoji's cell, its name shown, sends it (the shake slot is left out: its echo casts the seat's
        // shake art to a GIF, and the placeholder art is none)
        View cell = emojiCell(openFooter(room, EmojiFragment.class, 0));
        assertEquals("爆灯", ((TextView) cell.findViewById(R.id.tv_name1)).getText().toString());
        tap(cell);
        assertChat(owner.next("chat"), "emoji", "[爆灯]");

        grid(openFooter(room, PukeFragment.class, 1)).performItemClick(null, 0, 0);
        assertChat(owner.next("chat"), "cyclesl", "1");
        grid(openFooter(room, PukeFragment.class, 2)).performItemClick(null, 2, 2);
        assertChat(owner.next("chat"), "card", "3");

        RoomTests.quit("502", owner);
    }

    /** Another user's emoji, shake, dice, rock-paper-scissors and card show in this user's room as their rows. */
    @Test
    public void anotherUsersGamesShowInTheRoom() throws Exception {
        Activity room = RoomTests.enter("502", PlayRoomActivity2.class);
        PwServer.Peer guest = RoomTests.join("10003", "502");
        String[][] sent = {{"emoji", "[爆灯]", "16"}, {"shake", "2", "19"}, {"dice", "5", "11"}, {"cyclesl", "1", "12"}, {"card", "7", "13"}};
        for (String[] m : sent) {
            guest.send("chat", "{\"room_id\":\"502\",\"message\":\"" + m[1] + "\",\"type\":\"" + m[0] + "\",\"bubble\":0}");
            assertTrue(m[0], until(() -> lastShown(room) != null && lastShown(room).getItemType() == Integer.parseInt(m[2])));
            assertEquals(m[1], lastShown(room).content);
        }
        RoomTests.quit("502", guest);
    }

    /**
     * The host mutes a seated user from their member card (as the room's member list opens it): the room
     * shows the seat muted; muted in turn by the owner, this user's own mic button shows it off, until unmuted.
     */
    @Test
    public void theHostMutesASeatedUserAndIsMutedInTurn() throws Exception {
        Activity room = hostOf502();
        PwServer.Peer owner = ownerSeated(room);
        Intent intent = new Intent(room, RoomUserDetailDialogActivity.class).putExtra("roomBean", IApp.getInstance().roomEngine.roomBean)
                .putExtra("memberinfo", seat(room, 1)).putExtra("pos", 1).putExtra("type", 1);
        Activity card = Robolectric.buildActivity(RoomUserDetailDialogActivity.class, intent).setup().get();
        assertTrue(until(() -> "小雨".equals(text(card, R.id.tv_name))));
        assertEquals("设为静音", text(card, R.id.tv_setbimai));
        card.findViewById(R.id.tv_setbimai).performClick();
        assertTrue(owner.next("update_close_mic_user").toString().contains("10002"));
        assertTrue(until(() -> seatView(room, 1).findViewById(R.id.iv_jingyin).getVisibility() == View.VISIBLE));

        owner.send("disable_sendmsg", "{\"room_id\":\"502\",\"op_uid\":\"10001\",\"type\":\"voice\"}");
        assertTrue(until(() -> shownRes(room, R.id.iv_mic) == R.mipmap.laba_jingyin));
        assertEquals(View.VISIBLE, room.findViewById(R.id.iv_host_jingyin).getVisibility());
        owner.send("enable_sendmsg", "{\"room_id\":\"502\",\"op_uid\":\"10001\",\"type\":\"voice\"}");
        owner.send("enable_sendmsg", "{\"room_id\":\"502\",\"op_uid\":\"10002\",\"type\":\"voice\"}");
        assertTrue(until(() -> shownRes(room, R.id.iv_mic) == R.mipmap.laba
                && seatView(room, 1).findViewById(R.id.iv_jingyin).getVisibility() == View.GONE));
        assertEquals("[]", room(502).get("close_mic_member").toString());
        hostDone(owner);
    }

    /**
     * The host sets a seated user's countdown in minutes from their card (the seat counts the seconds down),
     * and clears the seats' charm from the host menu: the seat's charm goes, on the screen and on the server.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theHostSetsASeatCountdownAndClearsTheCharm() throws Exception {
        Map<String, String> rose = PwServer.params("gift_id", "1", "pw_uid", "10002", "number", "2", "room_id", "502");
        assertEquals(1, RetrofitEngine.getInstence().API().sendGift(rose).blockingFirst().getCode());
        Activity room = hostOf502();
        PwServer.Peer owner = ownerSeated(room);
        assertEquals("2", ((TextView) seatView(room, 1).findViewById(R.id.tv_value)).getText().toString());

        ((GridView) room.findViewById(R.id.grid_seat)).performItemClick(null, 0, 0);
        Activity card = Robolectric.buildActivity(RoomUserDetailDialogActivity.class, started(room, RoomUserDetailDialogActivity.class)).setup().get();
        assertTrue(until(() -> "小雨".equals(text(card, R.id.tv_name))));
        assertEquals(View.VISIBLE, card.findViewById(R.id.layout_countdown).getVisibility());
        ((EditText) card.findViewById(R.id.et_countdown)).setText("2");
        tap(card.findViewById(R.id.tv_countdown_confim));
        assertEquals(120, owner.next("mic_countdown").get("10002").getAsInt());
        assertTrue(until(() -> seatView(room, 1).findViewById(R.id.tv_second).getVisibility() == View.VISIBLE));
        String left = ((TextView) seatView(room, 1).findViewById(R.id.tv_second)).getText().toString();
        assertTrue(left, left.matches("1[01][0-9]S|120S"));

        room.findViewById(R.id.layout_host_on_mic).performClick();
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        assertTrue(until(() -> menu.findViewHolderForAdapterPosition(3) != null));
        assertEquals(room.getString(R.string.clear_charm_value), ((TextView) find(menu.findViewHolderForAdapterPosition(3).itemView, TextView.class)).getText().toString());
        menu.findViewHolderForAdapterPosition(3).itemView.performClick();
        owner.next("clear_usercp_success");
        assertTrue(until(() -> seatView(room, 1).findViewById(R.id.tv_value).getVisibility() == View.GONE));
        assertEquals("{}", room(502).get("usercp").toString());
        hostDone(owner);
    }

    /**
     * The owner picks a background from the room settings (the downloaded backgrounds), previews and sets it:
     * the server keeps it, the others in the room are told and this user's room screen shows it.
     */
    @Test
    public void theOwnerSetsTheRoomBackground() throws Exception {
        File dir = new File(Constants.ZIP_FRAME_RESOURCES + "roomimg/");
        assertTrue(dir.mkdirs() || dir.isDirectory());
        png(new File(dir, "bgmap_1.png"), 4);
        png(new File(dir, "bgmap_2.png"), 6);
        Activity room = RoomTests.enter("501", OrderRoomActivity2.class);
        PwServer.Peer guest = RoomTests.join("10003", "501");
        Intent intent = new Intent(room, RoomSettingActivity.class).putExtra("roomInfo", IApp.getInstance().roomEngine.roomBean).putExtra("roomid", "501");
        Activity settings = Robolectric.buildActivity(RoomSettingActivity.class, intent).setup().get();
        settings.findViewById(R.id.tv_setting_room_bg).performClick();
        Activity picker = Robolectric.buildActivity(SetBgMapActivity.class, started(settings, SetBgMapActivity.class)).setup().get();
        RecyclerView grid = picker.findViewById(R.id.recycle_view);
        List<BgMapBean> shown = ((BgMapAdapter) grid.getAdapter()).getData();
        int second = shown.get(0).getPos() == 2 ? 0 : 1;
        assertTrue(until(() -> grid.findViewHolderForAdapterPosition(second) != null));
        grid.findViewHolderForAdapterPosition(second).itemView.performClick();
        Activity preview = Robolectric.buildActivity(RoomBgEntryActivity.class, started(picker, RoomBgEntryActivity.class)).setup().get();
        preview.findViewById(R.id.tv_ok).performClick();
        assertTrue(until(preview::isFinishing));
        assertEquals("2", room(501).getAsJsonObject("room_info").get("room_backgroundimg").getAsString());
        assertTrue(guest.next("user_defined").toString().contains("\"roombgImg\":\"2\""));
        assertTrue(until(() -> background(room).getWidth() == 6));

        RetrofitEngine.getInstence().API().editRoomInfo(PwServer.params("room_id", "501", "room_backgroundimg", "")).blockingFirst();
        RoomTests.quit("501", guest);
    }

    /** The owner names this user a manager of 502; entering, they take its host seat. */
    private static Activity hostOf502() {
        assertEquals(1, RetrofitEngine.getInstence().API().addHost(owner("room_id", "502", "uid", "10001")).blockingFirst().getCode());
        Activity room = RoomTests.enter("502", PlayRoomActivity2.class);
        room.findViewById(R.id.iv_host).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertTrue(until(() -> "10001".equals(room(502).get("preside").getAsString())));
        return room;
    }

    /** The owner joins and takes seat 1. */
    private static PwServer.Peer ownerSeated(Activity room) throws Exception {
        PwServer.Peer owner = RoomTests.join("10002", "502");
        owner.send("up_mic", "{\"room_id\":\"502\",\"location\":\"1\"}");
        assertTrue(until(() -> seat(room, 1) != null && "10002".equals(seat(room, 1).uid)));
        return owner;
    }

    private static void hostDone(PwServer.Peer owner) throws Exception {
        RoomTests.quit("502", owner);
        assertEquals(1, RetrofitEngine.getInstence().API().cancleHost(owner("room_id", "502", "uid", "10001")).blockingFirst().getCode());
    }

    /** The room owner's own request parameters (another phone). */
    private static Map<String, String> owner(String... kv) {
        Map<String, String> map = PwServer.params(kv);
        map.put("token", "pw-10002");
        return map;
    }

    /** Opens the room's comment bar and shows its page (0 emoji, 1 rock-paper-scissors, 2 cards); that page's fragment. */
    private static Fragment openFooter(FragmentActivity room, Class<? extends Fragment> type, int page) {
        View bar = openBar(room);
        tap(bar.findViewById(R.id.iv_left));  // the emoji/card panel in the keyboard's place
        ViewPager pager = bar.findViewById(R.id.view_pager);
        pager.setCurrentItem(page, false);
        String tag = "android:switcher:" + R.id.view_pager + ":" + ((FragmentPagerAdapter) pager.getAdapter()).getItemId(page);  // the pager's own fragment of that page
        Fragment[] found = new Fragment[1];
        assertTrue(type.getSimpleName(), until(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            found[0] = room.getSupportFragmentManager().findFragmentByTag(tag);
            return type.isInstance(found[0]) && found[0].getView() != null;
        }));
        return found[0];
    }

    /** Taps the room's 聊天 and returns the comment bar laid over the room, laid out. */
    private static View openBar(FragmentActivity room) {
        tap(room.findViewById(R.id.layout_comment));
        ViewGroup content = room.findViewById(android.R.id.content);
        View bar = content.getChildAt(content.getChildCount() - 1);
        assertTrue(until(() -> bar.findViewById(R.id.btn_send).getWidth() > 0));
        return bar;
    }

    /** The first cell of the emoji page shown, once the window has laid it out. */
    private static View emojiCell(Fragment emoji) {
        ViewPager pager = emoji.getView().findViewById(R.id.view_pager);
        View[] cell = new View[1];
        assertTrue("the emoji page", until(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            for (int i = 0; i < pager.getChildCount(); i++)
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) cell[0] = pager.getChildAt(i).findViewById(R.id.layout_item1);
            return cell[0] != null && cell[0].getHeight() > 0;
        }));
        return cell[0];
    }

    private static GridView grid(Fragment page) {
        return page.getView().findViewById(R.id.grid_view);
    }

    private static void assertChat(JsonObject chat, String type, String message) {
        assertEquals(type, chat.get("type").getAsString());
        assertEquals(message, chat.get("message").getAsString());
        assertEquals("10001", chat.get("uid").getAsString());
    }

    private static BaseRoomMsgBean lastShown(Activity room) {
        List<BaseRoomMsgBean> shown = ((RoomMsgAdapter) ((RecyclerView) room.findViewById(R.id.recycler_message)).getAdapter()).getData();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    private static MemberInfo seat(Activity room, int location) {
        return (MemberInfo) ((GridView) room.findViewById(R.id.grid_seat)).getAdapter().getItem(location - 1);
    }

    /** The seat as the room's grid draws it now. */
    private static View seatView(Activity room, int location) {
        GridView grid = room.findViewById(R.id.grid_seat);
        return grid.getAdapter().getView(location - 1, null, grid);
    }

    private static int shownRes(Activity room, int id) {
        return shadowOf(((ImageView) room.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static Bitmap background(Activity room) {
        return ((BitmapDrawable) ((ImageView) room.findViewById(R.id.room_background)).getDrawable()).getBitmap();
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View v = find(((ViewGroup) view).getChildAt(i), type);
            if (v != null) return v;
        }
        return null;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Intent started(Activity from, Class<? extends Activity> screen) {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (screen.getName().equals(next.getComponent().getClassName())) return next;
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    private static JsonObject room(int id) {
        return server.state.find("rooms", "room_id", String.valueOf(id));
    }

    /** A downloaded background picture, width x 3 pixels. */
    private static void png(File file, int width) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * In the order room a companion's mic button shows their mic as the room has it: on a seat, on; stepping down
     * closes it, and back on a seat the button shows it off.
     */
    @Test
    public void aCompanionsMicButtonShowsTheMicAsTheRoomHasIt() {
        WebSocketManage.getInstance(RuntimeEnvironment.getApplication()).closeConnect();
        RoomTests.logIn("10003", "陪玩小鹿");
        LoginUtils.getmLoginBean().pw_status = "1";  // a certified companion, as the login answers for 10003
        Activity room = RoomTests.enter("501", OrderRoomActivity2.class);
        GridView seats = room.findViewById(R.id.grid_seat);
        seats.performItemClick(null, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertTrue(until(() -> room.findViewById(R.id.layout_on_mic).getVisibility() == View.VISIBLE));
        assertEquals(R.mipmap.laba, shownRes(room, R.id.iv_mic));
        room.findViewById(R.id.tv_down_mic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertTrue(until(() -> room.findViewById(R.id.layout_off_mic).getVisibility() == View.VISIBLE
                && shownRes(room, R.id.iv_mic) == R.mipmap.laba_jingyin));
        seats.performItemClick(null, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertTrue(until(() -> room.findViewById(R.id.layout_on_mic).getVisibility() == View.VISIBLE));
        assertEquals(R.mipmap.laba_jingyin, shownRes(room, R.id.iv_mic));
    }
}
