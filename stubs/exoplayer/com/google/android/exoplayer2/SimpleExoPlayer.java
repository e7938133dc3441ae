// Stand-in for ExoPlayer 2.11's SimpleExoPlayer: no decoding. prepare reads the duration from the media's
// metadata, then a clock runs while playWhenReady; states IDLE/BUFFERING/READY/ENDED go to the listeners.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private int state = STATE_IDLE, generation;
    private boolean playWhenReady;
    private long duration = -1, position, startedAt = -1;
    private final Runnable end = () -> {
        position = duration;
        startedAt = -1;
        setState(STATE_ENDED);
    };

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void prepare(MediaSource mediaSource) {
        final int gen = ++generation;
        position = 0;
        startedAt = -1;
        setState(STATE_BUFFERING);
        new Thread(() -> {
            long d = mediaSource.readDurationMs();
            handler.post(() -> {
                if (gen != generation) return;
                duration = d;
                setState(STATE_READY);
            });
        }, "SimpleExoPlayer-prepare").start();
    }

    /**
     * Unlike ExoPlayer, a duration of -1 posts no end, so the clock runs on and STATE_ENDED is
     * never reached; the real player ends when the media does.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        run();
        for (EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, state);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public long getCurrentPosition() {
        long p = position + (startedAt >= 0 ? SystemClock.uptimeMillis() - startedAt : 0);
        return duration > 0 ? Math.min(p, duration) : p;
    }

    /** The duration in ms, or -1 while unknown. */
    public long getDuration() {
        return duration;
    }

    public void stop() {
        stop(false);
    }

    public void stop(boolean reset) {
        generation++;
        if (reset) position = 0;
        else position = getCurrentPosition();
        startedAt = -1;
        setState(STATE_IDLE);
    }

    public void release() {
        generation++;
        handler.removeCallbacks(end);
        listeners.clear();
    }

    private void setState(int newState) {
        state = newState;
        run();
        for (EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, newState);
    }

    /** The clock runs only while READY and playWhenReady; the end is reported when it reaches a known duration. */
    private void run() {
        boolean running = state == STATE_READY && playWhenReady;
        if (running && startedAt < 0) startedAt = SystemClock.uptimeMillis();
        if (!running && startedAt >= 0) {
            position = getCurrentPosition();
            startedAt = -1;
        }
        handler.removeCallbacks(end);
        if (running && duration > 0) handler.postDelayed(end, Math.max(0, duration - getCurrentPosition()));
    }
}
