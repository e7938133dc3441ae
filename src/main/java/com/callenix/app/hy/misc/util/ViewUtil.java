/*
 * Helpers that animate view scale, text size and padding, swap a ViewPager's internal scroller and
 * read a list's visible range. The scale helpers come in pairs with mirrored ranges (scaleFactor
 * and 1.0, 0.65 and 1.0, 0.84 and 1.0, 1.0 and 1.2). A caller shrinks the tab or button losing
 * selection with one method of a pair and grows the one gaining it with its partner. Each call
 * builds a fresh animator and keeps no state between calls.
 */
package com.callenix.app.hy.misc.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.callenix.app.hy.misc.view.FixedSpeedScroller;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class ViewUtil {

    private ViewUtil() {
    }

    /**
     * 设置viewpager 的scroller
     */
    public static void setViewPagerScroller(ViewPager viewPager,Integer mDuration) {
        try {
            Field mScroller;
            // Reflection reaches ViewPager's private mScroller field; if the field cannot be found
            // or set, the catch below prints the trace and the pager keeps its scroller.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            // A linear interpolator makes the page move at constant speed for the whole duration.
            FixedSpeedScroller scroller = new FixedSpeedScroller(viewPager.getContext(),
                    new LinearInterpolator());
            mScroller.set(viewPager, scroller);
            scroller.setAnimationDuration(mDuration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从大变小
     *
     * @param tab         tab
     * @param scaleFactor 比例系数
     */
    public static void changeTabNormal(TabLayout.Tab tab, float scaleFactor) {
        View view = tab.view;
        // The listener writes each frame's value to both scaleX and scaleY, so the tab scales
        // evenly from scaleFactor down to 1.0 over 150 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "", scaleFactor, 1.0f).setDuration(150);
        objectAnimator.start();
        objectAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            view.setScaleX(value);
            view.setScaleY(value);
        });
    }

    /**
     * 从小变大
     *
     * @param tab         tab
     * @param scaleFactor 比例系数
     */
    public static void changeTabSelected(TabLayout.Tab tab, float scaleFactor) {
        View view = tab.view;
        // Mirror of changeTabNormal: grows from 1.0 to scaleFactor, so calling both with the same
        // factor returns a tab to its original size.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "", 1.0f, scaleFactor).setDuration(150);
        objectAnimator.start();
        objectAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            view.setScaleX(value);
            view.setScaleY(value);
        });
    }

    /**
     * 改变未选中tab为正常状态
     */
    public static void changeTabNormal2(TabLayout.Tab tab) {
        View view = tab.view;
        // Shrinks from full size to 0.65; changeTabSelected2 runs the same range back up.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "", 1.0f, 0.65f).setDuration(150);
        objectAnimator.start();
        objectAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            view.setScaleX(value);
            view.setScaleY(value);
        });
    }

    /**
     * 改变已选中tab为选中状态
     */
    public static void changeTabSelected2(TabLayout.Tab tab) {
        View view = tab.view;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "", 0.65f, 1.0f).setDuration(150);
        objectAnimator.start();
        objectAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            view.setScaleX(value);
            view.setScaleY(value);
        });
    }

    /**
     * 改变未选中tab为正常状态
     */
    public static void changeTabNormal3(TabLayout.Tab tab) {
        View view = tab.view;
        // Same as changeTabNormal2 but a lighter shrink to 0.84, undone by changeTabSelected3.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "", 1.0f, 0.84f).setDuration(150);
        objectAnimator.start();
        objectAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            view.setScaleX(value);
            view.setScaleY(value);
        });
    }

    /**
     * 改变已选中tab为选中状态
     */
    public static void changeTabSelected3(TabLayout.Tab tab) {
        View view = tab.view;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "", 0.84f, 1.0f).setDuration(150);
        objectAnimator.start();
        objectAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            view.setScaleX(value);
            view.setScaleY(value);
        });
    }

    /**
     * 按钮放大动画
     */
    public static void onButtonSelected(View view) {
        // The button version runs for 250 ms and grows to 1.2, reversed by onButtonUnSelected.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "", 1.0f, 1.2f).setDuration(250);
        objectAnimator.start();
        objectAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            view.setScaleX(value);
            view.setScaleY(value);
        });
    }

    /**
     * 按钮还原动画
     */
    public static void onButtonUnSelected(View view) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "", 1.2f, 1.0f).setDuration(250);
        objectAnimator.start();
        objectAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            view.setScaleX(value);
            view.setScaleY(value);
        });
    }

    /**
     * 改变文字大小
     */
    public static void changeTextSize(TextView view, int endTextSize, int endPaddingBottomInPx) {
        // Skips the animation when both text size and bottom padding already match their targets.
        if (view.getTextSize() == endTextSize && view.getPaddingBottom() == endPaddingBottomInPx) {
            return;
        }
        // getTextSize is in pixels and is truncated, so a 14.6 px start animates from 14;
        // endTextSize is treated as pixels too, matching COMPLEX_UNIT_PX below.
        ValueAnimator animator = ValueAnimator.ofInt((int) view.getTextSize(), endTextSize).setDuration(100);
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            // Only sets the size when the frame value differs from the current truncated size, so
            // repeated equal frames do not trigger another text size update.
            if ((int) view.getTextSize() != value) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, value);
            }
        });
        ValueAnimator animator2 = ValueAnimator.ofFloat(view.getPaddingBottom(), endPaddingBottomInPx).setDuration(100);
        animator2.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // Padding is animated as a float and truncated per frame; the other padding sides are
            // kept as they are.
            if (view.getPaddingBottom() != (int) value) {
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), (int) value);
            }
        });
        AnimatorSet set = new AnimatorSet();
        // Both animations share the 100 ms duration and run at the same time.
        set.playTogether(animator, animator2);
        set.start();
    }

    /**
     * 查找RecyclerView内部可见的item的position
     */
    public static int[] findVisibleItems(LinearLayoutManager layoutManager) {
        // Returns the first and last visible adapter positions in that order; either is
        // RecyclerView.NO_POSITION (-1) when no item is visible.
        return new int[]{layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition()};
    }
}
