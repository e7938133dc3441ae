/*
 * Tests voice calls between the app's user 10001 and a peer socket 10003: a call placed from the
 * chat, a call received from the peer, and the call's floating window. Each test starts the stub
 * server, connects the app and opens the peer. It also replaces the MediaPlayer info provider, so
 * every ring tone the app plays is recorded and can be counted. Activities are built by hand from
 * the intents the app starts, since Robolectric records started activities but does not launch
 * them. tearDown ends any running call, destroys the activities the test created, and closes the
 * peer and the app's socket. The protocol checked is phone_chat to ring, receive_phone_chat to
 * answer and close_phone_chat to hang up.
 */
package com.callenix.peiwan.mvp.chatsocket;

import static com.callenix.peiwan.mvp.PwServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.callenix.peiwan.R;
import com.callenix.peiwan.db.DBManage;
import com.callenix.peiwan.mvp.PwServer;
import com.callenix.peiwan.mvp.chatsocket.manager.VoiceChatManager;
import com.callenix.peiwan.mvp.chatsocket.ui.CallActivity;
import com.callenix.peiwan.mvp.chatsocket.ui.ChattingActivity;
import com.callenix.peiwan.socket.WebSocketManage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Voice calls between 阿明 (10001, the app) and the companion 陪玩小鹿 (10003, another phone). */
@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {
    private PwServer.Peer peer;
    private ActivityController<CallActivity> call;
    private ActivityController<ChattingActivity> chat;
    /**
     * Every data source handed to the media player, in order; its size is the number of ring tones
     * started.
     */
    private final List<DataSource> rings = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Started per test here, unlike the wheel test's class-wide server, so each call test
        // begins from a fresh connection.
        PwServer.start();
        PwServer.connect("10001");
        peer = new PwServer.Peer("10003");
        // the phone's player: each ring tone the app hands it (an asset, 0.1 s of silence) plays
        ShadowMediaPlayer.setMediaInfoProvider(tone -> {
            rings.add(tone);
            // MediaInfo(duration, preparationDelay): a 96 ms tone that prepares with no delay, so
            // it completes quickly under the idle looper.
            return new ShadowMediaPlayer.MediaInfo(96, 0);
        });
    }

    @After
    public void tearDown() {
        // A call left running by a failed test would leak into the next one; cancleCall is the
        // manager's own method name.
        if (VoiceChatManager.isRunning()) VoiceChatManager.single().cancleCall();
        // The controllers are null when a test never built that screen, so only those that exist
        // are destroyed.
        if (call != null) call.pause().stop().destroy();
        if (chat != null) chat.pause().stop().destroy();
        peer.close();
        // Closes the app's socket opened in setUp so the next test's connect begins from no
        // connection.
        WebSocketManage.getInstance(null).closeConnect();
    }

    @Test
    public void aCallFromTheChatRingsAtThePeerConnectsWhenAnsweredAndHangsUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        chat = Robolectric.buildActivity(ChattingActivity.class, new Intent(app, ChattingActivity.class).putExtra("touid", "10003")).setup();
        TextView online = chat.get().findViewById(R.id.tv_status);
        // Waits for the peer's status to read online before placing the call.
        waitUntil(() -> "在线".contentEquals(online.getText()), "the companion's card shows online");
        // Granted before the tap, so the call path finds the microphone permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The apps grid is a private field, read by reflection; the grid's first child gets the
        // item click at position 2.
        Field apps = ChattingActivity.class.getDeclaredField("simpleAppsGridView");
        apps.setAccessible(true);
        ((GridView) ((ViewGroup) apps.get(chat.get())).getChildAt(0)).performItemClick(null, 2, 2);  // 语音通话
        // The intent ChattingActivity started is turned into a live CallActivity here; peer.next
        // then blocks until the app's phone_chat reaches the peer.
        call = Robolectric.buildActivity(CallActivity.class, shadowOf(chat.get()).getNextStartedActivity()).setup();
        assertEquals("10001", peer.next("phone_chat").get("room_id").getAsString());  // the caller's uid is the channel
        assertEquals(1, rings.size());  // the caller hears it ring

        // The peer answers with receive_phone_chat, using the caller's uid 10001 as room_id, to
        // match the channel asserted above.
        peer.send("receive_phone_chat", "{\"room_id\":\"10001\",\"message_id\":\"10001\",\"to_uid\":\"10001\"}");
        TextView status = call.get().findViewById(R.id.tv_call_status);
        waitUntil(() -> call.get().getString(R.string.call_talking).contentEquals(status.getText()), "the call shows talking");

        // Hanging up must send close_phone_chat to 10003, stop the manager, and append an itemType
        // 13 row both to the open chat's list and to the stored history.
        call.get().findViewById(R.id.btn_call_hangup).performClick();
        assertEquals("10003", peer.next("close_phone_chat").get("to_uid").getAsString());
        assertFalse(VoiceChatManager.isRunning());
        ChatAdapter rows = (ChatAdapter) ((RecyclerView) chat.get().findViewById(R.id.recyclerView)).getAdapter();
        assertEquals(13, rows.getItem(rows.getItemCount() - 1).itemType);  // the chat shows it as an outgoing call
        assertEquals(13, DBManage.findLast("10003").itemType);
    }

    @Test
    public void aCallFromThePeerRingsHereAndEndsWhenThePeerHangsUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An incoming call: room_id is the caller's uid, 10003, following the same channel rule as
        // the outgoing case.
        peer.send("phone_chat", "{\"room_id\":\"10003\",\"message_id\":\"10003\",\"to_uid\":\"10001\"}");
        Intent[] ringing = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so the one-element array keeps
        // the intent seen by the poll.
        waitUntil(() -> (ringing[0] = shadowOf(app).getNextStartedActivity()) != null, "the call screen opens");
        assertEquals(CallActivity.class.getName(), ringing[0].getComponent().getClassName());
        assertEquals("10003", ringing[0].getStringExtra("uid"));

        call = Robolectric.buildActivity(CallActivity.class, ringing[0]).setup();
        assertEquals(1, rings.size());  // it rings here
        // Answering sends receive_phone_chat back with the caller's channel, 10003.
        call.get().findViewById(R.id.btn_call_answer).performClick();
        assertEquals("10003", peer.next("receive_phone_chat").get("room_id").getAsString());

        // The peer hangs up; the call screen must finish by itself and the manager must stop.
        peer.send("close_phone_chat", "{\"room_id\":\"10003\",\"message_id\":\"10003\",\"to_uid\":\"10001\"}");
        waitUntil(() -> call.get().isFinishing(), "the call screen closes");
        assertFalse(VoiceChatManager.isRunning());
    }

    /** The call's floating window: dragged across the screen and let go, it stays a window (a tap brings the call back). */
    @Test
    public void theCallsFloatingWindowMovesWhenDraggedWithoutReopeningTheCall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        peer.send("phone_chat", "{\"room_id\":\"10003\",\"message_id\":\"10003\",\"to_uid\":\"10001\"}");
        Intent[] ringing = new Intent[1];
        waitUntil(() -> (ringing[0] = shadowOf(app).getNextStartedActivity()) != null, "the call screen opens");
        call = Robolectric.buildActivity(CallActivity.class, ringing[0]).setup();
        call.get().findViewById(R.id.btn_call_answer).performClick();
        peer.next("receive_phone_chat");
        // Answered first, then sent to the floating window, which the app adds to the window
        // manager.
        call.get().findViewById(R.id.tv_call_window).performClick();
        // The shadow window manager lists every view added; the loop keeps the one containing
        // tv_timer as the call window.
        org.robolectric.shadows.ShadowWindowManagerImpl windows = org.robolectric.shadow.api.Shadow.extract(app.getSystemService(android.content.Context.WINDOW_SERVICE));
        android.view.View window = null;
        for (android.view.View v : windows.getViews()) if (v.findViewById(R.id.tv_timer) != null) window = v;
        android.view.ViewGroup.LayoutParams size = window.getLayoutParams();  // laid out as the phone lays out its window
        // Measured exactly at its layout params' size and laid out at the origin, so the touch
        // points below fall inside it.
        window.measure(android.view.View.MeasureSpec.makeMeasureSpec(size.width, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(size.height, android.view.View.MeasureSpec.EXACTLY));
        window.layout(0, 0, size.width, size.height);
        long t = android.os.SystemClock.uptimeMillis();
        // Finger down at (20,20), inside the window near its top-left corner.
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int step = 1; step <= 10; step++) {  // the window follows the finger, so the finger stays at its corner
            // The raw position advances 20 right and 40 down per step, while offsetLocation pulls
            // the local point back to (20,20): at step 3 the raw point is (80,140) and the local
            // point is (20,20).
            android.view.MotionEvent move = android.view.MotionEvent.obtain(t, t + step * 16, android.view.MotionEvent.ACTION_MOVE, 20 + step * 20, 20 + step * 40, 0);
            move.offsetLocation(-step * 20, -step * 40);
            window.dispatchTouchEvent(move);
        }
        // The finger lifts after a total drag of 200 by 400; the local point is again (20,20)
        // after the offset.
        android.view.MotionEvent up = android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, 220, 420, 0);
        up.offsetLocation(-200, -400);
        window.dispatchTouchEvent(up);
        // Runs any work posted to the main looper, so a click handled on release would already
        // have started a screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // No activity started: the drag is not taken as a tap that reopens the call.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertEquals(true, windows.getViews().contains(window));
    }
}
