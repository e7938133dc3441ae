/*
 * Runs the marry room's blind date end to end: the app under test is logged in as host 10001, and
 * PwServer.Peer sockets play the eight guests by sending room events and reading the server's
 * replies with next(). The test clicks through the host seat, the host menu and the step dialog,
 * then uses PwServer.waitUntil to poll for each step's title and the seat texts that the grids'
 * adapters bind. At the end it reads the server's JSON state under its lock. Peers are kept in a
 * field so leave() can quit and close every one and wait until no seat of room 503 is taken.
 */
package com.callenix.peiwan.mvp.chatroom;

import static com.callenix.app.hy.common.StubServerTests.shows;
import static com.callenix.app.hy.common.StubServerTests.layOut;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.callenix.peiwan.Constants;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.PwServer;
import com.callenix.peiwan.mvp.chatroom.ui.MarryRoomActivity;
import com.callenix.stubserver.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.robolectric.shadows.ShadowLooper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The blind date of the marry room (503), run by its host 10001 with eight guests on other phones. */
@RunWith(RobolectricTestRunner.class)
public class BlindDateTest {
    /**
     * Guest i sits in seat i + 1, and the picks below reach guests by this index, so peers.get(4)
     * is uid 10013 in seat 5 and peers.get(2) is 10011 in seat 3.
     */
    private static final String[] GUESTS = {"10002", "10003", "10011", "10012", "10013", "10014", "10015", "10016"};
    /**
     * Guests are added as they join so that leave() can close every one, even when the test stops
     * part way through.
     */
    private final List<PwServer.Peer> peers = new ArrayList<>();
    private StubServer server;

    @Before
    public void logIn() throws Exception {
        // The handle is kept so the final check and seated() can read server.state.
        server = PwServer.start();
        RoomTests.logIn("10001", "阿明");
    }

    @After
    public void leave() {
        // Each guest sends quit_room for 503 before its socket closes.
        for (PwServer.Peer p : peers) {
            p.send("quit_room", "{\"room_id\":\"503\"}");
            p.close();
        }
        // The wait reads the server's mic_member map, so the next test starts with all eight seats
        // free.
        PwServer.waitUntil(() -> seated() == 0, "the guests gone");
        RoomTests.leave();
    }

    /**
     * The host starts the date from the host menu's setting dialog: refused until the eight seats are full; then the
     * introductions, the picks (each seat shows it has picked; the pick of a guest who leaves their seat ends), the
     * reveal of two picks (a one-sided one, and a mutual one that makes a couple and flies a plane to every room), and
     * the end back at the seating step.
     */
    @Test
    public void theHostRunsTheStepsGuestsPickAndAMutualPickIsACouple() throws Exception {
        Activity room = RoomTests.enter("503", MarryRoomActivity.class);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);  // the entry's welcome banner plays out (its frames move the clock)
        // The host seat asks for confirmation, and the dialog's right button takes the seat.
        room.findViewById(R.id.iv_host).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // host_button shows only once this user is on the host seat, so the menu is not tapped
        // before then.
        PwServer.waitUntil(() -> room.findViewById(R.id.host_button).getVisibility() == View.VISIBLE, "on the host seat");
        room.findViewById(R.id.host_button).performClick();
        // The host menu is a popup, and its list has no child rows to click until layOut has run.
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        layOut(menu);
        menu.getChildAt(2).performClick();  // 心动设置
        Dialog steps = ShadowDialog.getLatestDialog();
        View next = steps.findViewById(R.id.tv_button);
        // The step dialog keeps a single button whose label follows the step; it is held in next
        // and clicked again for every step.
        assertEquals("开始相亲", text(next));
        next.performClick();
        // No guest is seated at this point, so the start is refused and the room shows the refusal
        // text.
        PwServer.waitUntil(() -> shows(room.getWindow().getDecorView(), "8个座位坐满才能开始相亲"), "the start refused");

        // Each guest waits for join_room_succeed before asking for a seat, and locations run from
        // 1 to 8, one per guest.
        for (int i = 0; i < GUESTS.length; i++) {
            PwServer.Peer guest = new PwServer.Peer(GUESTS[i]);
            peers.add(guest);
            guest.send("join_room", "{\"room_id\":\"503\"}");
            guest.next("join_room_succeed");
            guest.send("up_mic", "{\"room_id\":\"503\",\"location\":\"" + (i + 1) + "\"}");
        }
        // Seat 8 is the last one taken and seat 1 sits in the other grid, so both must be filled.
        PwServer.waitUntil(() -> seat(room, 8) != null && seat(room, 1) != null, "the seats full");
        next.performClick();
        waitForStep(room, R.string.marry_love_step1);
        next.performClick();
        waitForStep(room, R.string.marry_love_step2);

        // 小雨 (seat 1) and 阿杰 (seat 5) pick each other, 陪玩小鹿 (seat 2) picks 阿杰, 思思 (seat 3) picks 阿龙 (seat 6)
        pick(peers.get(0), "10013");
        pick(peers.get(4), "10002");
        pick(peers.get(1), "10013");
        pick(peers.get(2), "10014");
        // A seat's name line shows its location and pick state; here seat 3 and seat 1 must both
        // read 已选择, after the four picks above, each confirmed by pick().
        PwServer.waitUntil(() -> "3 已选择".equals(seatName(room, 3)) && "1 已选择".equals(seatName(room, 1)), "the picks shown");
        // Seat 4 (10012) never picks, so it still reads 选择中.
        assertEquals("4 选择中", seatName(room, 4));
        peers.get(5).send("pw_down_mic", "{\"room_id\":\"503\"}");  // 阿龙 leaves his seat: 思思's pick ends
        // The loop skips love_select_status messages that lack op_uid until the one that names
        // whose pick ended.
        JsonObject ended;
        while (!(ended = peers.get(2).next("love_select_status")).has("op_uid")) ;
        // 10011 is the guest in seat 3, whose pick of the departing seat-6 guest has ended.
        assertEquals("10011", ended.get("op_uid").getAsString());
        PwServer.waitUntil(() -> "3 选择中".equals(seatName(room, 3)), "a pick of a guest who left ended");

        next.performClick();
        waitForStep(room, R.string.marry_love_step3);
        // In the reveal step, a pick that is not yet public reads 待公布.
        assertEquals("待公布", seatName(room, 2));
        // seatView builds a fresh row from the adapter, so the click reaches the row's current
        // binding.
        seatView(room, 2).findViewById(R.id.iv_public_love).performClick();
        PwServer.waitUntil(() -> "心动:阿杰".equals(seatName(room, 2)), "a one-sided pick revealed");
        // Seat 8 (peers.get(7)) never picks and only listens; cp 0 marks the one-sided reveal of
        // seat 2.
        assertEquals("0", peers.get(7).next("love_public_select_status").get("cp").getAsString());
        seatView(room, 1).findViewById(R.id.iv_public_love).performClick();
        PwServer.waitUntil(() -> "心动:阿杰".equals(seatName(room, 1)), "the mutual pick revealed");
        // cp 1 here, because seat 1 and seat 5 picked each other.
        assertEquals("1", peers.get(7).next("love_public_select_status").get("cp").getAsString());
        JsonObject plane = peers.get(7).next("love_plane_show");  // the first plane is the couple's
        assertEquals("小雨", plane.get("op_nickname").getAsString());
        assertEquals("阿杰", plane.get("to_nickname").getAsString());

        // After the reveal, the same button ends the date.
        assertEquals("结束相亲", text(next));
        next.performClick();
        waitForStep(room, R.string.guest_on_seat);
        // Server state is read under its lock; the expected show_love is back at step 0 with both
        // pick maps empty.
        synchronized (server.state) {
            assertEquals("{\"step\":0,\"type\":\"1\",\"count_down\":0,\"love_status\":{},\"public_love_status\":{}}",
                    server.state.find("rooms", "room_id", "503").get("show_love").toString());
        }
    }

    /**
     * Sends a pick and blocks until the server's success reply echoes the same target, so the
     * picks land in the order they are written.
     */
    private static void pick(PwServer.Peer guest, String uid) throws InterruptedException {
        guest.send("select_beckoning", "{\"room_id\":\"503\",\"to_uid\":\"" + uid + "\",\"select_type\":\"1\"}");
        assertEquals(uid, guest.next("select_beckoning_success").get("to_uid").getAsString());
    }

    /**
     * Counts the non-empty values of the room's mic_member map, one for each taken seat, under the
     * state lock.
     */
    private int seated() {
        synchronized (server.state) {
            int n = 0;
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : server.state.find("rooms", "room_id", "503")
                    .getAsJsonObject("mic_member").entrySet()) if (!e.getValue().getAsString().isEmpty()) n++;
            return n;
        }
    }

    /**
     * Compares tv_step's text with the step's string resource on every poll.
     */
    private static void waitForStep(Activity room, int step) {
        PwServer.waitUntil(() -> room.getString(step).equals(((TextView) room.findViewById(R.id.tv_step)).getText().toString()), room.getString(step));
    }

    private static GridView grid(Activity room, int location) {
        // Seats 1 to 4 live in the left grid and seats 5 to 8 in the right one.
        return room.findViewById(location <= 4 ? R.id.grid_left : R.id.grid_right);
    }

    private static Object seat(Activity room, int location) {
        return grid(room, location).getAdapter().getItem(location - 1);
    }

    /** The seat as its grid draws it now. */
    private static View seatView(Activity room, int location) {
        GridView grid = grid(room, location);
        // (location − 1) % 4 gives a grid row, so seat 6 becomes row 1 of the right grid; a null
        // convertView makes the adapter build a new row from current data.
        return grid.getAdapter().getView((location - 1) % 4, null, grid);
    }

    private static String seatName(Activity room, int location) {
        return text(seatView(room, location).findViewById(R.id.tv_name));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** A couple's plane, whose frames this phone lacks, holds back no later plane: the next gift's plane flies over the room. */
    @Test
    public void aCouplesPlaneWithoutItsFramesHoldsBackNoLaterPlane() throws Exception {
        new java.io.File(Constants.ZIP_DOWNPATH + "gift/gfitPlane/").mkdirs();  // the gift plane's folder as downloaded (no frames); the couple's is not there
        Activity room = RoomTests.enter("503", MarryRoomActivity.class);
        // flown collects the plane views as they are shown over the room, so the wait below sees
        // the first one that flies.
        List<View> flown = RoomTests.planesOver(room);
        // The couple's plane is sent first, and its frames folder was never made.
        server.socket.sendTo("10001", "love_plane_show", JsonParser.parseString("{\"room_id\":\"503\",\"room_name\":\"心动交友\","
                + "\"op_uid\":\"10002\",\"to_uid\":\"10011\",\"op_nickname\":\"小雨\",\"to_nickname\":\"阿杰\",\"cp\":\"1\"}"));
        server.socket.sendTo("10001", "plane_show", JsonParser.parseString("{\"room_id\":\"502\",\"nickname\":\"阿杰\","
                + "\"pw_nickname\":\"小雨\",\"g_alias\":\"car\",\"number\":14}"));  // as the server flies them to every room
        // The gift plane must still fly after the couple's plane, so flown gets at least one view.
        PwServer.waitUntil(() -> !flown.isEmpty(), "the gift's plane");
        // The plane line reads sender, 赠送, receiver and number; nickname 阿杰 with number 14 gives
        // 阿杰 赠送 小雨14个.
        assertEquals("阿杰 赠送 小雨14个", text(flown.get(0).findViewById(R.id.tv_content)));
    }
}
