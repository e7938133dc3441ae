package com.callenix.peiwan.mvp.chatroom;

import static com.callenix.app.hy.common.StubServerTests.clickText;
import static com.callenix.app.hy.common.StubServerTests.tap;
import static com.callenix.app.hy.common.StubServerTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.callenix.peiwan.mvp.accusation.ui.AccusationActivity;
import com.callenix.peiwan.mvp.chatroom.floatwindow.FloatManager;
import org.robolectric.shadows.ShadowSettings;
import com.callenix.peiwan.mvp.chatroom.bean.HostOperLogBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomListBean;
import com.callenix.peiwan.mvp.chatroom.bean.SetHostBean;
import com.callenix.peiwan.mvp.chatroom.contract.RoomListContract;
import com.callenix.peiwan.mvp.chatroom.presenter.RoomListPresenter;
import com.callenix.peiwan.mvp.chatroom.ui.ChatRoomListChildFragment;
import com.callenix.peiwan.mvp.chatroom.ui.ChatRoomListFragment;
import com.callenix.app.hy.common.StubServerTests;
import com.callenix.peiwan.mvp.chatroom.ui.HostOperRecordActivity;
import com.callenix.peiwan.mvp.chatroom.ui.RoomSettingActivity;
import com.callenix.peiwan.mvp.chatroom.ui.RoomUserDetailDialogActivity;
import com.callenix.peiwan.mvp.chatroom.ui.SetRoomNameActivity;
import com.callenix.peiwan.mvp.chatroom.ui.SingleDialogActivity;
import com.callenix.peiwan.mvp.chatroom.ui.SingleRecordActivity;
import com.callenix.peiwan.mvp.chatroom.bean.SingleRecordBean;
import com.callenix.peiwan.mvp.chatroom.ui.SettingHostActivity;
import com.callenix.peiwan.mvp.chatroom.view.SetRoomPasswordDialog;
import com.callenix.peiwan.mvp.PwServer;
import com.callenix.peiwan.mvp.detail.ui.PlaceOrderActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import org.robolectric.shadows.ShadowDialog;
import java.util.ArrayList;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import androidx.recyclerview.widget.RecyclerView;
import com.callenix.peiwan.mvp.chatroom.adapter.RoomMsgAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import com.blankj.utilcode.util.ActivityUtils;
import com.callenix.peiwan.mvp.chatroom.view.RoomInputPasswordDialog;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.ui.MarryRoomActivity;
import com.callenix.peiwan.mvp.chatroom.ui.OrderRoomActivity2;
import com.callenix.peiwan.mvp.chatroom.ui.PlayRoomActivity2;
import com.callenix.peiwan.mvp.chatroom.ui.RadioRoomActivity;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.mvp.chatroom.bean.GiftSuccessBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.TextRoomMsgBean;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.response.ModelResponse;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.stubserver.StubServer;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Voice rooms against the stand-in server: user 10001 runs the app's ChatRoomEngine over its socket; user 10002
 * is a second client on the same server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatRoomEngineTest {
    private static StubServer server;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.shared();
    }

    @Before
    public void logIn() {
        app = RuntimeEnvironment.getApplication();  // HYApplication has started the module (IApp.init)
        RoomTests.logIn("10001", "阿明");
    }

    @After
    public void leaveTheRoom() {
        RoomTests.leave();
    }

    /**
     * Entering (check, voice token, members, join_room); the room type picks the screen, which shows the
     * room with no error bar; entering another room leaves the first; a room the server does not know ends the join.
     */
    @Test
    public void enteringARoomOpensTheScreenOfItsType() {
        Activity order = RoomTests.enter("501", OrderRoomActivity2.class);
        assertEquals("点单大厅", title(order));
        assertNull(RoomTests.errorBar(order));
        Activity play = RoomTests.enter("502", PlayRoomActivity2.class);
        assertEquals("开黑娱乐", title(play));
        assertNull(RoomTests.errorBar(play));
        assertFalse(members("501").contains("10001"));
        Activity marry = RoomTests.enter("503", MarryRoomActivity.class);
        assertEquals("心动交友", title(marry));
        assertNull(RoomTests.errorBar(marry));
        assertNull(RoomTests.errorBar(RoomTests.enterRadioRoom()));

        ChatRoomEngine engine = IApp.getInstance().roomEngine;
        assertTrue(engine.joinRoom("599", false));
        assertTrue(until(() -> !engine.isRunning() && "".equals(engine.roomId)));
    }

    /**
     * The play room shows its ID and who is in it; another user joins (one more online),
     * chats and takes seat 1, and this user's screen shows each (the chat line in the room's chat list, on a phone's screen); this user queues for a seat by the button, behind no one and ahead of a later user, the host seats them
     * from the queue; seated, they mute their mic and leave the seat.
     */
    @Test
    public void twoUsersInARoomSeeEachOthersChatSeatsAndQueue() throws Exception {
        Activity room = RoomTests.enter("502", PlayRoomActivity2.class);
        ChatRoomEngine engine = IApp.getInstance().roomEngine;
        assertEquals("502", text(room, R.id.tv_room_id));
        int online = server.state.find("rooms", "room_id", "502").getAsJsonArray("members").size();
        assertEquals(String.valueOf(online), text(room, R.id.tv_num));
        PwServer.Peer host = new PwServer.Peer("10002");
        host.send("join_room", "{\"room_id\":\"502\"}");
        assertTrue(until(() -> String.valueOf(online + 1).equals(text(room, R.id.tv_num))));
        host.send("chat", "{\"room_id\":\"502\",\"message\":\"大家好\",\"type\":\"text\",\"bubble\":0}");
        assertTrue(until(() -> lastShown(room) instanceof TextRoomMsgBean));
        assertTrue("the line on the screen", until(() -> lineOnScreen(room, "大家好")));
        host.send("up_mic", "{\"room_id\":\"502\",\"location\":\"1\"}");
        assertTrue(until(() -> seat(room, 1) != null && "10002".equals(seat(room, 1).uid)));

        room.findViewById(R.id.tv_shangmai).performClick();
        PwServer.Peer later = new PwServer.Peer("10003");
        later.send("join_room", "{\"room_id\":\"502\"}");
        assertTrue(until(() -> engine.roomBean.member_list.containsKey("10003")));
        later.send("add_audition", "{\"room_id\":\"502\"}");
        assertTrue(until(() -> queue("502").contains("10003")));
        assertEquals("[\"10001\",\"10003\"]", queue("502"));
        host.send("admin_pw_mic", "{\"room_id\":\"502\",\"pw_uid\":\"10001\",\"location\":\"2\"}");
        assertTrue(until(() -> seat(room, 2) != null && "10001".equals(seat(room, 2).uid)));
        assertEquals("[\"10003\"]", queue("502"));
        // on the seat: muting my mic, then leaving the seat
        room.findViewById(R.id.iv_mic).performClick();
        assertTrue(host.next("update_close_mic_user").toString().contains("10001"));
        ShadowLooper.idleMainLooper();
        room.findViewById(R.id.tv_down_mic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertTrue(until(() -> seat(room, 2) == null));
        // a user who is not a manager may not seat anyone
        later.send("admin_pw_mic", "{\"room_id\":\"502\",\"pw_uid\":\"10003\",\"location\":\"3\"}");
        later.next("mic_operate_fail");
        host.close();
        later.close();
    }

    /** A manager kicks a user out of the room; the kicked user's room ends. */
    @Test
    public void aKickedUserLeavesTheRoom() throws Exception {
        RoomTests.enter("502", PlayRoomActivity2.class);
        ChatRoomEngine engine = IApp.getInstance().roomEngine;
        PwServer.Peer host = RoomTests.join("10002", "502");
        host.send("admin_kick", "{\"room_id\":\"502\",\"to_uid\":\"10001\"}");
        assertTrue(until(() -> !engine.isRunning()));
        assertFalse(members("502").contains("10001"));
        RoomTests.quit("502", host);  // out of the room, as found
    }

    /**
     * Back minimises the room to the floating window; tapping it reopens the room's screen, whose 在线 counts
     * who came and went meanwhile (in a second room: one met in the first comes too); its close leaves the room.
     */
    @Test
    public void backMinimisesTheRoomToTheFloatingWindow() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        PwServer.Peer guest = RoomTests.join("10002", "501");
        RoomTests.enter("501", OrderRoomActivity2.class);
        Activity room = RoomTests.enter("502", PlayRoomActivity2.class);
        room.onBackPressed();
        assertTrue(room.isFinishing());
        ChatRoomEngine engine = IApp.getInstance().roomEngine;
        assertTrue(engine.isRunning());
        RoomTests.quit("502", RoomTests.join("10003", "502"));
        guest.send("join_room", "{\"room_id\":\"502\"}");
        assertTrue(until(() -> engine.roomBean.member_list.containsKey("10002")));  // told after 10003 came and went
        View window = (View) RoomTests.field(FloatManager.class, "touchLayout").get(FloatManager.getManager());
        View body = window.findViewById(R.id.image_owner_header);  // the window's body, not its close button
        float x = body.getLeft() + body.getWidth() / 2f, y = body.getTop() + body.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        ActivityController<PlayRoomActivity2> reopened = Robolectric.buildActivity(PlayRoomActivity2.class, RoomTests.delivered(started(PlayRoomActivity2.class))).setup();
        Activity again = reopened.get();
        assertEquals(String.valueOf(server.state.find("rooms", "room_id", "502").getAsJsonArray("members").size()), text(again, R.id.tv_num));
        again.onBackPressed();
        RoomTests.quit("502", guest);
        window.findViewById(R.id.image_window_close).performClick();
        assertFalse(IApp.getInstance().roomEngine.isRunning());
        assertTrue(until(() -> !members("502").contains("10001")));
        reopened.pause().stop().destroy();  // as a phone ends a finished screen (else it keeps listening to the message bus in later tests)
    }

    /** Closing the room screen quits the room on the server. */
    @Test
    public void closingTheScreenQuitsTheRoom() {
        Activity room = RoomTests.enter("502", PlayRoomActivity2.class);
        assertTrue(members("502").contains("10001"));
        room.findViewById(R.id.iv_close).performClick();
        assertTrue(room.isFinishing());
        assertTrue(until(() -> !members("502").contains("10001")));
    }

    /**
     * The host locks seat 3 from its member card; the room menu's settings lead to the operation
     * log, which lists the lock under the host's name, and to the managers, which list the host, add one by uid
     * and take them back.
     */
    @Test
    public void theHostLocksASeatAndTheOperationLogListsIt() throws Exception {
        Activity room = RoomTests.enter("501", OrderRoomActivity2.class);
        PwServer.Peer guest = RoomTests.join("10002", "501");
        room.findViewById(R.id.iv_host).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        guest.next("emcee_mic");
        guest.send("up_mic", "{\"room_id\":\"501\",\"location\":\"3\"}");
        assertTrue(until(() -> seat(room, 3) != null));
        ((GridView) room.findViewById(R.id.grid_seat)).performItemClick(null, 2, 2);
        Activity cardScreen = open(RoomUserDetailDialogActivity.class);
        assertTrue(until(() -> "小雨".equals(text(cardScreen, R.id.tv_name))));
        tap(cardScreen.findViewById(R.id.tv_setbimai));
        assertTrue(until(() -> "[\"3\"]".equals(server.state.find("rooms", "room_id", "501").get("close_mic_location").toString())));

        tap(room.findViewById(R.id.tv_more));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "房间设置");
        Activity settings = open(RoomSettingActivity.class);
        settings.findViewById(R.id.tv_setting_oper_record).performClick();
        Activity log = open(HostOperRecordActivity.class);
        assertTrue(until(() -> !shownRows(log, R.id.recycler_view).isEmpty()));
        ((EditText) log.findViewById(R.id.et_search)).setText("锁定麦位");  // searched by the operation
        log.findViewById(R.id.img_search).performClick();
        assertTrue(until(() -> shownRows(log, R.id.recycler_view).size() == 1
                && "锁定麦位".equals(((HostOperLogBean) shownRows(log, R.id.recycler_view).get(0)).getType())));
        assertEquals("阿明", ((HostOperLogBean) shownRows(log, R.id.recycler_view).get(0)).getNickname());

        settings.findViewById(R.id.tv_setting_host).performClick();
        Activity managers = open(SettingHostActivity.class);
        assertTrue(until(() -> shownRows(managers, R.id.sethost_rcy).size() == 1));
        assertEquals(10001, ((SetHostBean) shownRows(managers, R.id.sethost_rcy).get(0)).getUid());
        // a new manager by uid, then taken back
        clickText(managers.getWindow().getDecorView(), managers.getString(R.string.add));
        ShadowLooper.idleMainLooper();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_phone)).setText("10003");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        assertTrue(until(() -> shownRows(managers, R.id.sethost_rcy).size() == 2));
        RecyclerView rows = managers.findViewById(R.id.sethost_rcy);
        assertTrue(until(() -> rows.findViewHolderForAdapterPosition(1) != null));
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sethost_item_cz).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        assertTrue(until(() -> !server.state.find("rooms", "room_id", "501").get("managers").toString().contains("10003")));

        guest.close();
    }

    /** In the order room, a user takes the free boss seat from the seat grid and leaves it again. */
    @Test
    public void aUserTakesAndLeavesTheBossSeat() {
        Activity room = RoomTests.enter("501", OrderRoomActivity2.class);
        GridView seats = room.findViewById(R.id.grid_seat);
        seats.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertTrue(until(() -> seat(room, 1) != null && "10001".equals(seat(room, 1).uid)));
        seats.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertTrue(until(() -> seat(room, 1) == null));
    }

    /** Following and reporting a room from its screen; the room lists: all, of a tag, the ones I follow (a pull on it while empty ends). */
    @Test
    @SuppressWarnings("unchecked")
    public void followingARoomPutsItInMyList() {
        // the lists' 关注 page while no room is followed: a pull there ends
        FragmentActivity before = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        before.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChatRoomListFragment()).commitNow();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) before.findViewById(R.id.indicator_view)).getChildAt(0);
        ViewPager pages = before.findViewById(R.id.view_pager);
        int[] tagLoads = {0};  // the lists' two first loads (the lazy start and onResume) each set new tabs and pages
        pages.addOnAdapterChangeListener((pager, old, adapter) -> tagLoads[0]++);
        assertTrue(until(() -> {
            StubServerTests.layOut(before.getWindow().getDecorView());
            if (tabs.getChildCount() > 1 && pages.getCurrentItem() != 0) tap(tabs.getChildAt(0));  // 关注 (again, if a late first load turned the lists back to their first tag)
            return tagLoads[0] == 2 && pages.getCurrentItem() == 0 && rows(before).isEmpty();
        }));
        SmartRefreshLayout follows = before.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().stream()
                .filter(tab -> "0".equals(tab.getArguments().getString("position"))).findFirst().get().getView().findViewById(R.id.refresh_layout);
        StubServerTests.drag(follows, 300);
        assertEquals(RefreshState.Refreshing, follows.getState());
        assertTrue(until(() -> follows.getState() == RefreshState.None));

        Activity room = RoomTests.enter("502", PlayRoomActivity2.class);
        room.findViewById(R.id.tv_collect).performClick();
        assertTrue(until(() -> server.state.find("rooms", "room_id", "502").get("collected").toString().contains("10001")));

        tap(room.findViewById(R.id.tv_more));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报房间");
        assertEquals("502", started(AccusationActivity.class).getStringExtra("room_id"));

        List<Object[]> calls = new ArrayList<>();
        RoomListPresenter lists = new RoomListPresenter(PwServer.view(RoomListContract.RoomListView.class, calls));
        lists.tagsRefresh(PwServer.params("tag_id", "2", "page", "1"));
        assertEquals("开黑娱乐", ((List<RoomListBean>) PwServer.await(calls, "refreshSuccess", "refreshFail")[1]).get(0).getRoom_name());
        lists.attenRefresh(PwServer.params("page", "1"));
        List<RoomListBean> followed = (List<RoomListBean>) PwServer.await(calls, "refreshSuccess", "refreshFail")[1];
        assertEquals(1, followed.size());
        assertEquals(502, followed.get(0).getRoom_id());
        // the lists' screen opens on every room, each row with its heat and online count
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChatRoomListFragment()).commitNow();
        assertTrue(until(() -> rows(host).contains(listed("501")) && rows(host).contains(listed("502"))));
    }

    /** A room's row in the lists as the server has it: ID, heat and online count. */
    private static String listed(String roomId) {
        JsonObject room = server.state.find("rooms", "room_id", roomId);
        String heat = com.callenix.stubserver.State.str(room, "hot_score");
        return "ID:" + roomId + " 热度 " + (heat.isEmpty() ? "0" : heat) + " 在线 " + room.getAsJsonArray("members").size();
    }

    /** The texts of the rows the lists' current tab shows (laid out at a phone's size), a row's joined by spaces. */
    private static String rows(FragmentActivity host) {
        StubServerTests.layOut(host.getWindow().getDecorView());
        Fragment lists = host.getSupportFragmentManager().getFragments().get(0);
        int shown = ((ViewPager) lists.getView().findViewById(R.id.view_pager)).getCurrentItem();
        StringBuilder out = new StringBuilder();
        for (Fragment tab : lists.getChildFragmentManager().getFragments()) {
            if (!(tab instanceof ChatRoomListChildFragment) || !String.valueOf(shown).equals(tab.getArguments().getString("position"))) continue;
            RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
            for (int i = 0; i < list.getChildCount(); i++) out.append(texts(list.getChildAt(i))).append(" |");
        }
        return out.toString();
    }

    private static String texts(View v) {
        if (v instanceof TextView) return v.isShown() ? " " + ((TextView) v).getText() : "";
        StringBuilder out = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    /**
     * The host renames the room from its settings and sets its notice and greeting there; the room's screens
     * get the change, and a password set from the room menu is asked of the next user to enter.
     */
    @Test
    public void theHostRenamesTheRoomAndSetsItsNoticeGreetingAndPassword() throws Exception {
        Activity room = RoomTests.enter("501", OrderRoomActivity2.class);
        PwServer.Peer guest = RoomTests.join("10002", "501");
        Intent intent = new Intent(app, RoomSettingActivity.class).putExtra("roomid", "501");
        Activity settings = Robolectric.buildActivity(RoomSettingActivity.class, intent).setup().get();
        settings.findViewById(R.id.tv_setting_room_name).performClick();
        rename(open(SetRoomNameActivity.class), "周末点单");
        assertTrue(until(() -> "周末点单".equals(title(room))));
        assertTrue(guest.next("user_defined").toString().contains("\"roomName\":\"周末点单\""));

        settings.findViewById(R.id.tv_setting_room_notice).performClick();
        rename(open(SetRoomNameActivity.class), "周末八折");
        assertTrue(guest.next("user_defined").toString().contains("\"roomNotice\":\"周末八折\""));
        assertEquals("周末八折", server.state.find("rooms", "room_id", "501").getAsJsonObject("room_info").get("notice").getAsString());
        settings.findViewById(R.id.tv_setting_room_greeting).performClick();
        rename(open(SetRoomNameActivity.class), "欢迎光临");
        settings.finish();
        assertTrue(guest.next("user_defined").toString().contains("\"welcomeString\":\"欢迎光临\""));
        assertEquals("欢迎光临", server.state.find("rooms", "room_id", "501").getAsJsonObject("room_info").get("room_greeting").getAsString());

        tap(room.findViewById(R.id.tv_more));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "设置房间密码");
        typeCode(SetRoomPasswordDialog.class, "2468");
        assertTrue(until(() -> "2468".equals(server.state.find("rooms", "room_id", "501").getAsJsonObject("room_info").get("password").getAsString())));
        guest.send("check_the_room", "{\"room_id\":\"501\"}");
        assertEquals("1", guest.next("check_the_room").get("is_password").getAsString());
        // and back as it was (the server is shared by the run's tests): password off from the menu, name, notice, greeting
        // the menu offers the cancel once the app has the server's answer (on its main thread)
        assertTrue(until(() -> {
            tap(room.findViewById(R.id.tv_more));
            return clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消房间密码");
        }));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertTrue(until(() -> server.state.find("rooms", "room_id", "501").getAsJsonObject("room_info").get("password").getAsString().isEmpty()));
        rename(setRoomName(1), "点单大厅");
        rename(setRoomName(2), "文明聊天");
        rename(setRoomName(3), "欢迎来到点单大厅");
        guest.close();
    }

    private Activity setRoomName(int type) {
        Intent intent = new Intent(app, SetRoomNameActivity.class).putExtra("roomInfo", "501").putExtra("type", type);
        return Robolectric.buildActivity(SetRoomNameActivity.class, intent).setup().get();
    }

    private void rename(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.et_title)).setText(text);
        screen.findViewById(R.id.tv_btnok).performClick();
        assertTrue(until(screen::isFinishing));
    }

    /** A companion's card in the room shows them; following from it counts one more fan, unfollowing undoes it; ordering opens the order page. */
    @Test
    public void aMemberCardFollowsAndOrdersItsUser() {
        RoomTests.enter("502", PlayRoomActivity2.class);
        Intent intent = new Intent(app, RoomUserDetailDialogActivity.class)
                .putExtra("roomBean", IApp.getInstance().roomEngine.roomBean).putExtra("uid", "10003");
        Activity card = Robolectric.buildActivity(RoomUserDetailDialogActivity.class, intent).setup().get();
        assertTrue(until(() -> "陪玩小鹿".equals(text(card, R.id.tv_name))));
        for (int hostOnly : new int[]{R.id.tv_setbimai, R.id.tv_setxiamai, R.id.tv_countdown_clear, R.id.et_countdown, R.id.tv_countdown_confim})
            assertFalse(card.findViewById(hostOnly).isShown());  // a member who is not the host gets no seat controls
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_sendorder).getVisibility());
        card.findViewById(R.id.tv_atten).performClick();
        assertTrue(until(() -> card.getString(R.string.followed).equals(text(card, R.id.tv_atten))));
        assertEquals("粉丝: 2", text(card, R.id.tv_numfens));
        card.findViewById(R.id.tv_atten).performClick();  // and unfollowing
        assertTrue(until(() -> card.getString(R.string.add_follow2).equals(text(card, R.id.tv_atten))));
        ShadowLooper.idleMainLooper();
        card.findViewById(R.id.ll_sendorder).performClick();
        open(PlaceOrderActivity.class);
    }

    /** A manager takes the host seat from the screen, takes a seated user down from their card, and leaves the host seat; the others are told. */
    @Test
    public void aManagerTakesAndLeavesTheHostSeat() throws Exception {
        Activity room = RoomTests.enter("501", OrderRoomActivity2.class);
        PwServer.Peer guest = RoomTests.join("10002", "501");
        room.findViewById(R.id.iv_host).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        guest.next("emcee_mic");
        assertTrue(until(() -> "10001".equals(server.state.find("rooms", "room_id", "501").get("preside").getAsString())));
        // the host takes a seated user down from their card
        guest.send("up_mic", "{\"room_id\":\"501\",\"location\":\"2\"}");
        assertTrue(until(() -> seat(room, 2) != null));
        ((GridView) room.findViewById(R.id.grid_seat)).performItemClick(null, 1, 1);
        Activity card = open(RoomUserDetailDialogActivity.class);
        assertTrue(until(() -> "小雨".equals(text(card, R.id.tv_name))));
        assertTrue(RoomTests.overTheRoom(card));
        assertFalse(card.findViewById(R.id.et_countdown).isShown());  // the order room has no seat countdown
        tap(card.findViewById(R.id.tv_setxiamai));
        guest.next("pw_down_mic");
        assertTrue(until(() -> seat(room, 2) == null));
        room.findViewById(R.id.iv_host).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        guest.next("emcee_down_mic");
        guest.close();
    }

    /**
     * The order room's host dispatches an order (first game, any sex, a remark): the companion who plays it is
     * told; the room's dispatch records list it and its count, top right, goes up; reopened, the dispatch shows and is
     * closed as done.
     */
    @Test
    public void theHostDispatchesAnOrderToTheCompanions() throws Exception {
        Activity room = RoomTests.enter("501", OrderRoomActivity2.class);
        PwServer.Peer companion = new PwServer.Peer("10003");
        room.findViewById(R.id.iv_host).performClick();  // on the host seat
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertTrue(until(() -> text(room, R.id.tv_order_num).matches("已派单\\d+次")));
        int sent = Integer.parseInt(text(room, R.id.tv_order_num).replaceAll("\\D", ""));
        room.findViewById(R.id.layout_host_on_mic).performClick();
        View menu = shadowOf(app).getLatestPopupWindow().getContentView();
        StubServerTests.layOut(menu);
        ((RecyclerView) menu.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(4).itemView.performClick();  // 派单
        Intent intent = started(SingleDialogActivity.class);
        Activity dispatch = Robolectric.buildActivity(SingleDialogActivity.class, intent).setup().get();
        assertTrue(RoomTests.overTheRoom(dispatch));
        assertTrue(((RadioButton) dispatch.findViewById(R.id.rb_bx)).isChecked());  // 不限, the sex sent until another is picked
        ((EditText) dispatch.findViewById(R.id.ed_content)).setText("来个上分的");
        assertTrue(until(() -> ((ViewGroup) dispatch.findViewById(R.id.indicator_view)).getChildCount() == 2));  // the game tabs
        dispatch.findViewById(R.id.tv_submit).performClick();
        assertTrue(companion.next("send_orders_message").toString().contains("来个上分的"));
        assertTrue(until(dispatch::isFinishing));
        assertTrue(until(() -> text(room, R.id.tv_order_num).startsWith("已派单" + (sent + 1))));

        Activity records = Robolectric.buildActivity(SingleRecordActivity.class,
                new Intent(app, SingleRecordActivity.class).putExtra("roomInfo", "501")).setup().get();
        assertTrue(until(() -> shownRows(records, R.id.recycler_view).size() == 1));
        assertEquals("王者荣耀", ((SingleRecordBean) shownRows(records, R.id.recycler_view).get(0)).getName());

        Activity again = Robolectric.buildActivity(SingleDialogActivity.class, intent).setup().get();
        assertTrue(until(() -> again.findViewById(R.id.ll_olddetails).getVisibility() == View.VISIBLE));
        assertEquals("来个上分的", ((EditText) again.findViewById(R.id.ed_content)).getText().toString());
        StubServerTests.layOut(again.getWindow().getDecorView());
        assertTrue(again.findViewById(R.id.tv_cancle).getRight() < again.findViewById(R.id.tv_ok).getLeft());  // 取消派单 and 确认派单 apart
        again.findViewById(R.id.tv_ok).performClick();
        assertTrue(until(() -> "2".equals(server.state.list("send_orders").get(0).getAsJsonObject().get("status").getAsString())));
        companion.close();
    }

    /** A gift to a seat lowers the sender's diamonds by price x number; too few diamonds is code -9. */
    @Test
    public void aGiftCostsItsPriceAndTooFewDiamondsIsRefused() {
        Map<String, String> gift = new HashMap<>();
        gift.put("token", LoginUtils.getToken());
        gift.put("gift_id", "1");
        gift.put("pw_uid", "10002");
        gift.put("number", "3");
        gift.put("room_id", "501");
        JsonObject me = server.state.find("users", "user_id", "10001");
        int before = me.get("diamond").getAsInt();
        ModelResponse<GiftSuccessBean> sent = RetrofitEngine.getInstence().API().sendGift(gift).blockingFirst();
        assertEquals(1, sent.getCode());
        assertEquals(before - 3, me.get("diamond").getAsInt());

        gift.put("gift_id", "2");
        assertEquals(-9, RetrofitEngine.getInstence().API().sendGift(gift).blockingFirst().getCode());
        assertEquals(before - 3, me.get("diamond").getAsInt());
    }

    /** A password room asks for it on the screen on top; a wrong one ends the join, the right one enters. */
    @Test
    public void aPasswordRoomEntersOnlyWithItsPassword() {
        Robolectric.buildActivity(FragmentActivity.class).setup();  // the screen the user enters from
        ChatRoomEngine engine = IApp.getInstance().roomEngine;
        engine.joinRoom("504", false);
        typePassword("0000");
        assertTrue(until(() -> !engine.isRunning() && "".equals(engine.roomId)));
        assertFalse(members("504").contains("10001"));

        engine.joinRoom("504", false);
        typePassword("1234");
        assertTrue(until(() -> engine.isRunning() && "504".equals(engine.roomBean.room_id)));
        assertEquals(RadioRoomActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private Activity open(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    private Intent started(Class<? extends Activity> screen) {
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; )
            if (screen.getName().equals(next.getComponent().getClassName())) return next;
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    private static List<?> shownRows(Activity screen, int list) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(list)).getAdapter()).getData();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }


    private static Object lastShown(Activity room) {
        List<?> shown = ((RoomMsgAdapter) ((RecyclerView) room.findViewById(R.id.recycler_message)).getAdapter()).getData();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /** A row of the room's chat list that shows the text, with a height, on the screen. */
    private static boolean lineOnScreen(Activity room, String text) {
        RecyclerView lines = room.findViewById(R.id.recycler_message);
        for (int i = 0; i < lines.getChildCount(); i++) {
            TextView line = lines.getChildAt(i).findViewById(R.id.text_view);
            if (line != null && line.getText().toString().contains(text) && line.getHeight() > 0 && line.getGlobalVisibleRect(new Rect())) return true;
        }
        return false;
    }

    private static MemberInfo seat(Activity room, int location) {
        return (MemberInfo) ((GridView) room.findViewById(R.id.grid_seat)).getAdapter().getItem(location - 1);
    }

    private static String queue(String roomId) {
        synchronized (server.state) {  // the server's socket thread changes it
            return server.state.find("rooms", "room_id", roomId).getAsJsonArray("audition_member").toString();
        }
    }

    private static String members(String roomId) {
        synchronized (server.state) {
            return server.state.find("rooms", "room_id", roomId).getAsJsonArray("members").toString();
        }
    }

    private void typePassword(String password) {
        typeCode(RoomInputPasswordDialog.class, password);
    }

    /** Types a four-digit code into the code dialog of that type on the top screen. */
    private void typeCode(Class<? extends DialogFragment> type, String code) {
        DialogFragment[] dialog = new DialogFragment[1];
        assertTrue(until(() -> {
            for (Fragment f : ((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager().getFragments())
                if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null) dialog[0] = (DialogFragment) f;
            return dialog[0] != null;
        }));
        ViewGroup boxes = dialog[0].getDialog().findViewById(R.id.verificationcodeinput);
        for (int i = 0; i < code.length(); i++) ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
    }

    private static String title(Activity room) {
        return ((TextView) room.findViewById(R.id.tv_title)).getText().toString();
    }

    private static Object lastMessage(ChatRoomEngine engine) {
        int n = engine.messageAdapter.getData().size();
        return n == 0 ? null : engine.messageAdapter.getData().get(n - 1);
    }

    /** The order room's dispatch: a tap on 派单 before the dispatch has its game tabs leaves the screen open, and the tabs then show. */
    @Test
    public void aDispatchTappedBeforeItsGamesComeWaitsForThem() throws Exception {
        Activity room = RoomTests.enter("501", OrderRoomActivity2.class);
        room.findViewById(R.id.iv_host).performClick();  // on the host seat
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertTrue(until(() -> text(room, R.id.tv_order_num).matches("已派单\\d+次")));
        room.findViewById(R.id.layout_host_on_mic).performClick();
        View menu = shadowOf(app).getLatestPopupWindow().getContentView();
        StubServerTests.layOut(menu);
        ((RecyclerView) menu.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(4).itemView.performClick();  // 派单
        Intent intent = started(SingleDialogActivity.class);
        Activity dispatch;
        synchronized (server.state) {  // the server slow to answer: the game tabs are not there yet
            dispatch = Robolectric.buildActivity(SingleDialogActivity.class, intent).setup().get();
            ((EditText) dispatch.findViewById(R.id.ed_content)).setText("来个上分的");
            dispatch.findViewById(R.id.tv_submit).performClick();
        }
        assertFalse(dispatch.isFinishing());
        assertTrue(until(() -> ((ViewGroup) dispatch.findViewById(R.id.indicator_view)).getChildCount() == 2));
    }

    /** The queue this user opens from 上麦 while queued shows another user who queues while it is open. */
    @Test
    public void theOpenQueueShowsWhoQueuesWhileItIsOpen() throws Exception {
        Activity room = RoomTests.enter("502", PlayRoomActivity2.class);
        PwServer.Peer other = RoomTests.join("10002", "502");
        PopupWindow[] queue = new PopupWindow[1];
        assertTrue(until(() -> {
            room.findViewById(R.id.tv_shangmai).performClick();  // queues; once queued, opens the queue
            queue[0] = shadowOf(app).getLatestPopupWindow();
            return queue[0] != null && queue[0].isShowing() && queue[0].getContentView().findViewById(R.id.queu_num) != null;
        }));
        View shown = queue[0].getContentView();
        other.send("add_audition", "{\"room_id\":\"502\"}");
        assertTrue(until(() -> {
            StubServerTests.layOut(shown);
            return texts(shown.findViewById(R.id.recycle)).contains("小雨");
        }));
        other.send("cancel_audition", "{\"room_id\":\"502\"}");
        shown.findViewById(R.id.tv_cancle).performClick();
        assertTrue(until(() -> !queue("502").contains("10001") && !queue("502").contains("10002")));
        RoomTests.quit("502", other);
    }

    /** The voice channel joined from another thread with no token and no optional info, as the voice engine allows. */
    @Test
    public void theVoiceChannelIsJoinedWithNoToken() throws Exception {
        com.callenix.peiwan.socket.AgoraWorkerThread worker = new com.callenix.peiwan.socket.AgoraWorkerThread(app);
        worker.start();
        worker.waitForReady();
        worker.joinChannel(null, "501", null, 10001);
        java.lang.reflect.Field channel = RoomTests.field(io.agora.rtc.RtcEngine.class, "channel");
        assertTrue(until(() -> {
            try {
                return "501".equals(channel.get(worker.getRtcEngine()));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }, 3000));
        worker.exit();
    }
}
