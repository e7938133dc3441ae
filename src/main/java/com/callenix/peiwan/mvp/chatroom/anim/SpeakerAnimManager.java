/*
 * Overlays a GiftImageFrameView exactly on top of a speaker's view and plays a gift animation
 * loaded from a file path. The map, keyed by the target view, tracks which views have a running
 * overlay. The finish callback removes both the map entry and the overlay, so the same view can
 * animate again afterwards.
 */
package com.callenix.peiwan.mvp.chatroom.anim;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.callenix.baselibrary.util.LogUtils;
import com.callenix.peiwan.mvp.chatroom.widget.GiftImageFrameView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 发言动画管理器
 */
public class SpeakerAnimManager {

    private Activity mActivity;
    private ViewGroup rootView;

    //记录当前礼物动画容器
    private Map<View, View> map = new HashMap<>();

    public SpeakerAnimManager(final Activity activity) {
        this.mActivity = activity;
        rootView = mActivity.findViewById(android.R.id.content);
    }

    /**
     * Returns early when the activity is gone or the view already has an overlay, so repeated
     * calls during playback are dropped.
     */
    public void loadBySdCard(String imgPath, final View view) {
        if (mActivity == null || mActivity.isDestroyed()) {
            return;
        }
        if (map.get(view) != null) {
            return;
        }
        final GiftImageFrameView imageView = new GiftImageFrameView(mActivity);
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        // Measured sizes are used, so a view that has not been measured yet gives a 0x0 overlay.
        int height = view.getMeasuredHeight();
        int width = view.getMeasuredWidth();

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.setMargins(loc[0], loc[1], 0, 0);
        imageView.setLayoutParams(layoutParams);


        imageView.setOnFinish(new Consumer<String>() {
            @Override
            public void accept(String time) {
                LogUtils.iTag("动画" , "发言动画onFrameEnd"+mActivity.isDestroyed());
                map.remove(view);
                // The guard skips removal when the overlay is no longer a child of rootView.
                if (rootView != null &&rootView.indexOfChild(imageView) != -1)
                    rootView.removeView(imageView);
            }
        });
        imageView.loadGift(imgPath);
        // The view is registered in the map right after loading starts, so a second call for it
        // returns at the map check.
        map.put(view, imageView);
        rootView.addView(imageView);
    }
}
