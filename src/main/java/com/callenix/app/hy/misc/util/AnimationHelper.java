/*
 * Drives two kinds of view animation from static calls: it swaps a tab's static icon for a Lottie
 * animation on selection and back on deselection, and it runs a looping avatar pulse. The pulse is
 * one AnimatorSet stored under the TAG_ANIMATOR key on both the avatar view and its WaveView2. The
 * views therefore hold the running state, and stopAvatarAnimator can find and cancel the set from
 * either one. startAvatarAnimator always calls stopAvatarAnimator first, so repeated starts leave
 * at most one set per pair of views.
 */
package com.callenix.app.hy.misc.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.LottieAnimationView;
import com.callenix.app.hy.R;
import com.callenix.app.hy.home.ui.widget.WaveView2;
import com.callenix.app.libcommon.utils.LOG;
import com.google.android.material.tabs.TabLayout;

public class AnimationHelper {

    private static final String TAG = AnimationHelper.class.getSimpleName();

    private AnimationHelper() {

    }

    /**
     * Key for View.setTag(int, Object); the framework rejects keys whose top byte is below 2, and
     * -1 has top byte 0xFF, so it passes that check.
     */
    public static final int TAG_ANIMATOR = -1;

    /**
     * Duration in milliseconds of each of the three steps in one pulse cycle, so one cycle lasts 3
     * × 300 = 900 ms.
     */
    private static final int AVATAR_ANIMATION = 300;

    private static final float MAX_SCALE_RATIO = 1f;
    /**
     * The avatar pulses between 86% and 100% of its laid-out size.
     */
    private static final float MIN_SCALE_RATIO = 0.86f;


    public static void onTabSelectedAnimation(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }

        // A tab without a custom view yields null here, and both finders pass null through, so the
        // method then changes nothing.
        View customView = tab.getCustomView();
        View iconView = findIconView(customView);
        LottieAnimationView animationView = findAnimationView(customView);
        if (iconView != null) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout while the animation
            // view shows in its place.
            iconView.setVisibility(View.INVISIBLE);
        }

        //播放动画
        if (animationView != null) {

            animationView.setVisibility(View.VISIBLE);
            animationView.playAnimation();
        }
    }

    public static void onTabUnSelectedAnimation(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        View customView = tab.getCustomView();
        View iconView = findIconView(customView);
        LottieAnimationView animationView = findAnimationView(customView);
        if (iconView != null) {
            iconView.setVisibility(View.VISIBLE);
        }
        if (animationView != null) {
            // Only hides the Lottie view; playback is not stopped or reset here.
            animationView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each tab layout is expected to hold one of the five per-tab Lottie ids, and the first one
     * found is used.
     */
    private static LottieAnimationView findAnimationView(View customView) {
        if (customView == null) {
            return null;
        }
        //首页  发现  伙伴  广场  我的
        return findViewByIds(customView, R.id.tab_home_animation_view, R.id.tab_exp_animation_view,
                R.id.tab_together_animation_view, R.id.tab_square_animation_view, R.id.tab_mine_animation_view);
    }

    private static View findIconView(View customView) {
        if (customView == null) {
            return null;
        } else {
            return customView.findViewById(R.id.tab_icon_iv);
        }
    }

    /**
     * Returns the first id in argument order that resolves under parent; the cast to T is
     * unchecked, so the real type is only checked where the caller assigns the result.
     */
    private static <T extends View> T findViewByIds(View parent, int... ids) {
        if (parent != null) {
            for (int id : ids) {
                View view = parent.findViewById(id);
                if (view != null) {
                    return (T) view;
                }
            }
        }
        return null;
    }


    /**
     * 开启头像动画
     */
    public static void startAvatarAnimator(final View imageView, final WaveView2 waveView) {

        // Dereferences both views, so neither argument may be null.
        LOG.d(TAG, "startAvatarAnimator() imageView = " + imageView.isAttachedToWindow() + ",waveView = " + waveView.isAttachedToWindow());

        // Clears any set previously stored on either view so that its tag is null again before the
        // check below.
        stopAvatarAnimator(imageView, waveView);

        Object tagAnimator1 = imageView.getTag(TAG_ANIMATOR);
        Object tagAnimator2 = waveView.getTag(TAG_ANIMATOR);

        // A tag that is non-null but not an Animator is left in place by stopAvatarAnimator and
        // stops a new set from being built.
        if (tagAnimator1 == null && tagAnimator2 == null) {
            AnimatorSet scaleUpAnimator = new AnimatorSet();
            ObjectAnimator scaleUpAnim = ObjectAnimator.ofPropertyValuesHolder(
                    imageView,
                    PropertyValuesHolder.ofFloat("scaleX", MIN_SCALE_RATIO, MAX_SCALE_RATIO),
                    PropertyValuesHolder.ofFloat("scaleY", MIN_SCALE_RATIO, MAX_SCALE_RATIO)
            );
            scaleUpAnim.setDuration(AVATAR_ANIMATION);
            scaleUpAnim.setInterpolator(new LinearInterpolator());

            ObjectAnimator scaleDownAnim = ObjectAnimator.ofPropertyValuesHolder(imageView,
                    PropertyValuesHolder.ofFloat("scaleX", MAX_SCALE_RATIO, MIN_SCALE_RATIO),
                    PropertyValuesHolder.ofFloat("scaleY", MAX_SCALE_RATIO, MIN_SCALE_RATIO)
            );
            scaleDownAnim.setDuration(AVATAR_ANIMATION);
            scaleDownAnim.setInterpolator(new LinearInterpolator());

            // The property name level makes ObjectAnimator call WaveView2's setLevel(int) with
            // values rising from 0 to 100.
            ObjectAnimator waveAnimator = ObjectAnimator.ofInt(waveView, "level", 0, 100);
            waveAnimator.setDuration(AVATAR_ANIMATION);
            waveAnimator.setInterpolator(new LinearInterpolator());

            // One cycle grows the avatar from 0.86 to 1.0 over 300 ms, runs the wave from 0 to 100
            // over 300 ms, then shrinks the avatar back to 0.86 over 300 ms.
            scaleUpAnimator.playSequentially(scaleUpAnim, waveAnimator, scaleDownAnim);

            scaleUpAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    LOG.d(TAG, "onAnimationStart()");
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    LOG.d(TAG, "onAnimationEnd()" + imageView.isAttachedToWindow());
                    // 两个 view 仍可见时循环播放，否则停止
                    if (imageView.getVisibility() == View.VISIBLE && waveView.getVisibility() == View.VISIBLE) {
                        // Restarting from onAnimationEnd replays the whole sequence, which is what
                        // makes the pulse loop; visibility is checked only at the end of each 900
                        // ms cycle.
                        animator.start();
                    } else {
                        // Resets scale and wave level and clears both tags, so a later
                        // startAvatarAnimator can build a fresh set.
                        stopAvatarAnimator(imageView, waveView);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    LOG.d(TAG, "onAnimationCancel()");
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

            scaleUpAnimator.start();

            // Tagging both views with the same set lets stopAvatarAnimator reach it from either
            // view.
            imageView.setTag(TAG_ANIMATOR, scaleUpAnimator);
            waveView.setTag(TAG_ANIMATOR, scaleUpAnimator);
        }
    }

    /**
     * 停止头像动画
     */
    public static void stopAvatarAnimator(View imageView, WaveView2 waveView) {

        Object tagAnimator1 = imageView.getTag(TAG_ANIMATOR);
        Object tagAnimator2 = waveView.getTag(TAG_ANIMATOR);

        LOG.d(TAG, "stopAvatarAnimator() start -- imageView = " + tagAnimator1 + ",waveView = " + tagAnimator2);

        if (tagAnimator1 instanceof Animator) {
            Animator animator = (Animator) tagAnimator1;
            // Listeners are removed before cancel because cancelling an AnimatorSet also delivers
            // onAnimationEnd, whose handler above would otherwise restart the set.
            animator.removeAllListeners();
            animator.cancel();

            // Restores full size instead of leaving the view at whatever scale the cancelled step
            // had reached.
            imageView.setScaleX(1f);
            imageView.setScaleY(1f);
            imageView.setTag(TAG_ANIMATOR, null);
        }
        if (tagAnimator2 instanceof Animator) {
            Animator animator = (Animator) tagAnimator2;
            animator.removeAllListeners();
            // When both tags hold the same set, this second cancel finds it already cancelled, and
            // the block then resets the wave level and clears the tag.
            animator.cancel();

            waveView.setLevel(0);
            waveView.setTag(TAG_ANIMATOR, null);
        }

        LOG.d(TAG, "stopAvatarAnimator() end -- imageView = " + tagAnimator1 + ",waveView = " + tagAnimator2);
    }
}
