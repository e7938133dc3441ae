/*
 * Drives publishing of dynamics in two ways and checks where each ends up. Some tests call
 * PublishDynamicViewModel directly, while others use PublishDynamicActivity through Robolectric.
 * Results are checked in the feed, in the records the stub server keeps under state, and on the
 * details screen. HomeServer.start runs once for the class, and each test calls HomeServer.login
 * before building anything, so every request goes out as the chosen user. View model results are
 * read with HomeServer.await on the view model's LiveData, while screen results are polled with
 * until. The Mic shadow replaces MediaRecorder so that a recording leaves known bytes and a
 * readable duration.
 */
package com.callenix.app.hy.home;

import static com.callenix.app.hy.common.StubServerTests.layOut;
import static com.callenix.app.hy.common.StubServerTests.shows;
import static com.callenix.app.hy.common.StubServerTests.tap;
import static com.callenix.app.hy.common.StubServerTests.text;
import static com.callenix.app.hy.common.StubServerTests.until;
import static com.callenix.app.hy.home.HomeServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.callenix.app.hy.R;
import com.callenix.app.hy.common.StubServerTests;
import com.callenix.app.hy.home.ui.DynamicDetailsActivity;
import com.callenix.app.hy.home.ui.PublishDynamicActivity;
import com.callenix.stubserver.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import com.callenix.app.hy.home.model.vo.DynamicItem;
import com.callenix.app.hy.home.model.vo.TopicItem;
import com.callenix.app.hy.home.viewmodel.HomeItemViewModel;
import com.callenix.app.hy.home.viewmodel.PublishDynamicViewModel;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;

/** Publishing a dynamic into a topic picked from the label lists. */
@RunWith(RobolectricTestRunner.class)
public class PublishDynamicTest {
    /**
     * Runs once for the class. Every test shares one server, so dynamics published by one test
     * stay visible to the others, and the checks below look at the newest or last entry rather
     * than at fixed positions.
     */
    @BeforeClass
    public static void server() throws Exception {
        HomeServer.start();
    }

    /**
     * Builds a fresh HomeItemViewModel and takes the first item of the feed's first page, loaded
     * with "1", 1 and 20. The publish tests rely on a new dynamic sorting to the top there.
     */
    private static DynamicItem newestInFeed() throws Exception {
        HomeItemViewModel feed = new HomeItemViewModel();
        return await(feed.getDynamicList(), () -> feed.getHomeList("1", 1, 20)).getList().getData().get(0);
    }

    @Test
    public void aPublishedTextDynamicComesFirstInTheFeed() throws Exception {
        HomeServer.login("10002");
        PublishDynamicViewModel vm = new PublishDynamicViewModel();
        // User 10002's default topic is 11, but the publish below goes to topic 12. The topic name
        // seen in the feed therefore comes from the publish call, not from the default.
        assertEquals("11", await(vm.getDefaultPublishInfo(), vm::loadDefaultPublishInfo).getDefault_topic().getId());

        // A null media list publishes text only, which is why the feed item's detail list is empty
        // afterwards.
        assertEquals(Boolean.TRUE, await(vm.getUploadResult(), () -> vm.publish("12", "今天也要上分", null)));
        DynamicItem first = newestInFeed();
        assertEquals("今天也要上分", first.getContent());
        assertEquals("小雨", first.getUser().getNickname());
        assertEquals("和平精英", first.getTopic().getTopic_name());
        assertTrue(first.getDetail().isEmpty());
    }

    @Test
    public void uploadedImagesGoWithTheDynamic() throws Exception {
        HomeServer.login("10001");
        PublishDynamicViewModel vm = new PublishDynamicViewModel();
        // Already-uploaded URLs go straight to publish, and their order is kept: the second URL is
        // read back at detail index 1.
        List<String> urls = Arrays.asList("http://cdn.example/u/1.jpg", "http://cdn.example/u/2.jpg");
        await(vm.getUploadResult(), () -> vm.publish("11", "两张截图", urls));
        DynamicItem first = newestInFeed();
        assertEquals(2, first.getDetail().size());
        assertEquals("http://cdn.example/u/2.jpg", first.getDetail().get(1).getMedia_url());
        // Each detail for these jpg URLs carries media_type "0".
        assertEquals("0", first.getDetail().get(0).getMedia_type());
    }

    @Test
    public void publishingNeedsContentAndATopic() throws Exception {
        HomeServer.login("10001");
        PublishDynamicViewModel vm = new PublishDynamicViewModel();
        // Content of a single space counts as empty and gets the content message; an empty topic
        // id with real content gets the topic message. Neither call reaches the upload, so the
        // upload result stays null.
        assertEquals("请输入内容", await(vm.getErrorMessage(), () -> vm.publish("11", " ", null)));
        assertEquals("请选择话题", await(vm.getErrorMessage(), () -> vm.publish("", "没有话题", null)));
        assertNull(vm.getUploadResult().getValue());
    }

    @Test
    public void topicsArePickedByLabelOrFromTheFollowedOnes() throws Exception {
        HomeServer.login("10003");
        PublishDynamicViewModel vm = new PublishDynamicViewModel();
        // User 10003's label list starts with this label. The label lists and the followed list
        // all answer through the same getTopicList LiveData, so each await reads the answer to its
        // own call in turn.
        assertEquals("手游", await(vm.getLabelList(), vm::loadLabelList).getList().get(0).getLabel_name());

        List<TopicItem> games = await(vm.getTopicList(), () -> vm.getTopicList("1", "1", "20")).getList().getData();
        assertEquals(2, games.size());
        assertEquals("王者荣耀", games.get(0).getTopic_name());
        List<TopicItem> events = await(vm.getTopicList(), () -> vm.getTopicList("2", "1", "20")).getList().getData();
        assertEquals("KPL春季赛", events.get(0).getTopic_name());

        // User 10003 follows no topic, so the followed list comes back empty.
        assertTrue(await(vm.getTopicList(), () -> vm.getConcernedTopicList("1", "20")).getList().getData().isEmpty());
    }

    /**
     * Publishing through its screen: a picture picked from the gallery is shrunk, uploaded and published with the app's
     * time_length "0"; the dynamic is a picture post, and its details screen shows the picture, fetched back by its key.
     * At a phone's size the add cells say what they add, the voice row waits for a recording, and the picked picture
     * fills its square cell.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aPicturePublishedFromTheScreenShowsOnItsDetails() throws Exception {
        // The server handle is kept so the stored dynamics can be read back; its token matches
        // user 10001, who is logged in next.
        StubServer server = StubServerTests.start("hy-10001");
        HomeServer.login("10001");
        Application app = RuntimeEnvironment.getApplication();
        // A real 400x300 PNG in the cache dir gives the app a file it can decode and shrink before
        // uploading.
        File photo = new File(app.getCacheDir(), "publish.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Granted before setup, since this test never answers a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The extras preselect topic 11, so the screen can publish without a topic being picked.
        Intent topic = new Intent().putExtra("topic_id", "11").putExtra("topic_name", "王者荣耀");
        PublishDynamicActivity publish = Robolectric.buildActivity(PublishDynamicActivity.class, topic).setup().get();
        ((EditText) publish.findViewById(R.id.post_content_etv)).setText("一张截图");
        GridView grid = publish.findViewById(R.id.hy_post_images_grid_view);
        // A GridView only creates its children during layout, so without this getChildAt would
        // return null.
        layOut(publish.getWindow().getDecorView());
        assertTrue(shows(grid.getChildAt(0), "添加图片") && shows(grid.getChildAt(1), "添加语音"));
        assertFalse(publish.findViewById(R.id.hy_post_voice_layout).isShown());
        // Tapping cell 0 starts the picker for a result. The test answers it with a MediaEntity
        // list under PHOENIX_RESULT, the shape the screen reads.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult gallery = shadowOf(publish).getNextStartedActivityForResult();
        MediaEntity picked = new MediaEntity();
        picked.setLocalPath(photo.getPath());
        picked.setMimeType("image/png");
        shadowOf(publish).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().putExtra("PHOENIX_RESULT", new ArrayList<>(Collections.singletonList(picked))));
        // Laid out again so the grid rebuilds with the picked picture in cell 0.
        layOut(publish.getWindow().getDecorView());
        View cell = grid.getChildAt(0), image = cell.findViewById(R.id.selected_image_iv);
        assertTrue(cell.getWidth() > 0 && cell.getWidth() == cell.getHeight());
        // Sizes are compared as "widthxheight" strings so that a failure shows both sizes at once.
        assertEquals(cell.getWidth() + "x" + cell.getHeight(), image.getWidth() + "x" + image.getHeight());
        publish.findViewById(R.id.hy_simple_right_btn).performClick();
        // The activity finishing is the sign the upload and publish went through; until polls for
        // up to 30_000 ms.
        assertTrue("published", until(publish::isFinishing, 30_000));

        // The newest dynamic is the last element of the server's list, whatever earlier tests have
        // posted.
        JsonArray all = server.state.list("dynamics");
        JsonObject posted = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("picture", posted.get("material_type").getAsString());
        // The details screen gets only the stored id, so its text and picture must come back from
        // the server.
        DynamicDetailsActivity details = Robolectric.buildActivity(DynamicDetailsActivity.class,
                new Intent().putExtra("id", posted.get("id").getAsString())).setup().get();
        assertTrue(until(() -> "一张截图".equals(text(details, R.id.tv_content))));
        LinearLayout pictures = details.findViewById(R.id.container_pic_list);
        assertEquals(1, pictures.getChildCount());
        layOut(details.getWindow().getDecorView());
        ImageView picture = (ImageView) pictures.getChildAt(0);
        // A ColorDrawable does not count; the check waits for a drawable of another kind, which
        // the picture fetched by its key provides.
        assertTrue("picture fetched", until(() -> picture.getDrawable() != null && !(picture.getDrawable() instanceof ColorDrawable)));
    }

    /**
     * The bytes Mic writes into every recording file. The voice test compares the uploaded data
     * with their Base64 form.
     */
    private static final byte[] VOICE = "a voice".getBytes(StandardCharsets.UTF_8);

    /** The phone's microphone: a stopped recording leaves its sound, as long as it was recorded, in the file the app named. */
    @Implements(MediaRecorder.class)
    public static class Mic extends ShadowMediaRecorder {
        /**
         * Main-looper uptime when recording starts. Robolectric's clock only moves when the looper
         * is idled, so idling for 2 s between start and stop gives 2000 ms.
         */
        private long startedAt;

        @Implementation
        protected void start() {
            super.start();
            startedAt = SystemClock.uptimeMillis();
        }

        @Implementation
        protected void stop() {
            super.stop();
            // Registers the duration for the output path with ShadowMediaMetadataRetriever, so a
            // MediaMetadataRetriever on that file then reports it, e.g. "3000" after a 3 s take.
            ShadowMediaMetadataRetriever.addMetadata(getOutputPath(), MediaMetadataRetriever.METADATA_KEY_DURATION,
                    String.valueOf(SystemClock.uptimeMillis() - startedAt));
            try {
                // Writes VOICE to the file, so an upload of it sends known bytes. The IOException
                // is rethrown unchecked because stop() declares no checked exceptions.
                Files.write(new File(getOutputPath()).toPath(), VOICE);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** A finger down and up on the middle of view, through its window as a screen delivers it. */
    private static void finger(View view) {
        // The view's position in its window plus half its size gives its centre in the coordinates
        // the root view expects. For example, a 100x40 view at (20, 300) is hit at (70, 320).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // Down and up share the down time t, and the up comes 100 ms later, making a short tap.
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
        // Runs whatever the touch posted to the main looper, such as click work, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A voice post: 添加语音 opens the record sheet; a finger on the record control starts a recording, and another
     * ends it once the recorder's ticks count more than a second (the 2 s tick); the sheet then offers play, delete and
     * save. Play plays the take and a second tap stops it; delete makes way for a new take, and save fills the publish
     * screen's voice cell with the kept take's length. The dynamic goes out as a voice post carrying the uploaded
     * recording and its length.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = Mic.class)
    public void aVoiceRecordedOnTheSheetIsPublished() throws Exception {
        StubServer server = StubServerTests.start("hy-10001");
        HomeServer.login("10001");
        // Recording and writing the file both need these permissions, and no prompt is answered
        // here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent topic = new Intent().putExtra("topic_id", "11").putExtra("topic_name", "王者荣耀");
        PublishDynamicActivity publish = Robolectric.buildActivity(PublishDynamicActivity.class, topic).setup().get();
        GridView grid = publish.findViewById(R.id.hy_post_images_grid_view);
        layOut(publish.getWindow().getDecorView());
        // Cell 1 is the voice cell. Idling lets the sheet dialog show, so getLatestDialog returns
        // it.
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View record = sheet.findViewById(R.id.record_voice_wave_view);
        LottieAnimationView play = sheet.findViewById(R.id.record_voice_play_btn);
        assertTrue(record.isShown() && !play.isShown());
        // The first finger starts recording, and the tip text changes at once.
        finger(record);
        assertEquals("正在录音，松开结束", text(sheet, R.id.record_voice_tips_tv));
        // Moves the clock 2 s, running the recorder's ticks and making Mic's duration 2000 ms
        // before the second finger stops the take.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        finger(record);
        assertTrue(play.isShown() && !record.isShown());
        assertEquals("2s", text(sheet, R.id.record_voice_duration_tv));
        // Lottie sets its composition later; play is only checked once the composition is set.
        assertTrue("the play shape loads", until(() -> play.getComposition() != null));
        tap(play);
        assertTrue("plays", play.isAnimating());
        tap(play);
        assertFalse("stopped", play.isAnimating());
        // Delete discards the 2 s take. The record control then takes a new 3 s take, and its
        // length replaces the shown one.
        finger(sheet.findViewById(R.id.record_voice_delete_btn));
        finger(record);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        finger(record);
        assertEquals("3s", text(sheet, R.id.record_voice_duration_tv));
        finger(sheet.findViewById(R.id.record_voice_save_btn));
        // Lets delayed work posted on save run before the publish screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(publish.findViewById(R.id.hy_post_voice_layout).isShown());
        assertEquals("3s", text(publish, R.id.hy_post_voice_duration_tv));
        publish.findViewById(R.id.hy_simple_right_btn).performClick();
        assertTrue("published", until(publish::isFinishing, 30_000));

        JsonArray all = server.state.list("dynamics");
        // The voice detail is the first entry in the newest dynamic's detail array.
        JsonObject posted = all.get(all.size() - 1).getAsJsonObject(), voice = posted.getAsJsonArray("detail").get(0).getAsJsonObject();
        assertEquals("sound", posted.get("material_type").getAsString());
        // The 3 s take is stored as the string "3".
        assertEquals("3", voice.get("media_time_length").getAsString());
        // Strips server.url() + "media/" from media_url to get the upload key. For example,
        // server.url() + "media/abc" gives "abc".
        String key = voice.get("media_url").getAsString().substring((server.url() + "media/").length());
        // The server stores upload data Base64-encoded, so VOICE is encoded the same way before
        // comparing.
        assertEquals(Base64.getEncoder().encodeToString(VOICE), server.state.find("uploads", "key", key).get("data").getAsString());
    }
}
