/*
 * Plays a three-stage gift animation in a FrameLayout overlay. First a static gift image grows
 * from its sender view to the screen centre, then a full-screen frame animation for the gift alias
 * plays. Last, one copy of the image flies to each target view, shrinks and pulses before it is
 * removed. GiftAnimManager holds the container, the activity and a list of builders. Each
 * GiftAnimBuilder carries its own views and chains its stages through animator end callbacks, so
 * start must run first and each stage starts the next.
 */
package com.callenix.peiwan.mvp.chatroom.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.callenix.peiwan.Constants;
import com.callenix.peiwan.mvp.chatroom.widget.GiftImageFrameView;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class GiftAnimManager {
	
	private FrameLayout animContainer;
	private Activity mActivity;
	/**
	 * Pending builders; addGiftAnim starts a builder only when it is the sole entry right after
	 * being added, and otherwise leaves it in the list.
	 */
	private List<GiftAnimBuilder> animList = new LinkedList<>();
	
	public GiftAnimManager(FrameLayout frameLayout, Activity mActivity) {
		this.animContainer = frameLayout;
		this.mActivity = mActivity;
	}
	
	private void addGiftAnim(GiftAnimBuilder builder) {
		// The bomb alias skips the list and plays at once, whether or not another gift is playing.
		if (builder.g_alias.equals("bomb")){
			builder.start();//炸弹动画直接播放
			return;
		}
		animList.add(builder);
		if (animList.size() == 1) {
			animList.get(0).start();
		}
	}
	
	class GiftAnimBuilder {
		View fromView;
		List<View> targetViews;
		int number;
		String g_alias;//礼物标识
		ImageView giftView;
		/**
		 * Called by start when the gift's PNG is absent, so the caller still gets a completion
		 * signal for a gift that cannot be shown.
		 */
		Action finishListener;
		
		GiftAnimBuilder(String g_alias) {
			this.g_alias = g_alias;
		}
		
		GiftAnimBuilder setFromView(View fromView) {
			this.fromView = fromView;
			return this;
		}
		
		GiftAnimBuilder setTargetView(List<View> views) {
			targetViews = views;
			return this;
		}
		
		GiftAnimBuilder setNumber(int number) {
			this.number = number;
			return this;
		}
		
		GiftAnimBuilder setFinishListener(Action finishListener) {
			this.finishListener = finishListener;
			return this;
		}
		
		GiftAnimBuilder build() {
			return this;
		}
		
		void start() {
			// The static image is read from <ZIP_FRAME_RESOURCES>/img/<alias>.png. Without it no
			// view is added, and only the finish listener runs, with any exception it throws
			// logged.
			File file = new File(Constants.ZIP_FRAME_RESOURCES + "/img/" + g_alias + ".png");
			if (!file.exists()) {
				if (finishListener!=null){
					try {
						finishListener.run();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				return;
			}
			Bitmap bmp = ImageUtils.getBitmap(file);
			giftView = new ImageView(mActivity);
			Rect rect = new Rect();
			// fromView's on-screen bounds give both the start position (through layout) and the
			// size, so the copy starts right over the sender view.
			fromView.getGlobalVisibleRect(rect);
			giftView.setImageBitmap(bmp);
			giftView.setBackgroundColor(Color.TRANSPARENT);
			giftView.layout(rect.left, rect.top, rect.right, rect.bottom);
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(rect.width(),rect.height());
			animContainer.addView(giftView, lp);
			firstAnim();
		}
		
		//第一步动画
		void firstAnim() {
			// Moves from the current left/top to a centred offset while doubling the scale over
			// 1000 ms. For example, a 1080 px screen and a 100 px wide image give an end
			// translationX of (1080-100)/2 = 490, using integer division.
			ObjectAnimator ox = ObjectAnimator.ofFloat(giftView, "translationX", giftView.getLeft(), (ScreenUtils.getScreenWidth() - giftView.getWidth()) / 2);
			ObjectAnimator oy = ObjectAnimator.ofFloat(giftView, "translationY", giftView.getTop(), (ScreenUtils.getScreenHeight() - giftView.getHeight()) / 2);
			ObjectAnimator oxAlpha = ObjectAnimator.ofFloat(giftView, "scaleX", 1, 2);
			ObjectAnimator oyAlpha = ObjectAnimator.ofFloat(giftView, "scaleY", 1, 2);
			AnimatorSet firstSet = new AnimatorSet();
			firstSet.playTogether(ox, oy, oxAlpha, oyAlpha);
			firstSet.setDuration(1000);
			firstSet.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					// Hidden rather than removed, so thirdAnim can reuse its drawable and bounds
					// after the frame stage.
					giftView.setVisibility(View.GONE);
					secondFrameAnim();
				}
			});
			firstSet.start();
		}
		
		//第二步动画
		void secondFrameAnim() {
			final GiftImageFrameView mFrameAnimationView = new GiftImageFrameView(mActivity);
			// -1 is MATCH_PARENT, so the frame animation covers the whole container.
			mFrameAnimationView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
			animContainer.addView(mFrameAnimationView);
			mFrameAnimationView.setOnFinish(new Consumer<String>() {
				@Override
				public void accept(String alias) throws Exception {
					if (animContainer!=null){
						animContainer.removeView(mFrameAnimationView);
					}
					giftView.setVisibility(View.VISIBLE);
					thirdAnim();
				}
			});
			mFrameAnimationView.loadGift(g_alias);
		}

		//第三步动画
		void thirdAnim() {
			Rect fromViewRect = new Rect();
			// Bounds and drawable are read before giftView is removed and set to null, since every
			// copy below starts from them.
			giftView.getGlobalVisibleRect(fromViewRect);
			final Drawable drawable = giftView.getDrawable();
			animContainer.removeView(giftView);
			giftView = null;
			// One copy is made per target; with an empty target list the gift just disappears
			// after the frame stage.
			for (int i = 0; i < targetViews.size(); i++) {
				final ImageView moveGiftView = new ImageView(mActivity);
				moveGiftView.setImageDrawable(drawable);
				moveGiftView.layout(fromViewRect.left,fromViewRect.top,fromViewRect.right,fromViewRect.bottom);
				ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(fromViewRect.width(),fromViewRect.height());
				animContainer.addView(moveGiftView, lp);
				int[] fis = new int[2];
				// fis and tis are the screen positions of the copy and the target, and they feed
				// the end translations.
				moveGiftView.getLocationOnScreen(fis);
				int translationY = moveGiftView.getHeight();
				int translationX = moveGiftView.getWidth();
				final View targetView = targetViews.get(i);
				int[] tis = new int[2];
				targetView.getLocationOnScreen(tis);
				int targetHeight = targetView.getMeasuredHeight();
				int targetWidth = targetView.getMeasuredWidth();

				// This translationX animates moveGiftView, so on the X axis the copy moves toward
				// the target.
				ObjectAnimator ox = ObjectAnimator.ofFloat(moveGiftView, "translationX",
						moveGiftView.getLeft(), tis[0] + targetWidth / 2 - fis[0] - translationX / 2);
				ObjectAnimator oy = ObjectAnimator.ofFloat(moveGiftView, "translationY", moveGiftView.getTop(), tis[1] + targetHeight / 2 - fis[1] - targetHeight / 2);
				// The flight halves the scale over 1000 ms. The pulse that follows jumps to 0.4
				// and alternates 0.4/0.5 for another second before the copy is removed.
				ObjectAnimator oxAlpha = ObjectAnimator.ofFloat(moveGiftView, "scaleX", 1, 0.5f);
				ObjectAnimator oyAlpha = ObjectAnimator.ofFloat(moveGiftView, "scaleY", 1, 0.5f);
				
				final ObjectAnimator oxpl = ObjectAnimator.ofFloat(moveGiftView, "scaleX", 0.4f, 0.5f, 0.4f, 0.5f);
				final ObjectAnimator oypl = ObjectAnimator.ofFloat(moveGiftView, "scaleY", 0.4f, 0.5f, 0.4f, 0.5f);
				final AnimatorSet pulseSet = new AnimatorSet();
				pulseSet.setDuration(1000);
				pulseSet.playTogether(oxpl, oypl);
				pulseSet.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						if (animContainer != null) {
							animContainer.removeView(moveGiftView);
						}
					}
				});
				
				final AnimatorSet secondSet = new AnimatorSet();
				secondSet.playTogether(ox, oy, oxAlpha, oyAlpha);
				secondSet.setDuration(1000);
				// Flight and pulse are chained per copy, so each copy leaves the container about
				// 2000 ms after its flight begins.
				secondSet.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						pulseSet.start();
					}
				});
				secondSet.start();
			}
			
		}
	}
	
}
