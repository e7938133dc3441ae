/*
 * Plays two couple animations over an activity's content view. selectLoveAnim moves a heart image
 * along a curve from one view to another, pulsing before the move and fading after it.
 * cpCombinationAnim loads a frame sequence through FileObservable into an inflated overlay and
 * reveals the photo block at frame 100. After the last frame it shows the date, room text and a
 * save button. Saving takes a snapshot of the overlay, writes it out and opens a share dialog,
 * while a timer fades and removes the overlay. The static index, width and Height fields are
 * shared by every call.
 */
package com.callenix.peiwan.mvp.chatroom.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.image.glide.GlideRoundTransform;
import com.callenix.baselibrary.util.LogUtils;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.net.subscreber.MSubscriber;
import com.callenix.peiwan.util.AnimationUtil;
import com.callenix.peiwan.util.CommonUtil;
import com.callenix.peiwan.widget.imageframe.ImageFrameHandler;
import com.callenix.peiwan.widget.imageframe.ImageFrameView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <p>描述：结婚动画管理类</p>
 */
public class MarryAnimHelper {
	/**
	 * Height and width hold the frame view's size, captured at the 100th frame and used to size
	 * the photo block.
	 */
	static int Height;
	/**
	 * Counts the frames delivered by the image loader; the 100th one triggers the photo layout.
	 */
	private static int index;
	static int width;
	private static final String CP1_ALIAS = "xd";
	private static final String CP2_ALIAS = "xd2";
	private static final String CP3_ALIAS = "xd3";
	private static final String CP4_ALIAS = "xd4";
	private static final String TAG = "MarryAnimHelper";
	
	/**
	 * 情侣选择动画
	 *
	 * @param mActivity    activity
	 * @param moveFromView 固定view
	 * @param moveToView   移动相对于固定view的坐标
	 */
	public static void selectLoveAnim(final Activity mActivity, View moveFromView, View moveToView) {
		// Returns early for a destroyed activity, so no view is added to a dead window.
		if (mActivity.isDestroyed()) {
			return;
		}
		final ViewGroup rootView = mActivity.findViewById(android.R.id.content);
		
		Rect sendRect = new Rect();
		Rect receiveRect = new Rect();
		
		int[] sendLocation = new int[2];
		
		// The global visible rects drive the curved path, while the window location places the
		// image at its start.
		moveFromView.getGlobalVisibleRect(sendRect);
		moveToView.getGlobalVisibleRect(receiveRect);
		moveFromView.getLocationInWindow(sendLocation);
		
		final ImageView imageView = new ImageView(mActivity);
		imageView.setImageResource(R.mipmap.xindong_xuanze);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(moveFromView.getWidth(), moveFromView.getHeight());
		imageView.setLayoutParams(params);
		imageView.setPadding(20, 20, 20, 20);
		imageView.setX(sendLocation[0]);
		imageView.setY(sendLocation[1]);
		rootView.addView(imageView);
		
		// Two pulses to 1.3x over 1800 ms, which overlap the first 200 ms of the flight that
		// starts at 1600 ms.
		ObjectAnimator oxt = ObjectAnimator.ofFloat(imageView, "scaleX", 1, 1.3f, 1, 1.3f, 1);
		ObjectAnimator oyt = ObjectAnimator.ofFloat(imageView, "scaleY", 1, 1.3f, 1, 1.3f, 1);
		AnimatorSet pulseSet = new AnimatorSet();
		pulseSet.playTogether(oxt, oyt);
		pulseSet.setDuration(1800);
		pulseSet.start();
		
		Path path = new Path();
		path.moveTo(sendRect.left, sendRect.top);
		float x, y;
		// Views in the same column get a control point 300 px to the right, or 300 px to the left
		// if that would pass the screen width, so the path still bends. Otherwise the control
		// point sits 300 px above the midpoint; from (100,200) to (500,800) it is (300,200).
		if (sendRect.left == receiveRect.left) {
			x = sendRect.left + 300;
			// Rect values are ints, so the midpoints are truncated before they are stored as
			// floats.
			y = (sendRect.top + receiveRect.top) / 2;
			if (x > ScreenUtils.getScreenWidth())
				x = sendRect.left - 300;
		} else {
			x = (sendRect.left + receiveRect.left) / 2;
			y = (sendRect.top + receiveRect.top) / 2 - 300;
		}
		path.quadTo(x, y, receiveRect.left, receiveRect.top);
		
		// This ObjectAnimator overload drives X and Y together along the path, from 1600 ms to
		// 4000 ms.
		ObjectAnimator ox = ObjectAnimator.ofFloat(imageView, View.X, View.Y, path);
		ox.setDuration(2400);
		ox.setStartDelay(1600);
		ox.start();
		
		ObjectAnimator oxAlpha = ObjectAnimator.ofFloat(imageView, "alpha", 1, 0);
		ObjectAnimator oxHide = ObjectAnimator.ofFloat(imageView, "scaleX", 1, 3);
		ObjectAnimator oyHide = ObjectAnimator.ofFloat(imageView, "scaleY", 1, 3);
		AnimatorSet hideSet = new AnimatorSet();
		hideSet.playTogether(oxAlpha, oxHide, oyHide);
		hideSet.setDuration(1000);
		hideSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				rootView.removeView(imageView);
			}
			
		});
		// Starts at 4000 ms, as the flight ends; the image fades out while tripling in size, then
		// is removed from the content view.
		hideSet.setStartDelay(4000);
		hideSet.start();
	}
	
	/**
	 * CP牵手动画
	 *
	 * @param activity 上下文
	 * @param cpType   类型
	 * @param userInfo   个人信息
	 * @param loverInfo 情侣信息
	 */
	public static void cpCombinationAnim(final Activity activity, int cpType, MemberInfo userInfo, MemberInfo loverInfo, final String roomid) {
		// Reset before the destroyed check; onSuccess resets it again so the count starts at zero
		// for the loaded frames.
		index = 0;
		if (activity == null || activity.isDestroyed()) {
			return;
		}
		final ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
		/**加载布局**/
		View view = LayoutInflater.from(activity).inflate(R.layout.cp_combination, null);
		/**帧动画**/
		final ImageFrameView imageFrameView = view.findViewById(R.id.iv_frame_view);
		/**照片布局**/
		final LinearLayout linearLayout = view.findViewById(R.id.photo_ll);
		/**cp时间**/
		final TextView textView = view.findViewById(R.id.combination_time);
		/**牵手信息**/
		final TextView textView1 = view.findViewById(R.id.combination_tv);
		/**昵称**/
		TextView textView2 = view.findViewById(R.id.tv_left);
		TextView textView3 = view.findViewById(R.id.tv_right);
		/**头像**/
		ImageView imageView = view.findViewById(R.id.iv_left);
		LinearLayout linearLayout2 = view.findViewById(R.id.ll_left);
		LinearLayout linearLayout3 = view.findViewById(R.id.ll_right);
		ImageView imageView1 = view.findViewById(R.id.iv_right);
		/**保存按钮**/
		final ImageView imageView2 = view.findViewById(R.id.combination_save);
		
		/**加载头像**/
		DFImage.getInstance().displayCircleImg(imageView, userInfo.avatar);
		DFImage.getInstance().displayCircleImg(imageView1, loverInfo.avatar);
		textView2.setText(userInfo.nickname);
		textView3.setText(loverInfo.nickname);
		String cp;
		// Types 1 to 4 pick one of the four frame folders; any other value gives an empty alias.
		if (cpType == 1) {
			cp = CP1_ALIAS;
		} else if (cpType == 2) {
			cp = CP2_ALIAS;
		} else if (cpType == 3) {
			cp = CP3_ALIAS;
		} else if (cpType == 4) {
			cp = CP4_ALIAS;
		} else {
			cp = "";
		}
		
		// getWuqiFiles reads under gift/<alias>/ like getGiftFiles. FileObservable observes on the
		// main thread, so views can be touched directly in onSuccess.
		FileObservable.getWuqiFiles(cp)
				.subscribe(new MSubscriber<File[]>() {
					@Override
					public void onSuccess(File[] files) {
						index = 0;
						//加载道具动画
						int screenWidth = ScreenUtils.getScreenWidth();
						ScreenUtils.getScreenHeight();
						// Full screen width with -2 (WRAP_CONTENT) height, centred horizontally.
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, -2);
						params.addRule(RelativeLayout.CENTER_HORIZONTAL);
						imageFrameView.setLayoutParams(params);
						// 不循环播放
						imageFrameView.setLoop(false);
						imageFrameView.loadImage(files, 25, new ImageFrameHandler.OnImageLoadListener() {
							@Override
							public void onImageLoad(BitmapDrawable drawable) {
								// Each decoded frame becomes the view's background rather than its
								// image content.
								ViewCompat.setBackground(imageFrameView, drawable);
								index++;
								// This is an exact match on 100, so the photo block appears once,
								// and never if the sequence has fewer than 100 frames.
								if (index == 100) {
									linearLayout.setVisibility(View.VISIBLE);
									linearLayout.setAnimation(AnimationUtil.AlphaView());
									//这里是为动画加载完成后保存的层级布局
									width = imageFrameView.getWidth();
									Height = imageFrameView.getHeight();
									final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, Height);
									layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
									// The bottom margin is a quarter of the frame height less
									// dp_20. For example, Height 1600 and dp_20 of 60 px give 400
									// - 60 = 340 px.
									layoutParams.setMargins(0, 0, 0, Height / 4 - dimen(R.dimen.dp_20));
									linearLayout.setLayoutParams(layoutParams);
								}
							}
							
							@Override
							public void onPlayFinish() {
								// 可能当前不是在界面线程
								activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										// The texts and the save button appear only after the last
										// frame, with the date from stampToDate and the room id
										// from the caller.
										textView.setText(stampToDate());
										textView1.setText("我们在星河语音房 ID:" + roomid + "  牵手成功");
										AnimationUtil.alphaVisible(textView);
										AnimationUtil.alphaVisible(textView1);
										AnimationUtil.alphaVisible(imageView2);

										imageView2.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												//点击后替换图标为马
												imageView2.setImageResource(R.mipmap.ma);
												//0.5秒后保存图片
												new Handler().postDelayed(new Runnable() {
													@Override
													public void run() {
														//保存
														Bitmap bitmap = SaveView(view);
														// The bitmap is captured while the overlay is still
														// attached. It is then saved and shown in the
														// dialog, and only afterwards is the overlay
														// removed.
														CommonUtil.saveBitmap2file(bitmap, activity);
														cpCombinationDialog(activity, bitmap);
														//把view移除
														rootView.removeView(view);
													}
												}, 500);
												
											}
										});
										//动画播完3秒后淡出并移除
										new Handler().postDelayed(new Runnable() {
											@Override
											public void run() {
												// This timer runs whether or not save was pressed;
												// the 1500 ms fade ends with the overlay being
												// removed.
												ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
												alpha.addListener(new AnimatorListenerAdapter() {
													@Override
													public void onAnimationEnd(Animator animation) {
														super.onAnimationEnd(animation);
														//把整个view移除
														rootView.removeView(view);
													}
												});
												alpha.setDuration(1500);
												alpha.start();
											}
										}, 3000);
									}
								});
							}
						});
						// The overlay is attached only once frames were found; on error nothing is
						// added and the reason is only logged.
						rootView.addView(view);
					}
					
					@Override
					public void onError(Throwable error) {
						LogUtils.iTag(TAG, "CP牵手动画错误 原因： " + error.getMessage());
					}
				});
	}

	/**
	 * 截图
	 * @param view
	 * @return
	 */
	private static Bitmap SaveView(View view){
		//启用绘图缓存
		view.setDrawingCacheEnabled(true);
		//调用此方法就能获取到contentLayout的图片
		Bitmap bmapCache =  view.getDrawingCache();
		// The drawing cache stays enabled on the view after the bitmap is taken.
		return bmapCache;
	}

	/**
	 *  弹出cp分享dialog
	 *
	 */
	private static void cpCombinationDialog(final Activity context, Bitmap bitmap) {
		final Dialog myDialog;
		myDialog = new Dialog(context, R.style.Translucent_NoTitle);
		View view = LayoutInflater.from(context).inflate(R.layout.item_cp_dialog, null);
		myDialog.setContentView(view);
		myDialog.setCanceledOnTouchOutside(true);
		// The dialog window is sized to the display minus 50 px in each dimension.
		Window window = myDialog.getWindow();
		WindowManager manager = context.getWindowManager();
		// 设置宽高
		window.setLayout(manager.getDefaultDisplay().getWidth() - 50, manager.getDefaultDisplay().getHeight() - 50);
		ImageView imageView = view.findViewById(R.id.image);
		TextView textView3 = view.findViewById(R.id.cancel_share);
		TextView textView4 = view.findViewById(R.id.enter_share);
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// PNG encoding ignores the quality argument. The bytes let Glide load the snapshot with a
		// centre crop and rounded corners.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		byte[] imagedata = stream.toByteArray();
		Glide.with(context).load(imagedata).transform(new CenterCrop(), new GlideRoundTransform(context, 10)).into(imageView);
		textView3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myDialog.dismiss();
			}
		});
		
		textView4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shares the file at daofen/cp.png under external storage, not the in-memory
				// bitmap.
				String path = Environment.getExternalStorageDirectory().getPath() + "/daofen/cp.png";
				IApp.getExternalCall().sharePicture(context, path);
				myDialog.dismiss();
			}
		});
		myDialog.show();
	}
	
	
	/**
	 * 系统时间转换
	 *
	 * @return
	 */
	
	private static String stampToDate() {
		long time = System.currentTimeMillis();
		// Formats the current time as year.month.day with the default locale and time zone.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
		Date date = new Date(time);
		
		return simpleDateFormat.format(date);
	}

	private static int dimen(int id) {
		// Converts a dimension resource to whole pixels through the application context.
		return (int) (IApp.getInstance().getContext().getResources().getDimensionPixelSize(id));
	}
}
