/*
 * Tests room modes and the team fight in marry room 503, against one stub server started for the
 * whole class. Before each test, 10001 enters the room and guest 10002 joins as a socket peer. The
 * host seat is then taken through its confirm dialog, with the host button's appearance as the
 * sign that it was taken. Tests act through the room menu and the host's popup menu, then check
 * the frames the guest receives, the server's show_love state and the screen. Teardown puts the
 * mode back if a test stopped half-way, waits for the server to drop the guest and leaves the
 * room.
 */
package com.callenix.peiwan.mvp.chatroom;

import static com.callenix.app.hy.common.StubServerTests.shows;
import static com.callenix.app.hy.common.StubServerTests.clickText;
import static com.callenix.app.hy.common.StubServerTests.layOut;
import static com.callenix.app.hy.common.StubServerTests.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.PwServer;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.ui.MarryRoomActivity;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.stubserver.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The mode and team fight in the marry room 503: user 10001 on the host seat switches the room's mode from the room
 * menu and runs a team fight from the host menu; user 10002 (another phone) is a guest in the room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TeamFightTest {
    private static StubServer server;
    private MarryRoomActivity room;
    private PwServer.Peer guest;

    @BeforeClass
    public static void startServer() throws Exception {
        server = PwServer.start();
    }

    @Before
    public void enterOnTheHostSeat() throws Exception {
        RoomTests.logIn("10001", "阿明");
        room = RoomTests.enter("503", MarryRoomActivity.class);
        guest = RoomTests.join("10002", "503");
        room.findViewById(R.id.iv_host).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // The host button shows only once this user holds the host seat.
        PwServer.waitUntil(() -> room.findViewById(R.id.host_button).getVisibility() == View.VISIBLE, "the host seat taken");
    }

    @After
    public void leave() {
        // Removes the TestScheduler one test installs, so later code gets the real computation
        // scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(null);
        // Passing tests switch back to type 1 with step 0 themselves; this reset (mode, step and
        // an empty red queue) is for one that stopped part-way.
        if (!"1".equals(love().get("type").getAsString()) || love().get("step").getAsInt() != 0) {  // a test that failed half-way
            love().addProperty("type", "1");
            love().addProperty("step", 0);
            room().add("red_audition_member", new JsonArray());
        }
        guest.send("quit_room", "{\"room_id\":\"503\"}");
        PwServer.waitUntil(() -> {
            synchronized (server.state) {  // the server drops the guest on its own thread
                return !room().getAsJsonArray("members").toString().contains("10002");
            }
        }, "the guest gone");
        guest.close();
        RoomTests.leave();
    }

    /** The host switches the room to the team fight from the room menu, and back to the blind date. */
    @Test
    public void theHostSwitchesTheRoomModeFromTheMenu() throws Exception {
        // Type 2 is the team fight and 1 the blind date, checked both in the frame the guest got
        // and in the server's state.
        assertEquals("2", switchMode(R.id.tuanzhan_center).get("type").getAsString());
        assertEquals("2", love().get("type").getAsString());
        assertEquals("1", switchMode(R.id.xiangqin_center).get("type").getAsString());
        assertEquals("1", love().get("type").getAsString());
    }

    /**
     * The host starts a fight from the fight setting; the guest joins the red team's queue, which the host's
     * open waiting list shows, and is seated from it on a red seat, where a gift scores for the red team; the host ends
     * the fight and the room gets the result.
     */
    @Test
    public void theHostRunsATeamFightAndSeatsAGuestFromItsTeamQueue() throws Exception {
        switchMode(R.id.tuanzhan_center);
        fightSetting().findViewById(R.id.control_start_ll).performClick();
        // The guest is told the fight started with a count_down of 300 s, five minutes.
        assertEquals(300, guest.next("team_fight_success").get("count_down").getAsInt());
        // Compared as strings: a clock above "04:00" shows that the five-minute countdown is
        // running on screen.
        PwServer.waitUntil(() -> text(R.id.tv_timer).compareTo("04:00") > 0, "the fight's clock running");

        // Item 3 of the host menu opens the waiting list on its red tab.
        View waiting = hostMenu(3);  // the teams' waiting list, red tab
        guest.send("team_fight_mic_sequence", "{\"room_id\":\"503\",\"op_type\":\"up\",\"team\":\"red\"}");
        RecyclerView rows = waiting.findViewById(R.id.recycle);
        // Lays the list out on each poll so a newly arrived row gets bound.
        PwServer.waitUntil(() -> {
            layOut(waiting);
            return rows.findViewHolderForAdapterPosition(0) != null;
        }, "the guest in the red queue");
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_upmai).performClick();
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.grid_seat)).performItemClick(null, 0, 0);  // seat 1, red
        // Seating the guest takes them off the red queue, leaving it empty.
        assertEquals("[]", guest.next("admin_pw_mic").get("red_audition_member").toString());
        PwServer.waitUntil(() -> seat(0) != null && "10002".equals(seat(0).uid), "the guest on seat 1");
        // a gift to the red seat scores for the red team (the host's diamond is given back after)
        JsonObject me = server.state.find("users", "user_id", "10001");
        // The host's balance is saved and written back after the gift, so later tests start from
        // the seeded diamonds.
        String diamonds = me.get("diamond").getAsString();
        // One rose of 1 diamond to the red seat scores 1 for the red team.
        assertEquals(1, RetrofitEngine.getInstence().API().sendGift(PwServer.params("gift_id", "1", "pw_uid", "10002", "number", "1", "room_id", "503")).blockingFirst().getCode());
        me.addProperty("diamond", diamonds);
        PwServer.waitUntil(() -> "1".equals(text(R.id.tv_score_red)), "the red team's score");

        fightSetting().findViewById(R.id.control_end_ll).performClick();
        JsonObject result = guest.next("end_team_fight");
        assertEquals(1, result.get("red_total").getAsInt());
        // The guest is the MVP, the only red player a gift was given to.
        assertEquals(10002, result.get("mvp").getAsInt());
        PwServer.waitUntil(() -> "00:00".equals(text(R.id.tv_timer)), "the fight over on the screen");
        assertEquals(0, love().get("step").getAsInt());
        switchMode(R.id.xiangqin_center);
    }

    /** While a fight runs the mode is kept (the refusal shows), and the host's clock ends the fight. */
    @Test
    public void aRunningFightKeepsTheModeUntilTheHostsClockEndsIt() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Every computation scheduler is now the TestScheduler, so the host's fight clock moves
        // only when advanceTimeBy is called.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        switchMode(R.id.tuanzhan_center);
        fightSetting().findViewById(R.id.control_start_ll).performClick();
        guest.next("team_fight_success");
        // Passing 0 returns without waiting for a switch_room frame, as none is expected while the
        // fight runs.
        switchMode(0);
        PwServer.waitUntil(() -> shows(room.findViewById(android.R.id.content), "团战进行中，请先结束团战"), "the switch refused");
        assertEquals("2", love().get("type").getAsString());

        // 301 s goes past the 300 s count_down, so the host's clock sends the end.
        clock.advanceTimeBy(301, TimeUnit.SECONDS);
        guest.next("end_team_fight");  // sent by the host's clock
        assertEquals(0, love().get("step").getAsInt());
        switchMode(R.id.xiangqin_center);
    }

    /** The mode switch's rule: only the room's managers switch its mode; a guest's switch is refused. */
    @Test
    public void aGuestMayNotSwitchTheMode() throws Exception {
        guest.send("switch_room", "{\"room_id\":\"503\",\"type\":\"2\"}");
        assertEquals("没有权限", guest.next("op_room_error").get("message").getAsString());
        assertEquals("1", love().get("type").getAsString());
    }

    /** The room menu's mode switch, confirmed; unless 0, the mode's view then shows, and the switch the guest got. */
    private JsonObject switchMode(int shown) throws Exception {
        // Opens the room menu, clicks the switch-mode entry by its text, then confirms on the
        // dialog's right button.
        tap(room.findViewById(R.id.tv_more));
        assertEquals(true, clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), room.getString(R.string.switch_mode)));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        if (shown == 0) return null;
        // Waits for the guest's switch frame and then for the new mode's view to show.
        JsonObject got = guest.next("switch_room");
        PwServer.waitUntil(() -> room.findViewById(shown).getVisibility() == View.VISIBLE, "the mode shown");
        return got;
    }

    /** The host menu's fight setting dialog. */
    private android.app.Dialog fightSetting() {
        // Item 2 of the host menu opens the fight setting dialog.
        hostMenu(2);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps an item of the host menu; the content of the window it opens, if any. */
    private View hostMenu(int item) {
        room.findViewById(R.id.host_button).performClick();
        // The newest popup is the menu; if it is still the newest after the click, the item opened
        // no window and null is returned.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        layOut(menu);
        ((RecyclerView) menu.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(item).itemView.performClick();
        PopupWindow opened = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return opened.getContentView() == menu ? null : opened.getContentView();
    }


    private MemberInfo seat(int index) {
        // Seat views come from grid_left's adapter; index 0 is seat 1.
        return (MemberInfo) ((GridView) room.findViewById(R.id.grid_left)).getAdapter().getItem(index);
    }

    private String text(int id) {
        return ((TextView) room.findViewById(id)).getText().toString();
    }

    private static JsonObject room() {
        return server.state.find("rooms", "room_id", "503");
    }

    private static JsonObject love() {
        return room().getAsJsonObject("show_love");
    }


}
