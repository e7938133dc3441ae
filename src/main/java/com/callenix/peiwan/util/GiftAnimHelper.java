/*
 * Builds one gift ImageView per receiver view, places each over the bottom bar, and animates them
 * together to the receivers' screen positions over 1.5 seconds. createInstance fills the fields,
 * the queue calls start, and end removes every added view and calls the listener. end runs both
 * after the animation and when there is nothing to animate, so the queue always advances.
 */
package com.callenix.peiwan.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.callenix.peiwan.mvp.chatroom.anim.AnimSerialize;

import java.util.ArrayList;
import java.util.List;

/**
 * Flies one copy of a gift image from the bottom bar to each receiver's seat, then removes the
 * copies and tells the queue the animation ended.
 */
public class GiftAnimHelper implements AnimSerialize {
    private Context context;
    private Drawable drawable;
    private View fromView;
    private ViewGroup rootView;
    private List<View> targetViews;
    private String alias;
    private String number;
    private int type;
    /**
     * Every view added to rootView in start, kept so end can remove them all and then empty the
     * list.
     */
    private final List<ImageView> flying = new ArrayList<>();

    public static GiftAnimHelper createInstance(Context context, Drawable drawable, View fromView, ViewGroup rootView,
                                                List<View> targetViews, String alias, String number, int type) {
        GiftAnimHelper helper = new GiftAnimHelper();
        helper.context = context;
        helper.drawable = drawable;
        helper.fromView = fromView;
        helper.rootView = rootView;
        helper.targetViews = targetViews;
        helper.alias = alias;
        helper.number = number;
        helper.type = type;
        return helper;
    }

    @Override
    public void start(AnimDestroyListener listener) {
        // Missing views or no receivers still run end, because the queue waits for onAnimEnd
        // before starting the next animation.
        if (rootView == null || fromView == null || targetViews == null || targetViews.isEmpty()) {
            end(listener);
            return;
        }
        Rect from = new Rect();
        fromView.getGlobalVisibleRect(from);
        List<Animator> animators = new ArrayList<>();
        for (View target : targetViews) {
            if (target == null) {
                continue;
            }
            ImageView giftView = new ImageView(context);
            giftView.setImageDrawable(drawable);
            // Each copy is a square as wide as its target; a target not yet laid out has width 0,
            // so its copy gets 1px instead.
            int size = Math.max(target.getWidth(), 1);
            rootView.addView(giftView, new ViewGroup.LayoutParams(size, size));
            // Centres the copy horizontally on the bottom bar and aligns its top with the bar's
            // top.
            giftView.setX(from.centerX() - size / 2f);
            giftView.setY(from.top);
            flying.add(giftView);
            int[] to = new int[2];
            target.getLocationOnScreen(to);
            // Each copy gets its own x and y animators, from its start to the target's top-left
            // corner on screen, and all of them play as one set.
            animators.add(ObjectAnimator.ofFloat(giftView, "x", giftView.getX(), to[0]));
            animators.add(ObjectAnimator.ofFloat(giftView, "y", giftView.getY(), to[1]));
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(1500);
        // The set reports its end once for all animators, so all copies are removed together.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                end(listener);
            }
        });
        set.start();
    }

    private void end(AnimDestroyListener listener) {
        for (ImageView view : flying) {
            if (rootView != null) rootView.removeView(view);
        }
        flying.clear();
        if (listener != null) {
            listener.onAnimEnd();
        }
    }
}
