/*
 * Creates an empty FrameLayout when constructed and adds it to the activity's content view as a
 * container for gift animations. addGiftAnim has an empty body, so nothing here adds children to
 * that container.
 */
package com.callenix.peiwan.mvp.chatroom.anim;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

public class RoomAnimManager {

    private Activity mActivity;
    private FrameLayout giftContainer;

    public RoomAnimManager(Activity activity) {
        this.mActivity = activity;
        initAnimContainer();
    }

    /**
     * 初始化动画容器
     */
    private void initAnimContainer() {
        // The container is added with the parent's default layout params. Because this runs from
        // the constructor, the activity's content view must already exist.
        giftContainer = new FrameLayout(mActivity);
        ViewGroup rootView = mActivity.findViewById(android.R.id.content);
        rootView.addView(giftContainer);
    }

    public void addGiftAnim(String url, View findAnimView,List<View> animViews) {
    }

}
