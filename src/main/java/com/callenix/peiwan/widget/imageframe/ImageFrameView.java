/*
 * Runs an ImageFrameHandler for each loadImage call and wraps the caller's listener. With no
 * listener the view shows the frames itself, and with one it only passes on frames and the finish
 * event. A new load or detaching from the window stops the handler in use.
 */
package com.callenix.peiwan.widget.imageframe;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;

/**
 * Plays image files as a frame animation. With a listener, the listener gets each frame (and
 * shows it as it likes); without one, the view shows the frames itself.
 */
public class ImageFrameView extends AppCompatImageView {
    private ImageFrameHandler handler;
    /**
     * Read when loadImage runs, so it affects only later loads.
     */
    private boolean loop;

    public ImageFrameView(Context context) {
        super(context);
    }

    public ImageFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void loadImage(File[] files, int fps, final ImageFrameHandler.OnImageLoadListener listener) {
        // Stops the earlier playback so only one handler feeds frames.
        if (handler != null) handler.stop();
        // fps is taken per call; the handler turns a non-positive value into 25.
        handler = new ImageFrameHandler.FileHandlerBuilder(files).setFps(fps).setLoop(loop)
                .setOnImageLoaderListener(new ImageFrameHandler.OnImageLoadListener() {
                    @Override
                    public void onImageLoad(BitmapDrawable drawable) {
                        // A listener takes over display, and the view itself then never changes
                        // its image.
                        if (listener != null) listener.onImageLoad(drawable);
                        else setImageDrawable(drawable);
                    }

                    @Override
                    public void onPlayFinish() {
                        // With no listener, the end of playback goes unreported.
                        if (listener != null) listener.onPlayFinish();
                    }
                }).build();
        handler.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the worker thread when the view leaves the window.
        if (handler != null) handler.stop();
        super.onDetachedFromWindow();
    }
}
