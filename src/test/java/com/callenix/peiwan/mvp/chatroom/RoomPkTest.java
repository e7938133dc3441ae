/*
 * Runs pk 9001 between room 501, entered on this phone as 10001, and room 502, where a second
 * socket peer signed in as 10003 stands in for the other phone. Setup starts the stub server and
 * snapshots the seeded PK before anything can change it. It then enters 501 and joins the rival to
 * 502, whose join reply must already name 501 as the opposite room. Tests drive 10003 through
 * socket frames and through HTTP calls carrying its token, then check both the server's shared
 * state and what this screen draws. Teardown waits for the app to be out of 501 before it puts the
 * snapshot back into the pks list.
 */
package com.callenix.peiwan.mvp.chatroom;

import static com.callenix.app.hy.common.StubServerTests.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.callenix.app.hy.common.StubServerTests;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.PwServer;
import com.callenix.peiwan.mvp.chatroom.bean.PKUpdateScoreBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.mvp.chatroom.roompk.PKDialog;
import com.callenix.peiwan.mvp.chatroom.roompk.PKRankDialog;
import com.callenix.peiwan.mvp.chatroom.roompk.PKResultDialog;
import com.callenix.peiwan.mvp.chatroom.ui.OrderRoomActivity2;
import com.callenix.peiwan.mvp.main.presenter.AssistantGiftPresenter;
import com.callenix.stubserver.State;
import com.callenix.stubserver.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The room PK as its two rooms see it: pk 9001 of room 501 (this user, the order room) against 502
 * (10003 on another phone), running as the seed has it; each test puts it back as it found it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomPkTest {
    /**
     * Its state is changed by the server on its own threads, so every read or write of it here
     * holds the state's lock.
     */
    private StubServer server;
    /**
     * Deep copy of pk 9001 as seeded: the expected baseline for scores and the object teardown
     * puts back, kept apart from the live object the server changes.
     */
    private JsonObject found;
    private OrderRoomActivity2 room;
    /**
     * Socket peer acting as 10003 in room 502; it is quit and closed in teardown.
     */
    private PwServer.Peer rival;

    @Before
    public void enterThePk() throws Exception {
        server = PwServer.start();
        // Taken before login and entry, so no frame from this test has yet touched the PK.
        found = pk().deepCopy();
        RoomTests.logIn("10001", "阿明");
        room = RoomTests.enter("501", OrderRoomActivity2.class);
        rival = new PwServer.Peer("10003");
        rival.send("join_room", "{\"room_id\":\"502\"}");
        // Fails the setup unless the PK is running, as the rival's join reply carries room_pk
        // naming 501 as its opposite.
        assertEquals("501", rival.next("join_room_succeed").getAsJsonObject("room_pk").get("opposite_room_id").getAsString());
    }

    @After
    public void putThePkBack() throws Exception {
        // The rival leaves and hangs up before the app does, and quit waits for each
        // quit_room_succeed.
        RoomTests.quit("502", rival);
        RoomTests.leave();
        // the server takes the app's frames in order: its end_room_pk (sent on each tick of the timer's last
        // seconds) are handled once its quit_room is, and can no longer end the PK put back
        PwServer.waitUntil(() -> {
            synchronized (server.state) {
                return !server.state.find("rooms", "room_id", "501").getAsJsonArray("members").toString().contains("10001");
            }
        }, "the app out of 501");
        synchronized (server.state) {
            JsonArray pks = server.state.list("pks");
            // Matching by identity finds the very element pk() returns, and set puts the snapshot
            // in at the same index.
            for (int i = 0; i < pks.size(); i++) if (pks.get(i) == pk()) pks.set(i, found);
        }
    }

    /** The PK shows on entering; the other room's team join and gift show in its score here (the panel's bar,
     * on the screen under the two rooms, draws both scores); only its host
     * ends it, for both rooms; the PK ranks count its fight value and win; an ended PK takes no joins and no longer shows. */
    @Test
    public void theOtherRoomsTeamGiftsAndHostsEndShowHere() throws Exception {
        // The panel is inflated after entry, so the test polls until its right-hand name view
        // exists.
        PwServer.waitUntil(() -> room.findViewById(R.id.tv_right_nickname) != null, "the PK panel");
        assertEquals("点单大厅", text(R.id.tv_left_nickname));
        assertEquals("开黑娱乐", text(R.id.tv_right_nickname));
        assertEquals("准备中", text(R.id.tv_ready_tips));

        // Code 1 is the success code: 10003 is now on 502's team.
        assertEquals(1, joinTeam().getCode());
        // Asks the server to push the teams, after which this screen's right list holds 10003.
        rival.send("update_pk_room_user", "{\"room_id\":\"502\",\"pk_id\":\"9001\"}");
        PwServer.waitUntil(() -> fightValue() != null, "10003 on the other team here");
        // The diamond balance is kept as a string that may carry a decimal part, so it is parsed
        // as a double and then truncated.
        long diamonds = (long) Double.parseDouble(State.str(user(), "diamond"));
        long score = found.getAsJsonObject("scores").get("502").getAsLong();
        sendGift("pk_id", "9001");
        // A rose of 1 diamond times 2 gives a fight value of 2. The same 2 goes onto 502's score,
        // so a seeded score S is then drawn as S+2.
        PwServer.waitUntil(() -> "2".equals(fightValue()), "the gift's fight value here");
        assertEquals(diamonds - 2, (long) Double.parseDouble(State.str(user(), "diamond")));
        // found's 501 entry is a JsonElement whose toString prints the bare number, giving for
        // example "5 12" for scores 5 and 10+2.
        assertEquals(found.getAsJsonObject("scores").get("501") + " " + (score + 2), scoresShown());

        rival.send("end_room_pk", "{\"room_id\":\"502\",\"pk_id\":\"9001\"}");  // not yet the host: ends nothing
        rival.send("emcee_mic", "{\"room_id\":\"502\"}");
        rival.next("emcee_mic");
        // The server handles one peer's frames in order, so once the emcee_mic reply has arrived
        // the first end_room_pk has been handled, and status 2 shows it ended nothing.
        assertEquals(2, pk().get("status").getAsInt());
        rival.send("end_room_pk", "{\"room_id\":\"502\",\"pk_id\":\"9001\"}");
        assertEquals("9001", rival.next("accept_end_room_pk").get("pk_id").getAsString());
        PwServer.waitUntil(() -> result() != null, "the PK result");
        // The result's right column shows 502's final score, the seed plus the gift's 2.
        assertEquals(String.valueOf(score + 2), ((TextView) result().findViewById(R.id.tv_right)).getText().toString());

        // the PK ranks, as the panel's rank button opens them: 10003 first by fight value, 502 first by PKs won
        PKRankDialog.createPKRankBuilder(room).setRoomId("501").show();
        // The dialog's decor view is laid out so that its lists bind their rows.
        android.view.View ranks = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layOut(ranks);
        PwServer.waitUntil(() -> "陪玩小鹿".equals(StubServerTests.text(ranks, R.id.pk_rank_name_tab1_tv)), "10003 first by fight value");
        assertEquals("2", StubServerTests.text(ranks, R.id.pk_rank_num_tab1_tv));
        // Switches the ranking to PKs won.
        ranks.findViewById(R.id.pk_rank_select_tingwin_tv).performClick();
        PwServer.waitUntil(() -> "开黑娱乐".equals(StubServerTests.text(ranks, R.id.pk_rank_name_tab1_tv)), "502 first by PKs won");
        assertEquals("1", StubServerTests.text(ranks, R.id.pk_rank_num_tab1_tv));

        // Once the PK has ended, a team join is refused with this message.
        assertEquals("PK已结束", joinTeam().getMsg());
        rival.send("join_room", "{\"room_id\":\"502\"}");
        // Rejoining 502 now gives a reply with no room_pk.
        assertFalse(rival.next("join_room_succeed").has("room_pk"));
    }

    /** The PK's end from this side: on the host seat, this user's app ends the PK when its time is up, for the other room too. */
    @Test
    public void theHostsAppEndsThePkWhenItsTimeIsUp() throws Exception {
        PwServer.waitUntil(() -> room.findViewById(R.id.tv_right_nickname) != null, "the PK panel");
        // The host icon opens a confirm dialog whose right button takes the host seat.
        room.findViewById(R.id.iv_host).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // The room bean is a private field, so it is read through reflection.
        Field bean = RoomTests.field(OrderRoomActivity2.class, "bean");
        PwServer.waitUntil(() -> preside(bean).equals("10001"), "the host seat taken");
        // Runs the main looper past the PK's ready time plus its length, with 5 seconds spare:
        // with ready_time 10 and expires_in 300 it idles 315 s. The host's timer then sends
        // end_room_pk.
        ShadowLooper.idleMainLooper(found.get("ready_time").getAsLong() + found.get("expires_in").getAsLong() + 5, TimeUnit.SECONDS);
        assertEquals("9001", rival.next("accept_end_room_pk").get("pk_id").getAsString());
        PwServer.waitUntil(() -> result() != null, "the PK result here");
    }

    /** A gift in a PK room not naming the PK adds nothing to it. */
    @Test
    public void aGiftNotNamingThePkScoresNothing() {
        sendGift();
        // The whole PK, compared as JSON text, must match the snapshot: no score, team or status
        // moved.
        assertEquals(found.toString(), pk().toString());
    }

    /**
     * Wraps the checked reflection exception so this can be called inside waitUntil's lambda.
     */
    private String preside(Field bean) {
        try {
            return ((RoomBean) bean.get(room)).preside;
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Null until a PKResultDialog is added to the room's fragments and has its view.
     */
    private android.view.View result() {
        for (androidx.fragment.app.Fragment f : room.getSupportFragmentManager().getFragments())
            if (f instanceof PKResultDialog) return f.getView();
        return null;
    }

    /** The two scores the panel's bar draws, the bar on the screen below the rooms' names. */
    private String scoresShown() {
        // The bar must be wholly on screen: its visible height equals its full height and its top
        // lies at or below the names' bottom.
        View bar = room.findViewById(R.id.pk_progress);
        Rect names = new Rect(), seen = new Rect();
        room.findViewById(R.id.tv_right_nickname).getGlobalVisibleRect(names);
        assertTrue("the score bar on the screen", bar.getGlobalVisibleRect(seen) && seen.height() == bar.getHeight() && seen.top >= names.bottom);
        // Drawn into an off-screen bitmap; Robolectric's shadow canvas records each drawText call,
        // and the first two are read as the left score then the right.
        Canvas canvas = new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888));
        bar.draw(canvas);
        return shadowOf(canvas).getDrawnTextEvent(0).text + " " + shadowOf(canvas).getDrawnTextEvent(1).text;
    }

    private String text(int id) {
        return StubServerTests.text(room, id);
    }

    /** 10003's fight value on the other team as this screen lists it, or null. */
    private String fightValue() {
        // The right-hand list is the other room's team; its adapter's data is searched by numeric
        // uid.
        List<PKUpdateScoreBean.PKCapacity> team = ((PKDialog.RankAdapter) ((RecyclerView) room.findViewById(R.id.rv_right)).getAdapter()).getData();
        for (PKUpdateScoreBean.PKCapacity m : team) if (m.getUid() == 10003) return m.getFight_val();
        return null;
    }

    /** As 10003's app joins the team of room 502. */
    private com.callenix.peiwan.net.response.ModelResponse<Map<String, List<PKUpdateScoreBean.PKCapacity>>> joinTeam() {
        // blockingFirst waits for the response, so the result is ready on return.
        return AssistantGiftPresenter.apiService.joinPKTeam(as10003("pk_id", "9001", "room_id", "502")).blockingFirst();
    }

    /** 10003 sends a rose (1 diamond) x2 to 10002 in room 502. */
    private void sendGift(String... more) {
        // Extras come in key/value pairs laid over the base params, so sendGift("pk_id", "9001")
        // names the PK. An odd count would throw an ArrayIndexOutOfBoundsException.
        Map<String, String> p = as10003("gift_id", "1", "pw_uid", "10002", "number", "2", "room_id", "502");
        for (int i = 0; i < more.length; i += 2) p.put(more[i], more[i + 1]);
        assertEquals(1, AssistantGiftPresenter.apiService.sendGift(p).blockingFirst().getCode());
    }

    private static Map<String, String> as10003(String... kv) {
        Map<String, String> p = PwServer.params(kv);
        // Sets the token so the server takes the call as 10003's rather than the signed-in app
        // user's.
        p.put("token", "pw-10003");
        return p;
    }

    private JsonObject pk() {
        synchronized (server.state) {
            return server.state.find("pks", "pk_id", "9001");
        }
    }

    private JsonObject user() {
        synchronized (server.state) {
            return server.state.find("users", "user_id", "10003");
        }
    }

    /** The PK panel's countdown goes on from where it was when the panel is folded away. */
    @Test
    public void thePanelsCountdownGoesOnWhenItIsFolded() {
        PwServer.waitUntil(() -> room.findViewById(R.id.tv_right_nickname) != null, "the PK panel");
        // Lets the countdown move on for 10 s before its text on the fold button is read.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        String before = text(R.id.bt_open);
        room.findViewById(R.id.bt_open).performClick();  // folds the panel
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Compared as strings, which orders same-width mm:ss times; a smaller text after folding
        // means the countdown kept going down.
        assertTrue(before + ", then " + text(R.id.bt_open), text(R.id.bt_open).compareTo(before) < 0);
    }
}
