/*
 * Checks AccusationActivity against the shared StubServer, signed in as 10001. A room report must
 * store the room, the level and the source; a user report must store is_block and add a block of
 * the form "reporter/reported"; a report on an unknown user must leave the screen open and store
 * nothing. reports() and last() read the server's reports list, and counts are taken before each
 * report because other cases add to the same list.
 */
package com.callenix.peiwan.mvp.accusation;

import static com.callenix.app.hy.common.StubServerTests.until;
import static com.callenix.peiwan.mvp.PwServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.PwServer;
import com.callenix.peiwan.mvp.accusation.ui.AccusationActivity;
import com.callenix.stubserver.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A report of a room or a user reaches the server with its reason; the screen closes only on success. */
@RunWith(RobolectricTestRunner.class)
public class AccusationActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = PwServer.start();
        PwServer.signIn("10001");
    }

    @Test
    public void aRoomReportCarriesTheRoomAndTheReason() {
        // as the room's settings menu starts it
        AccusationActivity report = start(new Intent().putExtra("type", "room").putExtra("room_id", "6001"));
        // Counted first, since the shared server keeps reports from every earlier case.
        int before = reports().size();
        // Submits with the reason that is checked when the screen opens.
        report.findViewById(R.id.tv_accusation).performClick();  // the first reason is checked

        waitUntil(report::isFinishing, "the report screen closes");
        assertEquals(before + 1, reports().size());
        JsonObject sent = last();
        assertEquals("6001", sent.get("room_id").getAsString());
        assertEquals("1", sent.get("report_level").getAsString());
        // The level and source values the server stores for a room report.
        assertEquals("3", sent.get("source").getAsString());
    }

    @Test
    public void aUserReportBlocksWhenTickedAndAFailedReportStaysOpen() throws Exception {
        AccusationActivity report = start(new Intent().putExtra("type", "1").putExtra("uid", "10003"));
        report.findViewById(R.id.tv_accusation).performClick();
        waitUntil(report::isFinishing, "the report screen closes");
        // No box was touched, so the screen sends the block flag on by default.
        assertEquals("1", last().get("is_block").getAsString());
        JsonArray blocks = server.state.list("blocks");
        // The newest block is stored as blocker/blocked.
        assertEquals("10001/10003", blocks.get(blocks.size() - 1).getAsString());

        int before = reports().size();
        AccusationActivity unknown = start(new Intent().putExtra("type", "1").putExtra("uid", "99999"));
        unknown.findViewById(R.id.tv_accusation).performClick();
        // Waits one second only; the screen staying open is the expected outcome.
        assertFalse(until(unknown::isFinishing, 1_000));
        assertEquals(before, reports().size());
    }

    private static AccusationActivity start(Intent intent) {
        // Points the bare intent at the activity, as an explicit start would.
        intent.setClass(RuntimeEnvironment.getApplication(), AccusationActivity.class);
        return Robolectric.buildActivity(AccusationActivity.class, intent).setup().get();
    }

    private JsonArray reports() {
        return server.state.list("reports");
    }

    private JsonObject last() {
        return reports().get(reports().size() - 1).getAsJsonObject();
    }
}
