/*
 * Shows a GIF emoji over a seat view for two seconds by adding it on top of the activity's content
 * frame at the seat's screen position. A static map keyed by seat allows one emoji per seat at a
 * time. A request for a busy seat is dropped until the delayed task clears that seat's entry.
 */
package com.callenix.peiwan.mvp.chatroom;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.callenix.baselibrary.util.LogUtils;
import com.callenix.peiwan.mvp.chatsocket.DefXhsEmoticons;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class EmojiAnimHelper {
    /**
     * Static, so each entry keeps its seat and emoji view alive until the delayed task removes it.
     */
    private static Map<View, View> viewMap = new HashMap<>();

    public static void createEmojiOnSeat(Context context, View seat, Activity activity, String emojiKey) {
        if (viewMap.get(seat) != null) {
            return;
        }
        ViewGroup anchor = (ViewGroup) activity.findViewById(android.R.id.content);
        GifImageView view = new GifImageView(context);
        try {
            AssetManager assets = context.getAssets();
            // If the asset fails to open, the error is printed and the empty view is still added
            // and tracked.
            GifDrawable gifFromAssets = new GifDrawable(assets, "gif-emoji/" + DefXhsEmoticons.gifEmoticonHashMap.get(emojiKey));
            view.setImageDrawable(gifFromAssets);
        } catch (IOException e) {
            e.printStackTrace();
        }
        double ratio = 0.68d;
        int[] location = new int[2];
        seat.getLocationOnScreen(location);
        // Measured sizes are 0 before layout. For a 100×100 seat, height and width are 68, the
        // view is 54×54, and each margin adds 16 plus 6.
        int height = (int) (seat.getMeasuredHeight() * ratio);
        int width = (int) (seat.getMeasuredWidth() * ratio);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (width * 0.8), (int) (height * 0.8));
        layoutParams.setMargins(location[0] + (int) (seat.getMeasuredHeight() * 0.16) + (int) (width * 0.1), location[1] + (int) (seat.getMeasuredHeight() * 0.16) + (int) (height * 0.1), 0, 0);
        view.setLayoutParams(layoutParams);
        anchor.addView(view);
        viewMap.put(seat, view);
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtils.iTag("EmojiAnimHelper", "isDestroy= " + activity.isDestroyed() + "    isFinishing=  " + activity.isFinishing());
                // If the activity is already destroyed the view is left in place; the seat entry
                // is dropped either way, so the map holds no destroyed screen.
                if (!activity.isDestroyed()) {
                    anchor.removeView(view);
                }
                viewMap.remove(seat);
            }
        }, 2000);
    }
}
