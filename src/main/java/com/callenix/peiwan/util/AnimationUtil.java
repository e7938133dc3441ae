/*
 * Static helpers that either run property animations on a view directly or return preset view
 * animations for the caller to start. The property variants also toggle visibility: fade-ins make
 * the view VISIBLE as they begin, and the slide-out sets GONE when it ends. Each returned
 * TranslateAnimation lasts 500 ms and moves by a whole multiple of the view's own size or its
 * parent's size.
 */
package com.callenix.peiwan.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.callenix.peiwan.R;

/**
 * 动画相关工具
 */
public class AnimationUtil {
	private static final String TAG = AnimationUtil.class.getSimpleName();


	/**
	 * Returns an unstarted fade from transparent to opaque over two seconds; the caller attaches
	 * it to a view.
	 */
	public static AlphaAnimation AlphaView() {
		AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
		alphaAnimation.setDuration(2000l);
		return alphaAnimation;
	}

	/**
	 * Fades alpha from 0 to 1 over 1500 ms; setting VISIBLE in onAnimationStart lets a hidden view
	 * appear just as the fade begins.
	 */
	public static void alphaVisible(View view) {
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
				view, "alpha", 0, 1);
		objectAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				view.setVisibility(View.VISIBLE);
			}
		});
		objectAnimator.setDuration(1500);
		objectAnimator.start();
	}

	//属性动画(Property Animation)
	public static void TranslateVisible(View view ,  int Time) {
		// Slides the view left by its own width, then sets GONE. The width is read once here, so a
		// view that has not been laid out yet (width 0) does not move before it is hidden.
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
				view, "translationX", 0 , -view.getWidth());
		objectAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				view.setVisibility(View.GONE);
			}
		});
		objectAnimator.setDuration(Time);
		objectAnimator.start();
	}

	/**
	 * Same fade-in as the one-argument version, with the duration in milliseconds supplied by the
	 * caller.
	 */
	public static void alphaVisible(View view , int Time) {
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
				view, "alpha", 0, 1);
		objectAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				view.setVisibility(View.VISIBLE);
			}
		});
		objectAnimator.setDuration(Time);
		objectAnimator.start();
	}


	/**
	 * Starts one view height above its place (Y delta -1.0 of self) and slides down to it, with X
	 * fixed.
	 */
	public static TranslateAnimation moveToViewBottom() {
		TranslateAnimation mHiddenAction = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		mHiddenAction.setDuration(500);
		return mHiddenAction;
	}

	/**
	 * Reverse of moveToViewBottom: moves from its place up by one full view height.
	 */
	public static TranslateAnimation moveToViewLocation() {
		TranslateAnimation mHiddenAction = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f);
		mHiddenAction.setDuration(500);
		return mHiddenAction;
	}

	/**
	 * Enters from the right: starts one parent width to the right and ends at its place.
	 */
	public static TranslateAnimation moveToViewRight() {
		TranslateAnimation mHiddenAction = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT,
				0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		mHiddenAction.setDuration(500);
		return mHiddenAction;
	}

	/**
	 * Reverse of moveToViewRight: moves from its place out to one parent width to the right.
	 */
	public static TranslateAnimation moveToViewRightLocation() {
		TranslateAnimation mHiddenAction = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
				1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		mHiddenAction.setDuration(500);
		return mHiddenAction;
	}


	//缩放props中的button
	public static void scaleAnimation(Context context, View view) {
		final Animation scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_iv_zoom);
		// Fill-before applies the starting transformation from the moment the animation is set,
		// before its first frame.
		scaleAnimation.setFillBefore(true);
		view.startAnimation(scaleAnimation);
	}
}
