/*
 * Drives the marry room's wheel game end to end under Robolectric against a stub server. The app
 * is logged in as 10001 and a second socket peer, 10002, sits in room 503. One static server is
 * started for the whole class, and each test logs in before it runs and leaves after. The test
 * pushes a team-fight end to the app, then checks two things: what the app sends the peer (wheel,
 * wheel_start, wheel_cancel), and how the turntable dialog reacts when the peer plays those same
 * messages as the other MVP. Helpers find the newest showing wheel dialog and its go button.
 */
package com.callenix.peiwan.mvp.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.callenix.peiwan.Constants;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.PwServer;
import com.callenix.peiwan.mvp.chatroom.ui.MarryRoomActivity;
import com.callenix.peiwan.mvp.chatroom.view.TurntableDialog;
import com.callenix.stubserver.StubServer;
import com.google.gson.JsonObject;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The team fight's wheel game in the marry room (503): user 10001 on the app, 10002 another phone in the room. */
@RunWith(RobolectricTestRunner.class)
public class WheelGameTest {
    /**
     * Static so the one server started in startServer serves every test; fightEnds uses its socket
     * directly to speak as the server.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = PwServer.start();
    }

    @Before
    public void logIn() {
        RoomTests.logIn("10001", "阿明");
    }

    @After
    public void leave() {
        RoomTests.leave();
    }

    /**
     * A team fight ends with this user its MVP: their screen asks the room for the wheel, they spin it and
     * close it, and the other user gets the wheel, the result and the close. Another MVP's wheel shows here with
     * their name, is not this user's to spin, stops at their result and goes when they close it.
     */
    @Test
    public void theFightsMvpSpinsTheWheelForTheWholeRoom() throws Exception {
        new File(Constants.ZIP_DOWNPATH + "gift/sl/").mkdirs();  // the fight-win animation's folder as downloaded (no frames)
        // The directory above must exist before the room is entered, because the fight-end
        // handling runs inside this activity.
        MarryRoomActivity room = RoomTests.enter("503", MarryRoomActivity.class);
        PwServer.Peer peer = RoomTests.join("10002", "503");
        TextView penalty = room.findViewById(R.id.tv_chengfa);
        String[] penalties = room.getResources().getStringArray(R.array.names);

        // This user is the MVP here, so the app itself asks the room for the wheel, which the peer
        // sees as its next user_defined message.
        fightEnds("10001");
        assertEquals("wheel", peer.next("user_defined").get("child_action").getAsString());
        // Null as the earlier dialog means any showing TurntableDialog counts, since none has been
        // shown yet.
        Dialog mine = shownWheel(null);
        go(mine).performClick();
        assertEquals(View.GONE, mine.findViewById(R.id.turntable_time_tv).getVisibility());  // spun: no countdown
        JsonObject start = peer.next("user_defined");
        assertEquals("wheel_start", start.get("child_action").getAsString());
        // The result the app drew and broadcast; the peer reads it from the wheel_start payload.
        int result = start.get("result").getAsInt();
        // The result is 1-based: a result of 3 must show penalties[2], the third entry of
        // R.array.names, in tv_chengfa.
        PwServer.waitUntil(() -> penalties[result - 1].contentEquals(penalty.getText()), "the result shown");
        mine.findViewById(R.id.image_close).performClick();
        assertEquals("wheel_cancel", peer.next("user_defined").get("child_action").getAsString());

        // Now the other user is MVP, so the app does not ask for the wheel; the peer sends wheel
        // itself, as that MVP's phone would.
        fightEnds("10002");
        peer.send("user_defined", "{\"room_id\":\"503\",\"child_action\":\"wheel\"}");
        // Passing the first dialog excludes it, so the wait ends only once a new wheel instance is
        // showing.
        Dialog theirs = shownWheel(mine);
        assertTrue(((TextView) theirs.findViewById(R.id.turntable_tv)).getText().toString().contains("小雨"));
        go(theirs).performClick();
        assertEquals(View.VISIBLE, theirs.findViewById(R.id.turntable_time_tv).getVisibility());  // not spun
        // Gives a result different from this user's and still within 1..9, so the wait cannot pass
        // on the stale text: 3 becomes 4 and 9 becomes 1.
        int their = result % 9 + 1;
        peer.send("user_defined", "{\"room_id\":\"503\",\"child_action\":\"wheel_start\",\"result\":" + their + "}");
        PwServer.waitUntil(() -> penalties[their - 1].contentEquals(penalty.getText()), "their result shown");
        peer.send("user_defined", "{\"room_id\":\"503\",\"child_action\":\"wheel_cancel\"}");
        // Only the peer's wheel_cancel closes the other MVP's wheel on this screen.
        PwServer.waitUntil(() -> !theirs.isShowing(), "their wheel closed");
        RoomTests.quit("503", peer);
    }

    /** The team fight's end (red won) with that MVP, as the server tells the room. */
    private static void fightEnds(String mvp) {
        // The payload the server sends at the fight's end: a red_total of 10 over a blues_total of
        // 5 makes red the winner, and mvp carries the uid as a number.
        JsonObject result = new JsonObject();
        result.addProperty("red_total", 10);
        result.addProperty("blues_total", 5);
        result.addProperty("mvp", Integer.parseInt(mvp));
        // Sent only to 10001's socket; the peer learns of the fight only through what the app then
        // sends the room.
        server.socket.sendTo("10001", "end_team_fight", result);
    }

    /**
     * Polls until the latest dialog Robolectric recorded is a showing TurntableDialog that is not
     * the given one, then returns it.
     */
    private static Dialog shownWheel(Dialog before) {
        PwServer.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TurntableDialog
                && ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing(), "the wheel shown");
        return ShadowDialog.getLatestDialog();
    }

    /** The wheel's go button. */
    private static View go(Dialog wheel) {
        // The go button is taken as the second child of the wheelSurfView2 group, so this depends
        // on that view's child order.
        return ((ViewGroup) wheel.findViewById(R.id.wheelSurfView2)).getChildAt(1);
    }
}
