/*
 * Shows up to two stacked gift combo rows with slide animations, and pools the row views it
 * removes. addChild takes a row from cachePool or inflates one, binds it through the adapter
 * callback, inserts it hidden and slides it in from the right. removeChild slides a row out to the
 * left and, when that ends, detaches it into cachePool. The four animators are single shared
 * instances that each call retargets; moveUp and moveDown make the neighbouring row glide to its
 * new slot instead of jumping. Each call adds its own listener, which removes itself on end or
 * cancel.
 */
package com.callenix.peiwan.mvp.chatroom.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.callenix.peiwan.R;

import io.reactivex.functions.BiConsumer;

import java.util.LinkedList;

/**
 * Describe: 送礼物布局ViewContainer
 */

public class GiftDoubleHitLayout extends LinearLayout {

    /**
     * Detached rows kept for reuse; poll and offer make it first in, first out, and getView clears
     * leftover translation before a pooled row is shown again.
     */
    private LinkedList<View> cachePool = new LinkedList<>();

    /**
     * Binds a row view to its index; called by getView for new rows and by refresh for shown ones.
     */
    private BiConsumer<View, Integer> adapter;

    /**
     * Pixel sizes read in field initializers, which run after the LinearLayout constructor, so
     * resources are available; width and height also size each inflated row.
     */
    float width = dimen(R.dimen.dp_250);
    float height = dimen(R.dimen.dp_40);
    float offset = dimen(R.dimen.dp_20);

    private ObjectAnimator appear;
    private ObjectAnimator disappear;
    private ObjectAnimator moveUp;
    private ObjectAnimator moveDown;

    public GiftDoubleHitLayout(Context context) {
        this(context, null);
    }

    public GiftDoubleHitLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftDoubleHitLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Created without a target; each use sets one. appear starts a row one row width to the
        // right, and disappear ends it one width to the left.
        appear = ObjectAnimator.ofFloat(null, "translationX", width, 0).setDuration(300);
        disappear = ObjectAnimator.ofFloat(null, "translationX", 0, -width).setDuration(300);
        // The vertical animators start one row height plus offset away, moveUp from below and
        // moveDown from above, and both end at the row's laid-out spot.
        moveUp = ObjectAnimator.ofFloat(null, "translationY", height + offset, 0).setDuration(300);
        moveDown = ObjectAnimator.ofFloat(null, "translationY", -height - offset, 0).setDuration(300);
    }

    private View getView(int position) {
        View view = cachePool.poll();
        if (view == null) {
            view = inflate(getContext(), R.layout.chatroom_doublehint, null);
            int margin = dimen(R.dimen.dp_10);
            LayoutParams params = new LayoutParams((int) width, (int) height);
            params.topMargin = margin;
            params.bottomMargin = margin;
            view.setLayoutParams(params);
        }
        view.setTranslationX(0);
        view.setTranslationY(0);
        try {
            if (adapter != null) {
                adapter.accept(view, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    public int addChild(int position) {
        View child = getView(position);
        // Kept hidden until appear starts, because its translation is still 0 and during any start
        // delay it would show in its final place.
        child.setVisibility(INVISIBLE);
        addView(child, position);
        // Inserting at the top while one row exists pushes that row to the second slot; moveDown
        // starts it above so it glides down, and the new row's slide waits 150 ms.
        if (position == 0 && getChildCount() == 2) {
            View second = getChildAt(1);
            moveDown.setTarget(second);
            moveDown.start();
            appear.setStartDelay(150);
        }
        appear.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                child.setTranslationX(0);
                child.setVisibility(VISIBLE);
                appear.removeListener(this);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                child.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                appear.removeListener(this);
            }
        });
        appear.setTarget(child);
        appear.start();
        return position;
    }

    public void removeChild(int position) {
        // The captured child is the row animated out, but the later removal goes by index and
        // takes whatever row then sits at position.
        View child = getChildAt(position);
        disappear.setTarget(child);
        disappear.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                child.setTranslationY(0);
                if (getChildCount() > position) {
                    View view = getChildAt(position);
                    removeViewAt(position);
                    cachePool.offer(view);
                } else if (position == 1 && getChildCount() == 1) {
                    View view = getChildAt(0);
                    removeViewAt(0);
                    cachePool.offer(view);
                }
                disappear.removeListener(this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (getChildCount() > position) {
                    View view = getChildAt(position);
                    removeViewAt(position);
                    cachePool.offer(view);
                } else if (position == 1 && getChildCount() == 1) {
                    View view = getChildAt(0);
                    removeViewAt(0);
                    cachePool.offer(view);
                }
                // Removing the top row moves the remaining one up a slot; moveUp starts it below
                // so it glides into the top.
                if (position == 0 && getChildCount() == 1) {
                    View view = getChildAt(0);
                    moveUp.setTarget(view);
                    moveUp.start();
                }
                disappear.removeListener(this);
            }
        });
        disappear.start();
    }

    private void removeAll() {
        for (int i = 0, count = getChildCount(); i < count; i++) {
            removeChild(i);
        }
    }

    /**
     * Swaps two rows: the second is moved to the front, then both slide into place from opposite
     * sides. Needs at least two children.
     */
    public void exchangeChildPosition() {
        View second = getChildAt(1);
        removeView(second);
        addView(second, 0);

        // After the reorder, each row starts from the slot it held before the swap.
        View view = getChildAt(0);
        moveUp.setTarget(view);
        moveUp.start();
        View secondView = getChildAt(1);
        moveDown.setTarget(secondView);
        moveDown.start();
    }

    public void setAdapter(BiConsumer<View, Integer> adapter) {
        this.adapter = adapter;
    }

    public void notifyDataChanged() {
        for (int i = 0; i < 2; i++) {
            refresh(i);
        }
    }

    public void refresh(int position) {
        try {
            // getChildAt gives null for an index with no row, and the adapter receives that null;
            // exceptions from the call are printed, not rethrown.
            adapter.accept(getChildAt(position), position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private int dimen(int res) {
        return getResources().getDimensionPixelSize(res);
    }
}
