// Stand-in for GSYVideoPlayer's GSYVideoManager: the one shared "media player". No decoding: prepare reads the
// duration from the media's metadata, then a clock runs while started and reports the end to the player holding it.
package com.shuyu.gsyvideoplayer;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;

public class GSYVideoManager {
    private static GSYVideoManager sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WeakReference<GSYMediaPlayerListener> listener, lastListener;
    private String playTag = "";
    private int playPosition = -22, currentVideoWidth, currentVideoHeight, generation;
    private boolean needMute, looping;
    private float speed = 1;
    private long duration, position, startedAt = -1;
    private final Runnable end = () -> {
        if (looping) {
            seekTo(0);
            return;
        }
        pause();
        GSYMediaPlayerListener l = listener();
        if (l != null) l.onAutoCompletion();
    };

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) sInstance = new GSYVideoManager();
        return sInstance;
    }

    /** Pauses the player that holds the manager. */
    public static void onPause() {
        GSYMediaPlayerListener l = instance().listener();
        if (l != null) l.onVideoPause();
    }

    /** Resets the player that holds the manager and drops the media. */
    public static void releaseAllVideos() {
        GSYMediaPlayerListener l = instance().listener();
        if (l != null) l.onCompletion();
        instance().releaseMediaPlayer();
    }

    public GSYMediaPlayerListener listener() {
        return listener == null ? null : listener.get();
    }

    public void setListener(GSYMediaPlayerListener l) {
        listener = l == null ? null : new WeakReference<>(l);
    }

    public void setLastListener(GSYMediaPlayerListener l) {
        lastListener = l == null ? null : new WeakReference<>(l);
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setNeedMute(boolean needMute) {
        // Only stored: nothing is decoded here, so there is no sound to mute, and the video width
        // and height setters below are likewise only stored.
        this.needMute = needMute;
    }

    public void setCurrentVideoWidth(int width) {
        currentVideoWidth = width;
    }

    public void setCurrentVideoHeight(int height) {
        currentVideoHeight = height;
    }

    /** Reads the duration off the main thread, then tells the listener it is prepared (or failed, for no url). */
    public void prepare(final String url, final Map<String, String> headers, boolean looping, float speed,
                        boolean cache, File cachePath, String overrideExtension) {
        // Unlike GSYVideoPlayer, this stub ignores cache, cachePath and overrideExtension and
        // decodes nothing. An unreadable url still gets onPrepared, with duration 0, where a real
        // player would report onError; only an empty url gives onError here.
        releaseMediaPlayer();
        this.looping = looping;
        this.speed = speed > 0 ? speed : 1;
        final int gen = generation;
        new Thread(() -> {
            long d = readDuration(url, headers);
            mainHandler.post(() -> {
                GSYMediaPlayerListener l = listener();
                if (gen != generation || l == null) return;
                duration = d;
                if (TextUtils.isEmpty(url)) l.onError(-1, 0);
                else l.onPrepared();
            });
        }, "GSYVideoManager-prepare").start();
    }

    private static long readDuration(String url, Map<String, String> headers) {
        if (TextUtils.isEmpty(url)) return 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (url.startsWith("http")) retriever.setDataSource(url, headers);
            else retriever.setDataSource(url.startsWith("file://") ? url.substring(7) : url);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d);
        } catch (Exception e) {
            return 0; // duration unknown: plays on until stopped
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public void start() {
        if (startedAt < 0) startedAt = SystemClock.uptimeMillis();
        scheduleEnd();
    }

    public void pause() {
        position = getCurrentPosition();
        startedAt = -1;
        scheduleEnd();
    }

    public void seekTo(long msec) {
        position = Math.max(0, msec);
        if (startedAt >= 0) startedAt = SystemClock.uptimeMillis();
        scheduleEnd();
    }

    public long getCurrentPosition() {
        long p = position + (startedAt >= 0 ? (long) ((SystemClock.uptimeMillis() - startedAt) * speed) : 0);
        return duration > 0 ? Math.min(p, duration) : p;
    }

    public long getDuration() {
        return duration;
    }

    public void releaseMediaPlayer() {
        generation++;
        duration = position = 0;
        startedAt = -1;
        scheduleEnd();
    }

    private void scheduleEnd() {
        mainHandler.removeCallbacks(end);
        if (startedAt >= 0 && duration > 0) {
            mainHandler.postDelayed(end, (long) (Math.max(0, duration - getCurrentPosition()) / speed));
        }
    }
}
