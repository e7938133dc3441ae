/*
 * Plays an array of image files as frames in this ImageView by building a new ImageFrameHandler on
 * each load. The handler calls back on the main thread with each frame, which is set as the
 * drawable, and with the end of playback, which reaches the consumer. Playback stops when a new
 * load starts or the view is detached.
 */
package com.callenix.peiwan.widget.imageframe;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * Shows image files as a frame animation and tells the finish consumer when it ends.
 */
public class AnimImageView extends AppCompatImageView implements ImageFrameHandler.OnImageLoadListener {
    private ImageFrameHandler handler;
    /**
     * fps and loop are read when load() runs, so changing them affects only the next load.
     */
    private int fps = 25;
    private boolean loop;
    private Consumer<String> finishListener;

    public AnimImageView(Context context) {
        super(context);
    }

    public AnimImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setOnFinish(Consumer<String> listener) {
        finishListener = listener;
    }

    public void load(File[] files) {
        // Stops any earlier playback so two handlers never push frames into this view.
        if (handler != null) handler.stop();
        handler = new ImageFrameHandler.FileHandlerBuilder(files).setFps(fps).setLoop(loop)
                .setOnImageLoaderListener(this).build();
        handler.start();
    }

    @Override
    public void onImageLoad(BitmapDrawable drawable) {
        setImageDrawable(drawable);
    }

    @Override
    public void onPlayFinish() {
        if (finishListener != null) {
            try {
                // Fixed message string. Consumer.accept may throw, and any exception is printed
                // and swallowed.
                finishListener.accept("帧动画播放完成");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the worker thread. Stopping this way sends no finish callback.
        if (handler != null) handler.stop();
        super.onDetachedFromWindow();
    }
}
