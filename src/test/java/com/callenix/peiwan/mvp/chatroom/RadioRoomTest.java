/*
 * Drives the radio room screen under Robolectric as one user, while a Peer connection plays the
 * other side, and checks guard buying, the seat queue and host seat moves against the shared stub
 * server's state. Before each test it records what the tests change: the length of the guard list,
 * the length of the room's oper_log, two users' diamonds, and a string of the room's shared
 * fields. After each test it leaves the room, trims both lists back to those lengths, restores the
 * diamonds and the host, and asserts the shared string is as found. Most assertions poll with
 * until, because the screen and the server state both change on socket messages.
 */
package com.callenix.peiwan.mvp.chatroom;

import static com.callenix.app.hy.common.StubServerTests.tap;
import static com.callenix.app.hy.common.StubServerTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.PwServer;
import com.callenix.peiwan.mvp.chatroom.adapter.RoomMsgAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.GuardRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.dialog.GuardBuyDialog;
import com.callenix.peiwan.mvp.chatroom.fragment.GuardShowFragment;
import com.callenix.peiwan.mvp.chatroom.ui.RadioRoomActivity;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.stubserver.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The radio room (504: password 1234, owner and host 10002) on its own screen: its seats are for the host's guards
 * (v2/guard_check.json), taken from a queue the host seats from; the host seat is taken with up_mic.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RadioRoomTest {
    /**
     * The server is shared with the run's other test classes, so whatever a test changes in it
     * must be put back in putTheRoomBack.
     */
    private StubServer server;
    /**
     * Room 504 as found in the server state; queue, seats and members are all read from it.
     */
    private JsonObject room;
    /**
     * The guard list's length before the test; guards bought during it are removed by trimming
     * back to this length.
     */
    private int guards;
    /**
     * Length of the room's oper_log before the test, restored the same way.
     */
    private int operations;
    /**
     * Kept as strings and written back as strings, so the stored type stays as found.
     */
    private String diamonds10001;
    private String diamonds10003;
    /**
     * The snapshot from shared(), compared again at teardown.
     */
    private String found;

    @Before
    public void findTheRoom() throws Exception {
        server = StubServer.shared();
        room = server.state.find("rooms", "room_id", "504");
        guards = server.state.list("guards").size();
        operations = room.getAsJsonArray("oper_log").size();
        diamonds10001 = user("10001").get("diamond").getAsString();
        diamonds10003 = user("10003").get("diamond").getAsString();
        found = shared();
    }

    /** Back as found: the guards bought here, the diamonds they cost, the host's log, and the seed's host (not in the room). */
    @After
    public void putTheRoomBack() {
        // Taken before leaving, so the poll below can wait until this uid is gone from members.
        String me = LoginUtils.getUid();
        RoomTests.leave();
        // members is matched as JSON text, so the uid appearing anywhere in it keeps the poll
        // waiting.
        assertTrue(until(() -> !room.getAsJsonArray("members").toString().contains(me)));
        JsonArray all = server.state.list("guards");
        while (all.size() > guards) all.remove(all.size() - 1);
        JsonArray log = room.getAsJsonArray("oper_log");
        while (log.size() > operations) log.remove(log.size() - 1);
        user("10001").addProperty("diamond", diamonds10001);
        user("10003").addProperty("diamond", diamonds10003);
        // Puts the host back to 10002, since a test may have moved or emptied the host seat.
        room.addProperty("preside", "10002");
        assertEquals(found, shared());
    }

    /** What the run's other tests see of the room: members, seats, queue, host seat, closed seats, password. */
    private String shared() {
        // Joins each field's JSON text, so the comparison is order-sensitive: the same members in
        // another order count as a change.
        return room.get("members") + " " + room.get("mic_member") + " " + room.get("audition_member") + " "
                + room.get("preside") + " " + room.get("close_mic_location") + " " + room.getAsJsonObject("room_info").get("password");
    }

    /**
     * A seat needs a guard of the host; without one the guard shop opens and a bronze guard is bought
     * there (the room is told); then the user queues, leaves the queue, queues again, the host seats them on seat 3,
     * their chat carries their guard, and they leave the seat.
     */
    @Test
    public void aGuardQueuesIsSeatedByTheHostAndLeaves() throws Exception {
        RoomTests.logIn("10001", "阿明");
        RadioRoomActivity screen = RoomTests.enterRadioRoom();
        PwServer.Peer host = RoomTests.join("10002", "504");
        // The host's name appears once the Peer has joined and its seat reaches the screen.
        assertTrue(until(() -> "小雨".equals(text(screen, R.id.tv_host))));

        ((GridView) screen.findViewById(R.id.grid_seat)).performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();  // 上麦
        // -1 accepts a GuardBuyDialog of any guard type.
        Fragment shop = shown(screen.getSupportFragmentManager(), GuardBuyDialog.class, -1);
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.you_have_not_buy_guard_yet)));
        // With no guard, the queue stays empty.
        assertEquals("[]", queue());
        // The bronze tab, picked out by its guard type argument.
        Fragment bronze = shown(shop.getChildFragmentManager(), GuardShowFragment.class, GuardShowFragment.GUARD_BRONZE_DISABLE);
        bronze.getView().findViewById(R.id.tv_price).performClick();
        // The room is told of the purchase: a GuardRoomMsgBean becomes the newest chat item.
        assertTrue(until(() -> lastShown(screen) instanceof GuardRoomMsgBean));
        // The bronze guard costs 30 diamonds, so 100 would become 70.
        assertEquals(Integer.parseInt(diamonds10001) - 30, user("10001").get("diamond").getAsInt());

        screen.findViewById(R.id.tv_shangmai).performClick();
        // The server's queue holds the user, and the button's text switches to 排麦中.
        assertTrue(until(() -> "[\"10001\"]".equals(queue()) && "排麦中".equals(text(screen, R.id.tv_shangmai))));
        PopupWindow queued = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Cancelling from the queue popup empties the queue and puts the button back to 上麦.
        queued.getContentView().findViewById(R.id.tv_cancle).performClick();
        assertTrue(until(() -> "[]".equals(queue()) && "上麦".equals(text(screen, R.id.tv_shangmai))));
        screen.findViewById(R.id.tv_shangmai).performClick();
        assertTrue(until(() -> "[\"10001\"]".equals(queue())));
        // Seat locations are 1-based strings; this seats 10001 on seat 3.
        host.send("admin_pw_mic", "{\"room_id\":\"504\",\"pw_uid\":\"10001\",\"location\":\"3\"}");
        // seat() reads adapter item location - 1, so seat 3 is item 2.
        assertTrue(until(() -> seat(screen, 3) != null && "10001".equals(seat(screen, 3).uid)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_on_mic).getVisibility());

        tap(screen.findViewById(R.id.layout_comment));  // 聊天: the comment bar laid over the room
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The comment bar is added last to the content frame, so it is its last child.
        View bar = content.getChildAt(content.getChildCount() - 1);
        // Waits until the send button has been laid out and has a width, so the tap lands on it.
        assertTrue(until(() -> bar.findViewById(R.id.btn_send).getWidth() > 0));
        ((EditText) bar.findViewById(R.id.et_input)).setText("晚上好");
        tap(bar.findViewById(R.id.btn_send));
        assertEquals("1", host.next("chat").get("guard").getAsString());  // the bronze guard (user_room_guard)

        ((GridView) screen.findViewById(R.id.grid_seat)).performItemClick(null, 2, 2);
        // Position 2 is seat 3, the user's own seat, whose dialog offers leaving it.
        clickRight(screen.getString(R.string.down_mic_sit_on));
        // The server's mic_member keeps key 3 but empties it to "".
        assertTrue(until(() -> seat(screen, 3) == null && "".equals(room.getAsJsonObject("mic_member").get("3").getAsString())));
        RoomTests.quit("504", host);
    }

    /**
     * When the host leaves the host seat, a guard on a seat leaves it too; the free host seat is not for a user who
     * is no manager; the host takes it again (up_mic in a radio room).
     */
    @Test
    public void aGuardLeavesTheSeatWithTheHost() throws Exception {
        RoomTests.logIn("10001", "阿明");
        // Bought directly through the API under 10001's token, so the guard shop never opens.
        buyBronzeGuard("pw-10001");
        RadioRoomActivity screen = RoomTests.enterRadioRoom();
        PwServer.Peer host = RoomTests.join("10002", "504");
        screen.findViewById(R.id.tv_shangmai).performClick();
        assertTrue(until(() -> "[\"10001\"]".equals(queue())));
        host.send("admin_pw_mic", "{\"room_id\":\"504\",\"pw_uid\":\"10001\",\"location\":\"4\"}");
        assertTrue(until(() -> seat(screen, 4) != null));

        // The host leaves the host seat; the server then empties the guard's seat 4 as well.
        host.send("self_down_mic", "{\"room_id\":\"504\"}");
        assertTrue(until(() -> seat(screen, 4) == null && "".equals(room.getAsJsonObject("mic_member").get("4").getAsString())));
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.guard_host_down_mic_hint2)));
        // The host name goes blank while the host seat is empty.
        assertEquals("", text(screen, R.id.tv_host));
        screen.findViewById(R.id.iv_host).performClick();
        // Tapping the free host seat as a non-manager only shows a toast.
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.only_host_can_up_mic)));

        // up_mic from the host in a radio room puts them back on the host seat.
        host.send("up_mic", "{\"room_id\":\"504\"}");
        assertTrue(until(() -> "小雨".equals(text(screen, R.id.tv_host))));
        RoomTests.quit("504", host);
    }

    /**
     * The host's side of the seats: the owner seats a queued guard by the guard's level (a bronze guard
     * may not have the gold seat 1), closes and opens a free seat, leaves the host seat and takes it again (then the
     * screen sends noticeToUser).
     */
    @Test
    public void theHostTakesTheHostSeatAndSeatsAGuardByItsLevel() throws Exception {
        RoomTests.logIn("10002", "小雨");
        RadioRoomActivity screen = RoomTests.enterRadioRoom();
        // Logged in as the owner and host, the screen shows the host-on-seat layout.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_host_on_mic).getVisibility());
        buyBronzeGuard("pw-10003");
        PwServer.Peer guard = RoomTests.join("10003", "504");
        // The guard queues itself over its own connection.
        guard.send("add_audition", "{\"room_id\":\"504\"}");
        // Waits for both the server's queue and the app's member list to hold 10003.
        assertTrue(until(() -> "[\"10003\"]".equals(queue()) && IApp.getInstance().roomEngine.roomBean.member_list.containsKey("10003")));

        assertTrue(until(() -> {  // once the screen has the queue, the button opens it
            screen.findViewById(R.id.tv_shangmai).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        }));
        RecyclerView queued = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycle);
        assertTrue(until(() -> queued.findViewHolderForAdapterPosition(0) != null));
        // The queued guard's row button opens a dialog for choosing a seat.
        queued.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_upmai).performClick();
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.grid_seat) != null
                && ShadowDialog.getLatestDialog().isShowing()));
        GridView seats = ShadowDialog.getLatestDialog().findViewById(R.id.grid_seat);
        // Position 0 is seat 1, which the bronze guard is refused, with a toast.
        seats.performItemClick(null, 0, 0);
        assertEquals("该用户未购买此守护", ShadowToast.getTextOfLatestToast());
        // Position 2 is seat 3, which the bronze guard may take.
        seats.performItemClick(null, 2, 2);
        assertTrue(until(() -> seat(screen, 3) != null && "10003".equals(seat(screen, 3).uid)));
        // a free seat: the host closes it and opens it again
        ((GridView) screen.findViewById(R.id.grid_seat)).performItemClick(null, 4, 4);
        clickRight(screen.getString(R.string.set_closed_mic_seat));
        // The guard's connection hears that seat 5 is closed, and the server lists it as closed.
        assertTrue(guard.next("disable_mic_location").toString().contains("\"5\""));
        assertEquals("[\"5\"]", room.get("close_mic_location").toString());
        assertTrue(until(() -> {  // once the screen has the closed seat, its dialog opens it
            ((GridView) screen.findViewById(R.id.grid_seat)).performItemClick(null, 4, 4);
            return screen.getString(R.string.open_closed_mic_seat).equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_right)).getText().toString());
        }));
        clickRight(screen.getString(R.string.open_closed_mic_seat));
        // Opening it again empties close_mic_location.
        guard.next("enable_mic_location");
        assertEquals("[]", room.get("close_mic_location").toString());

        screen.findViewById(R.id.iv_host).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // Leaving the host seat sends emcee_down_mic carrying the host's uid.
        assertEquals("10002", guard.next("emcee_down_mic").get("uid").getAsString());
        assertTrue(until(() -> screen.findViewById(R.id.layout_off_mic).getVisibility() == View.VISIBLE));
        screen.findViewById(R.id.iv_host).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // Taking the seat again sends emcee_mic with userid, a different key from the one on
        // leaving.
        assertEquals("10002", guard.next("emcee_mic").get("userid").getAsString());
        assertTrue(until(() -> screen.findViewById(R.id.layout_host_on_mic).getVisibility() == View.VISIBLE));
        RoomTests.quit("504", guard);
    }

    /** The right button of the dialog shown, named as given. */
    private static void clickRight(String name) {
        // Asserts the button's text before clicking, so the wrong dialog fails the test rather
        // than clicking the wrong action.
        TextView right = ShadowDialog.getLatestDialog().findViewById(R.id.tv_right);
        assertEquals(name, right.getText().toString());
        right.performClick();
    }

    /** The user of that token buys the host 10002's bronze guard. */
    private static void buyBronzeGuard(String token) {
        // The API must answer with code 1 for the buy to count.
        assertEquals(1, RetrofitEngine.getInstence().API().buyGuard(PwServer.params("token", token, "pw_uid", "10002",
                "guard_id", "1", "room_id", "504")).blockingFirst().getCode());
    }

    /** The shown fragment of that type (and guard type when not -1). */
    private static Fragment shown(FragmentManager in, Class<?> type, int guardType) {
        // A one-slot array lets the polling lambda hand back the fragment it finds.
        Fragment[] found = new Fragment[1];
        assertTrue(type.getSimpleName() + " shown", until(() -> {
            for (Fragment f : in.getFragments())
                if (type.isInstance(f) && f.getView() != null && (guardType == -1
                        || f.getArguments().getInt(GuardShowFragment.ARG_GUARD_TYPE) == guardType)) found[0] = f;
            return found[0] != null;
        }));
        return found[0];
    }

    private String queue() {
        // The queue's uids as JSON text, such as ["10001"] or [].
        return room.getAsJsonArray("audition_member").toString();
    }

    private JsonObject user(String uid) {
        // The user's record in the server state, whose diamond field the tests check and restore.
        return server.state.find("users", "user_id", uid);
    }

    private static Object lastShown(Activity screen) {
        List<?> shown = ((RoomMsgAdapter) ((RecyclerView) screen.findViewById(R.id.recycler_message)).getAdapter()).getData();
        // The newest chat item, or null when the list is empty.
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    private static MemberInfo seat(Activity screen, int location) {
        // location is 1-based, and the cast expects a MemberInfo or null for an empty seat.
        return (MemberInfo) ((GridView) screen.findViewById(R.id.grid_seat)).getAdapter().getItem(location - 1);
    }

    private static String text(Activity screen, int id) {
        // The view's current text as a string.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
