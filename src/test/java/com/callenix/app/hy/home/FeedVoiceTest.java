/*
 * Checks that voice posts play one at a time through the app's audio player, first by calling the
 * player directly and then by tapping a feed row's animated play control. The row test copies a 12
 * s voice dynamic into the shared server state and opens a feed tab with HomeFeedTest.feedTab. It
 * runs the publish screen through its whole lifecycle, then taps the row's control and steps the
 * main looper to watch the duration label count down. The copied dynamic is removed in a finally
 * block, so later tests in the run see the seeded list.
 */
package com.callenix.app.hy.home;

import static com.callenix.app.hy.common.StubServerTests.layOut;
import static com.callenix.app.hy.common.StubServerTests.tap;
import static com.callenix.app.hy.common.StubServerTests.text;
import static com.callenix.app.hy.common.StubServerTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.callenix.app.hy.R;
import com.callenix.app.hy.databinding.LayoutHomeRecommendSingleMediaItemBinding;
import com.callenix.app.hy.home.ui.PublishDynamicActivity;
import com.callenix.app.libav.audio.AudioPlayerManger;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** Voice posts in the feed play one at a time through the app's player, from a row's play control. */
@RunWith(RobolectricTestRunner.class)
public class FeedVoiceTest {
    @Test
    public void aTappedVoicePlaysAndReplacesTheOnePlaying() {
        // The row is inflated with no parent and never attached; it only serves to wait until its
        // Lottie control has a drawable.
        LayoutHomeRecommendSingleMediaItemBinding row = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.layout_home_recommend_single_media_item, null, false);
        assertTrue("the play control draws", until(() -> row.homeRecommendItemVoiceBtn.getDrawable() != null));
        // Each call later in the run gets this instance from getInstance, so its state carries
        // over between tests; the end of this test stops and resets it.
        AudioPlayerManger player = AudioPlayerManger.Companion.getInstance(RuntimeEnvironment.getApplication());
        player.play("http://cdn.example/a/104.aac");
        assertTrue(player.isStart());
        assertEquals("http://cdn.example/a/104.aac", player.getAudioUrl());

        // A second play with no stop in between: the assertions expect the new URL to take the old
        // one's place while the player stays started.
        player.play("http://cdn.example/a/105.aac");
        assertTrue(player.isStart());
        assertEquals("http://cdn.example/a/105.aac", player.getAudioUrl());

        // stop(true) ends playback and reset then clears the URL, so the player holds no URL when
        // the test ends.
        player.stop(true);
        assertFalse(player.isStart());
        player.reset();
        assertNull(player.getAudioUrl());
    }

    /** A row's voice tapped after the publish screen took the player over: it animates, counts down, and a second tap stops it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aRowVoiceTappedAfterThePublishScreenShowsItPlays() throws Exception {
        // This is the live list the server answers from, so adding to it changes the feed; the
        // finally block takes the copy out again.
        JsonArray dynamics = HomeServer.start().state.list("dynamics");
        // deepCopy keeps the seeded dynamic 104 unchanged when the copy's id is replaced.
        JsonObject posted = HomeServer.start().state.find("dynamics", "id", "104").deepCopy();  // a voice of 12 s
        // A fresh id makes the copy the newest dynamic, so the newest-first feed puts it first, at
        // adapter position 1 under the banner.
        posted.addProperty("id", HomeServer.start().state.newId());
        dynamics.add(posted);
        // Robolectric's retriever reports 12000 ms for this URL, so the row's label starts at
        // "12s" and the countdown has a known start.
        ShadowMediaMetadataRetriever.addMetadata("http://cdn.example/a/104.aac", MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        try {
            FeedTargetsTest.Host host = HomeFeedTest.feedTab("10001");
            // The publish activity goes through setup, pause, stop and destroy before the feed is
            // laid out, so the row is tapped after that screen has finished.
            Robolectric.buildActivity(PublishDynamicActivity.class).setup().pause().stop().destroy();
            layOut(host.getWindow().getDecorView());
            // Position 0 is the banner, so position 1 is the copied voice dynamic.
            View row = ((RecyclerView) host.findViewById(R.id.home_recommend_recycler_view)).findViewHolderForAdapterPosition(1).itemView;
            LottieAnimationView play = row.findViewById(R.id.home_recommend_item_voice_btn);
            assertTrue("the play shape loads", until(() -> play.getComposition() != null));
            // With the choreographer paused, animation frames come only as the looper clock moves,
            // so each idleFor drives both the Lottie animation and the countdown.
            ShadowChoreographer.setPaused(true);  // frames come with the clock, as a phone's do, not ahead of it
            tap(play);
            assertTrue("plays", play.isAnimating());
            // Each poll moves the clock 500 ms; from 12 s the label should read "11s" once about a
            // second has passed.
            assertTrue("counts down", until(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                return "11s".equals(text(row, R.id.home_recommend_item_duration_tv));
            }));
            // The second tap stops playback, and the label goes back to the full duration rather
            // than staying where the countdown left it.
            tap(play);
            assertFalse(play.isAnimating());
            assertEquals("12s", text(row, R.id.home_recommend_item_duration_tv));
        } finally {
            // The copy is removed by identity from the live list, even when an assertion failed.
            dynamics.remove(posted);
        }
    }
}
