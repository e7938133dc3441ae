/*
 * Plays a frame-by-frame gift animation inside a plain View. loadGift resolves a path to frame
 * files through FileObservable, and load hands them to an ImageFrameHandler that reports each
 * decoded frame and the end of playback back to this view. Each callback only records state and
 * posts a message to a handler on the main looper, so redrawing and the finish listener run on the
 * main thread. onDraw paints the latest frame scaled to the view's width, and stop or detaching
 * from the window halts the player.
 */
package com.callenix.peiwan.mvp.chatroom.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.callenix.peiwan.mvp.chatroom.anim.FileObservable;
import com.callenix.peiwan.net.subscreber.MSubscriber;
import com.callenix.peiwan.widget.imageframe.ImageFrameHandler;

import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * 动态礼物frameView
 */
public class GiftImageFrameView extends View implements ImageFrameHandler.OnImageLoadListener {

    /**
     * Player for the current frame set; it stays null until load runs, which is why stop and
     * onDetachedFromWindow check it first.
     */
    private ImageFrameHandler proxy;

    /**
     * Most recent frame delivered by onImageLoad; onDraw draws nothing while it is null.
     */
    private Bitmap currentFrame;
    /**
     * Read only when load builds the player, so setFps must be called before load to take effect.
     */
    private int fps = 25;

    private final int MSG_WHAT_ING = 1;
    private final int MSG_WHAT_END = 2;

    public GiftImageFrameView(Context context) {
        super(context);
        init();
    }

    public GiftImageFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GiftImageFrameView(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (currentFrame == null)
            return;
        float ratioParent = (float) canvas.getWidth() / (float) currentFrame.getWidth();
        float heightChild = (float) currentFrame.getHeight();
        float todoHeight = (float) canvas.getHeight();
        int toDoWidth = canvas.getWidth();
        // Height scales by the same ratio as width so the aspect is kept: a 540x960 frame on a
        // 1080-wide canvas gives a ratio of 2.0 and a height of 1920, and on a 2000-tall canvas
        // the destination runs from 40 to 1960, while a frame taller than the canvas gets a
        // negative top and is cut off equally at both edges.
        int toDoHeight = (int) (currentFrame.getHeight() * ratioParent);

        // scale to the view width and center vertically
        Rect rect = new Rect(0, (canvas.getHeight() - toDoHeight) / 2, toDoWidth,
                canvas.getHeight() - ((canvas.getHeight() - toDoHeight) / 2));
        // Source rectangle covers the whole bitmap.
        Rect outRect = new Rect(0, 0, currentFrame.getWidth(), currentFrame.getHeight());
        canvas.drawBitmap(currentFrame, outRect, rect, null);


    }

    public void loadGift(String path) {
        FileObservable.getGiftFiles(path).subscribe(new MSubscriber<File[]>() {
            @Override
            public void onSuccess(File[] files) {
                load(files);
            }

            @Override
            public void onError(Throwable e) {
                // A failure to resolve the frame files is reported through finishListener with a
                // not-played message, so callers hear back both when playback ends and when it
                // never starts.
                if (finishListener != null) {
                    try {
                        finishListener.accept("帧动画没有播放");
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * 加载
     */
    public void load(File[] files) {
        // Builds a player with the current fps and the LRU cache off, registers this view to
        // receive frames and the finish event, then starts it.
        proxy = new ImageFrameHandler.FileHandlerBuilder(files)
                .setFps(fps).openLruCache(false)
                .setOnImageLoaderListener(this).build();
        proxy.start();
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    /**
     * Receives a status string when playback finishes or loading fails; while it is null nobody is
     * told.
     */
    private Consumer<String> finishListener;

    public void setOnFinish(Consumer<String> listener) {
        finishListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {

        // Halts the player so it stops delivering frames once the view is off screen.
        if (proxy != null)
            proxy.stop();
        super.onDetachedFromWindow();
    }

    public void stop() {
        if (proxy != null)
            proxy.stop();
    }


    @Override
    public void onImageLoad(BitmapDrawable drawable) {
        // Keeps only the bitmap reference; the redraw happens later through the handler rather
        // than here.
        currentFrame = drawable.getBitmap();
        Message msg = new Message();
        msg.what = MSG_WHAT_ING;
        handler.sendMessage(msg);
    }

    @Override
    public void onPlayFinish() {
        Message msg = new Message();
        msg.what = MSG_WHAT_END;
        handler.sendMessage(msg);
    }

    /**
     * Bound to the main looper so invalidate and the listener run on the UI thread whichever
     * thread the player calls back on; exceptions thrown by the listener are printed, not
     * rethrown.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT_ING:
                    invalidate();
                    break;
                case MSG_WHAT_END:
                    if (finishListener != null) {
                        try {
                            finishListener.accept("帧动画播放完成");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

            }
        }
    };
}
