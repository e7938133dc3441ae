/*
 * Decodes frame files one at a time on a HandlerThread and posts each as a BitmapDrawable to the
 * listener on the main looper. play schedules itself again after the rest of each 1000/fps ms
 * slot. After the last file it either starts over or marks itself stopped and posts onPlayFinish.
 * start must come before any frames appear, and stop quits the thread and ends the chain.
 */
package com.callenix.peiwan.widget.imageframe;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.LruCache;

import java.io.File;

/**
 * Plays a frame animation from image files: a worker thread decodes one frame every 1/fps
 * seconds and hands it to the listener on the main thread, then reports the end (or starts over
 * when looping).
 */
public class ImageFrameHandler {

    public interface OnImageLoadListener {
        void onImageLoad(BitmapDrawable drawable);

        void onPlayFinish();
    }

    private final File[] files;
    private final int fps;
    private final boolean loop;
    private final LruCache<String, Bitmap> cache;
    private final OnImageLoadListener listener;
    /**
     * Frames and the finish call are delivered on the main thread through this handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private HandlerThread thread;
    private Handler workHandler;
    /**
     * Written and read on both the main thread and the worker thread, so it is volatile.
     */
    private volatile boolean running;

    private ImageFrameHandler(FileHandlerBuilder builder) {
        // Null becomes an empty array, and an empty array finishes on the first step even when
        // looping.
        files = builder.files == null ? new File[0] : builder.files;
        // Anything not positive becomes 25. This keeps the 1000 / fps division from dividing by
        // zero.
        fps = builder.fps <= 0 ? 25 : builder.fps;
        loop = builder.loop;
        // 8 MiB, counted in bitmap bytes. One 1080×1920 ARGB_8888 frame is 8,294,400 bytes, so
        // only one such frame fits.
        cache = builder.lruCache ? new LruCache<String, Bitmap>(8 * 1024 * 1024) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        } : null;
        listener = builder.listener;
    }

    public void start() {
        // Restarting quits any earlier thread, along with its queued frames, before a new one is
        // made.
        stop();
        running = true;
        thread = new HandlerThread("ImageFrameHandler");
        thread.start();
        workHandler = new Handler(thread.getLooper());
        // The first frame is decoded on the worker thread, not the caller's.
        workHandler.post(() -> play(0));
    }

    public void stop() {
        running = false;
        if (thread != null) {
            thread.quit();
            thread = null;
        }
    }

    private void play(final int index) {
        // Checked at every step, so stop() ends the chain at the next frame.
        if (!running) {
            return;
        }
        if (index >= files.length) {
            if (loop && files.length > 0) {
                // Loops straight back to the first frame, with no extra delay after the last one.
                play(0);
            } else {
                // Cleared before the finish post so no further frame is shown, since delivery
                // checks running.
                running = false;
                mainHandler.post(() -> {
                    if (listener != null) listener.onPlayFinish();
                });
                // Quits this worker's own looper, so nothing more runs on it.
                stop();
            }
            return;
        }
        // Decode time is measured so it can be taken off the frame delay.
        long startTime = System.currentTimeMillis();
        final Bitmap bitmap = decode(files[index]);
        if (bitmap != null) {
            mainHandler.post(() -> {
                // Checked again on the main thread, so a frame decoded just before stop() is not
                // shown after it.
                if (running && listener != null) {
                    listener.onImageLoad(new BitmapDrawable(Resources.getSystem(), bitmap));
                }
            });
        }
        // At fps 25 the slot is 40 ms. A 15 ms decode leaves 25 ms; a 60 ms decode leaves 0, so
        // slow decodes lower the real frame rate. Integer division makes fps 30 give 33 ms.
        long delay = Math.max(0, 1000 / fps - (System.currentTimeMillis() - startTime));
        // After stop() the looper has quit, and a post to it is dropped, so the chain ends.
        Handler handler = workHandler;
        if (handler != null) {
            handler.postDelayed(() -> play(index + 1), delay);
        }
    }

    private Bitmap decode(File file) {
        String key = file.getAbsolutePath();
        // The cache is null when turned off, and then every call decodes.
        Bitmap bitmap = cache == null ? null : cache.get(key);
        if (bitmap == null) {
            // decodeFile returns null for an unreadable file. That frame is then not shown, but
            // its time slot still passes.
            bitmap = BitmapFactory.decodeFile(key);
            if (bitmap != null && cache != null) cache.put(key, bitmap);
        }
        return bitmap;
    }

    /**
     * Collects options; the handler's constructor replaces a null file array and a non-positive
     * fps.
     */
    public static class FileHandlerBuilder {
        private final File[] files;
        private int fps = 25;
        private boolean loop;
        private boolean lruCache;
        private OnImageLoadListener listener;

        public FileHandlerBuilder(File[] files) {
            this.files = files;
        }

        public FileHandlerBuilder setFps(int fps) {
            this.fps = fps;
            return this;
        }

        public FileHandlerBuilder setLoop(boolean loop) {
            this.loop = loop;
            return this;
        }

        /**
         * Off unless turned on, and only then are decoded frames kept in memory.
         */
        public FileHandlerBuilder openLruCache(boolean open) {
            this.lruCache = open;
            return this;
        }

        public FileHandlerBuilder setOnImageLoaderListener(OnImageLoadListener listener) {
            this.listener = listener;
            return this;
        }

        public ImageFrameHandler build() {
            return new ImageFrameHandler(this);
        }
    }
}
