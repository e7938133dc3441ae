/*
 * Drives the media screens under Robolectric with content seeded through shadows: a provider
 * registered for the media store, tracks for ShadowMediaExtractor, metadata for
 * ShadowMediaMetadataRetriever, and records in the server's state. pick() builds the gallery on
 * one file and advances to the trim screen. Each test then builds that screen from the started
 * intent, takes its result and hands it back to the gallery through returnsTrimmed. The other
 * tests open the image browser and the player from intents with extras, tap their buttons and use
 * until to wait for the server's records to change.
 */
package com.callenix.app.hy.common;

import static com.callenix.app.hy.common.StubServerTests.text;
import static com.callenix.app.hy.common.StubServerTests.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.callenix.app.hy.R;
import com.callenix.app.hy.common.ui.SimpleAVPlayerActivity;
import com.callenix.app.hy.common.ui.SimpleGalleryActivity;
import com.callenix.app.hy.common.ui.SimpleImageBrowserActivity;
import com.callenix.app.hy.common.ui.SimpleTrimImageActivity;
import com.callenix.app.hy.common.ui.SimpleTrimVideoActivity;
import com.callenix.app.hy.misc.util.ImageUtil;
import com.callenix.stubserver.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** Pick and crop media, browse images, watch a video, share to WeChat (the Umeng stand-in). */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The device's media store, holding the given files. */
    private static final class MediaStoreOnDevice extends ContentProvider {
        /**
         * Columns named like the media store's: path, MIME type, size in bytes and duration in ms.
         */
        final MatrixCursor rows = new MatrixCursor(new String[]{"_data", "mime_type", "_size", "duration"});

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores the URI, projection, selection and order and returns the same cursor every time,
         * so every media query sees exactly the added rows; the write methods do nothing.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Adds a visible dynamic owned by user 10003 to the server's list and returns that same
     * object, so the test can read the counts the server changes in place.
     */
    private static JsonObject dynamic(StubServer server, String id, int likes, int shares) {
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("user_id", "10003");
        d.addProperty("status", "1");
        d.addProperty("praise_points", likes);
        d.addProperty("share_number", shares);
        server.state.list("dynamics").add(d);
        return d;
    }

    /** Opens the gallery on a media store holding one file, picks it and taps next. */
    private SimpleGalleryActivity pick(File file, String mime, long duration) {
        MediaStoreOnDevice store = new MediaStoreOnDevice();
        store.rows.addRow(new Object[]{file.getPath(), mime, file.length(), duration});
        // Registered under the media store's authority, media, so the gallery's queries reach this
        // provider.
        ShadowContentResolver.registerProviderInternal("media", store);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Default options plus a 1:1 crop ratio, which the photo test relies on.
        Intent pick = new Intent().putExtra("PHOENIX_OPTION", new PhoenixOption()).putExtra("cut_image_ratio", 1f);
        SimpleGalleryActivity gallery = Robolectric.buildActivity(SimpleGalleryActivity.class, pick).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.select_video_image_recycler_view);
        // Waits for both the adapter's single item and its row view, because the taps below use
        // getChildAt(0).
        assertTrue("media loaded", until(() -> grid.getAdapter().getItemCount() == 1 && grid.getChildCount() == 1));
        View folders = gallery.findViewById(R.id.select_video_image_folders_layout);
        StubServerTests.tap(gallery.findViewById(R.id.select_video_image_title_tv));  // 相册 opens the folder list over the grid
        assertTrue(folders.isShown());
        StubServerTests.tap(gallery.findViewById(R.id.select_video_image_title_tv));  // and closes it
        assertFalse(folders.isShown());
        // A photo passes duration 0, so its duration label must be hidden; the video's 90 000
        // shows it.
        assertEquals(duration > 0, grid.getChildAt(0).findViewById(R.id.gallery_item_video_duration_tv).isShown());  // the length shows on a video alone
        StubServerTests.tap(grid.getChildAt(0).findViewById(R.id.gallery_item_checkbox));
        // Tapping next with one item checked opens the trim screen for a result, which each test
        // then picks up.
        StubServerTests.tap(gallery.findViewById(R.id.select_video_image_next_step_btn));
        return gallery;
    }

    /** The trim screen's result goes back to the gallery, which answers the pick with the trimmed file. */
    private static void returnsTrimmed(SimpleGalleryActivity gallery, Intent trim, Intent result) {
        // Uses the same request intent the gallery started, so the gallery can match the result to
        // its request.
        shadowOf(gallery).receiveResult(trim, Activity.RESULT_OK, result);
        assertTrue(gallery.isFinishing());
        // The gallery's own answer: a PHOENIX_RESULT list whose first entity now points at the
        // trimmed file.
        List<MediaEntity> picked = shadowOf(gallery).getResultIntent().getParcelableArrayListExtra("PHOENIX_RESULT");
        assertEquals(result.getStringExtra("trim_path"), picked.get(0).getLocalPath());
    }

    /**
     * The fixed screen qualifiers below give the crop view a real area to lay out in.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aPickedPhotoIsCroppedToTheRatioAndComesBackInItsPlace() throws Exception {
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a blank 400×300 PNG into the cache directory.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SimpleGalleryActivity gallery = pick(photo, "image/png", 0);
        ShadowActivity.IntentForResult trim = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(SimpleTrimImageActivity.class.getName(), trim.intent.getComponent().getClassName());
        SimpleTrimImageActivity crop = Robolectric.buildActivity(SimpleTrimImageActivity.class, trim.intent).setup().get();
        // Runs what the crop screen posted before the confirm tap.
        shadowOf(crop.getMainLooper()).idle();
        StubServerTests.tap(crop.findViewById(R.id.simple_trim_image_confirm_btn));
        Intent cropped = shadowOf(crop).getResultIntent();
        // media_path keeps the original path, while trim_path names the new file.
        assertEquals(photo.getPath(), cropped.getStringExtra("media_path"));
        Bitmap square = BitmapFactory.decodeFile(cropped.getStringExtra("trim_path"));
        // A 1:1 crop of 400×300 gives the largest square that fits, 300×300.
        assertEquals(300, square.getWidth());
        assertEquals(300, square.getHeight());
        returnsTrimmed(gallery, trim.intent, cropped);
    }

    @Test
    public void aPickedLongVideoIsTrimmedAndComesBackInItsPlace() throws Exception {
        File clip = new File(app.getCacheDir(), "long.mp4");
        // The file's bytes and the extractor's track samples are the same eight bytes, so the
        // output can be compared byte for byte.
        byte[] samples = {1, 2, 3, 4, 5, 6, 7, 8};
        Files.write(clip.toPath(), samples);
        // Registered for the file's path, so the trim screen reads a 320×240 AVC track from it.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(clip.getPath()), MediaFormat.createVideoFormat("video/avc", 320, 240), samples);
        // Reported as 90 s long in the media store row.
        SimpleGalleryActivity gallery = pick(clip, "video/mp4", 90_000);
        ShadowActivity.IntentForResult trim = shadowOf(gallery).getNextStartedActivityForResult();
        // The first argument is only the failure message.
        assertEquals("/common/simple_trim_video", SimpleTrimVideoActivity.class.getName(), trim.intent.getComponent().getClassName());
        SimpleTrimVideoActivity screen = Robolectric.buildActivity(SimpleTrimVideoActivity.class, trim.intent).setup().get();
        // The trim screen finishes on its own, with no taps.
        assertTrue("trimmed", until(screen::isFinishing));
        Intent trimmed = shadowOf(screen).getResultIntent();
        assertEquals(clip.getPath(), trimmed.getStringExtra("media_path"));
        // The trimmed file holds exactly the registered samples.
        assertArrayEquals(samples, Files.readAllBytes(new File(trimmed.getStringExtra("trim_path")).toPath()));
        returnsTrimmed(gallery, trim.intent, trimmed);
    }

    @Test
    public void imagesOpenAtTheTappedOneAndALikeCountsOnTheServer() throws Exception {
        StubServer server = StubServerTests.start("hy-10001");
        // Dynamic 9660 starts with 4 likes on the server, matching dz_count.
        JsonObject d = dynamic(server, "9660", 4, 0);
        Intent extras = new Intent().putExtra("id", "9660").putExtra("dz_count", "4").putExtra("content", "四连胜");
        // Index 1 opens the second of the two images.
        ImageUtil.startBrowserImage(app, null, 1, new ArrayList<>(Arrays.asList("http://cdn.example/a.jpg", "http://cdn.example/b.jpg")), extras);
        Intent next = shadowOf(app).getNextStartedActivity();
        SimpleImageBrowserActivity browser = Robolectric.buildActivity(SimpleImageBrowserActivity.class, next).setup().get();
        ViewPager pager = browser.findViewById(R.id.viewPagerBrowser);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The indicator reads position + 1 over the count: 2/2, then 1/2 after moving to index 0.
        assertEquals("2/2", text(browser, R.id.numberIndicator));
        pager.setCurrentItem(0);
        assertEquals("1/2", text(browser, R.id.numberIndicator));

        browser.findViewById(R.id.simple_image_browser_dz_btn).performClick();
        // The local count rises at once from 4 to 5; the server's points follow asynchronously.
        assertEquals("5", text(browser, R.id.simple_image_browser_dz_count_tv));
        assertTrue(until(() -> d.get("praise_points").getAsInt() == 5));
    }

    @Test
    public void aVideoPlaysFromTheGivenPositionAndMutes() throws Exception {
        StubServerTests.start("hy-10001");
        String url = "http://cdn.example/v/9670.mp4";
        // 60 000 ms, which the total label shows as 01:00.
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        // cur_position of 3000 ms is where playback starts.
        Intent intent = new Intent().putExtra("media_url", url).putExtra("cur_position", 3000L).putExtra("id", "9670");
        SimpleAVPlayerActivity player = Robolectric.buildActivity(SimpleAVPlayerActivity.class, intent).setup().get();
        assertTrue("playing", until(() -> "01:00".equals(text(player, R.id.total))));
        // Playback must be at or after 3 s.
        assertTrue(GSYVideoManager.instance().getCurrentPosition() >= 3000);
        player.findViewById(R.id.simple_av_player_sound_btn).performClick();
        // The sound button's selected state marks the player as muted.
        assertTrue(player.findViewById(R.id.simple_av_player_sound_btn).isSelected());
    }

    @Test
    public void aShareToWechatMomentsIsCountedAndTheDialogCollects() throws Exception {
        StubServer server = StubServerTests.start("hy-10001");
        // Dynamic 9680 starts with 12 shares, matching share_count.
        JsonObject d = dynamic(server, "9680", 0, 12);
        Intent intent = new Intent().putExtra("media_url", "http://cdn.example/v/9680.mp4").putExtra("id", "9680")
                .putExtra("share_count", "12").putExtra("share_title", "连招教学").putExtra("web_view_url", "http://h5.example/d/9680");
        SimpleAVPlayerActivity player = Robolectric.buildActivity(SimpleAVPlayerActivity.class, intent).setup().get();
        player.findViewById(R.id.simple_av_player_share_btn).performClick();
        // The dialog opened by the share button is the latest one shown.
        android.app.Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // Sharing to this target raises the shown count to 13 and the server's share_number to 13.
        share.findViewById(R.id.dialog_hy_weixin_circle_btn).performClick();
        assertTrue(until(() -> "13".equals(text(player, R.id.simple_av_player_share_count_tv))));
        assertTrue(until(() -> d.get("share_number").getAsInt() == 13));

        player.findViewById(R.id.simple_av_player_share_btn).performClick();
        // The same dialog object shows again on the second tap.
        assertTrue(share.isShowing());
        share.findViewById(R.id.dialog_hy_collect_btn).performClick();
        assertTrue(until(() -> !share.isShowing()));
        // Collecting closes the dialog and adds "10001:9680", which ends in the dynamic's id, to
        // dynamic_collects.
        assertTrue(server.state.list("dynamic_collects").contains(new JsonPrimitive("10001:9680")));
    }
}
