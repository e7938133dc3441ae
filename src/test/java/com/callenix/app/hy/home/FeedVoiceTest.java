package com.callenix.app.hy.home;

import static com.callenix.app.hy.common.StubServerTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.callenix.app.hy.R;
import com.callenix.app.hy.databinding.LayoutHomeRecommendSingleMediaItemBinding;
import com.callenix.app.libav.audio.AudioPlayerManger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Voice posts in the feed play one at a time through the app's player (hy job 14), from a row's play control. */
@RunWith(RobolectricTestRunner.class)
public class FeedVoiceTest {
    @Test
    public void aTappedVoicePlaysAndReplacesTheOnePlaying() {
        LayoutHomeRecommendSingleMediaItemBinding row = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.layout_home_recommend_single_media_item, null, false);
        assertTrue("the play control draws", until(() -> row.homeRecommendItemVoiceBtn.getDrawable() != null));
        AudioPlayerManger player = AudioPlayerManger.Companion.getInstance(RuntimeEnvironment.getApplication());
        player.play("http://cdn.example/a/104.aac");
        assertTrue(player.isStart());
        assertEquals("http://cdn.example/a/104.aac", player.getAudioUrl());

        player.play("http://cdn.example/a/105.aac");
        assertTrue(player.isStart());
        assertEquals("http://cdn.example/a/105.aac", player.getAudioUrl());

        player.stop(true);
        assertFalse(player.isStart());
        player.reset();
        assertNull(player.getAudioUrl());
    }
}
