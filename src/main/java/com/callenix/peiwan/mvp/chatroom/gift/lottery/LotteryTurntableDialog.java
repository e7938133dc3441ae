/*
 * Runs a prize turntable for a room. The presenter loads price, prizes and balance for the chosen
 * mode into showGiftList, the user picks a draw count of 1, 10 or 30 and a normal or crazy mode,
 * and the pointer button checks the balance and asks the presenter to draw. doLottery spins the
 * wheel to the first prize; when the spin ends it sends a notice, shows a LotteryResultDialog and
 * dismisses this dialog. That result dialog's listener stores its code in action and shows this
 * dialog again with the saved FragmentManager. A stored repeat code makes the next showGiftList
 * start a new draw on its own.
 */
package com.callenix.peiwan.mvp.chatroom.gift.lottery;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.GiftListBean;
import com.callenix.peiwan.mvp.chatroom.bean.LotteryBean;
import com.callenix.peiwan.mvp.chatroom.widget.TurntableView;
import com.callenix.peiwan.util.DrawableUtils;
import com.callenix.peiwan.util.dialog.MvpNiceDialog;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.util.List;

public class LotteryTurntableDialog extends MvpNiceDialog implements ILotteryView {
	@BindView(R.id.turntable_view)
	TurntableView turntableView;
	@BindView(R.id.indicator)
	FixedIndicatorView indicatorView;
	@BindView(R.id.ib_one)
	TextView ibOne;
	@BindView(R.id.ib_ten)
	TextView ibTen;
	@BindView(R.id.ib_thirty)
	TextView ibThirty;
	@BindView(R.id.ib_pointer)
	ImageButton ibPointer;
	@BindView(R.id.tv_balance)
	TextView tvBalance;
	@BindView(R.id.tv_pointer)
	TextView tvPointer;
	@BindView(R.id.iv_light)
	ImageView ivLight;

	/**
	 * Created on the first draw and reused afterwards, so its listener and the show override keep
	 * working across repeated draws.
	 */
	private LotteryResultDialog lotteryResultDialog;
	private LotteryPresenter presenter;
	/**
	 * Set only by show(FragmentManager); both the result dialog and its listener use it to show
	 * dialogs.
	 */
	private FragmentManager fragmentManager;
	/**
	 * One full turn around the view's own center; changeMode reuses it for the crazy-mode light.
	 */
	private RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
	private LotteryConfig config;
	private String roomId;
	public static final String ARG_ROOM_ID = "arg_room_id";

	// 用于处理重新抽奖或者其他同类型的操作
	private int action;
	/**
	 * These match the codes LotteryResultDialog reports: 1 from its OK button, 2 from its repeat
	 * button.
	 */
	static final int ACTION_RESULT_OK = 1;
	static final int ACTION_RESULT_REPEAT = 2;

	/**
	 * Starts at 1 and changes only through the 1, 10 and 30 buttons.
	 */
	private int lotteryNum = 1;
	/**
	 * 普通模式
	 */
	private int mode = LotteryConfig.MODE_NORMAL;
	private long diamond;

	public LotteryTurntableDialog() {
		setCancelable(false);
		setOutCancel(false);
	}

	public static LotteryTurntableDialog newInstance(String roomId) {
		Bundle bundle = new Bundle();
		// Stored as a Serializable String; onCreate reads it back with getString.
		bundle.putSerializable(ARG_ROOM_ID, roomId);
		LotteryTurntableDialog dialog = new LotteryTurntableDialog();
		dialog.setArguments(bundle);
		return dialog;
	}

	@Override
	public int intLayoutId() {
		return R.layout.dialog_turntable;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		roomId = getArguments().getString(ARG_ROOM_ID);
	}

	@Override
	public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
		ButterKnife.bind(this, holder.getConvertView());
		initIndicator();
	}

	private void initIndicator() {
		// Runs before the adapter is set, so the click listener it wraps belongs to the indicator
		// view and not to a tab.
		checkCrazyState();
		indicatorView.setSplitMethod(0);
		indicatorView.setAdapter(new Indicator.IndicatorAdapter() {
			String[] title = {"普通模式", "疯狂模式"};

			@Override
			public View getView(int position, View convertView, ViewGroup container) {
				TextView textView;
				if (convertView == null) {
					textView = new TextView(container.getContext());
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
					textView.setTextSize(12);
					textView.setLayoutParams(params);
					textView.setGravity(Gravity.CENTER);
					textView.setTextColor(ContextCompat.getColor(container.getContext(), R.color.purple));
				} else {
					textView = (TextView) convertView;
				}
				textView.setText(title[position]);
				return textView;
			}

			@Override
			public int getCount() {
				return title.length;
			}
		});

		int high = ContextCompat.getColor(getContext(), R.color.purple);
		indicatorView.setOnTransitionListener(new OnTransitionTextListener(12f, 12f, Color.WHITE, high));
		indicatorView.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
			@Override
			public void onItemSelected(View selectItemView, int select, int preSelect) {
				// Tab 0 maps to normal mode and any other tab to crazy mode.
				mode = select == 0 ? LotteryConfig.MODE_NORMAL : LotteryConfig.MODE_CRAZY;
				changeMode();
			}
		});

		Drawable drawable = DrawableUtils.buildDrawable(getActivity(), R.mipmap.turntable_indicator_selected_bg);

		indicatorView.setScrollBar(new DrawableBar(getContext(), drawable, ScrollBar.Gravity.CENTENT_BACKGROUND) {
			@Override
			public int getWidth(int tabWidth) {
				return tabWidth;
			}

			@Override
			public int getHeight(int tabHeight) {
				return tabHeight;
			}
		});
	}

	/**
	 * 反射获取FixedIndicatorView点击事件，再进行拦截处理
	 */
	private void checkCrazyState() {
		try {
			Field clickListener = FixedIndicatorView.class.getDeclaredField("onClickListener");
			clickListener.setAccessible(true);
			// The wrapper ignores clicks until a config has loaded and blocks the crazy tab while
			// the server reports crazyState 0; every other click goes on to the library's own
			// listener.
			View.OnClickListener listener = (View.OnClickListener) clickListener.get(indicatorView);
			View.OnClickListener onClickListener = view -> {
				if (config == null) {
					return;
				}
				// Reads the tab position from the clicked view's tag.
				int position = (int) view.getTag();
				if (config.crazyState == 0 && position == 1) {
					showErrorToast("服务器维护中，疯狂模式不可用！");
					return;
				}
				listener.onClick(view);
			};
			clickListener.set(indicatorView, onClickListener);
			clickListener.setAccessible(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The presenter must exist before the select call below, because changeMode fetches the
		// gift list only when presenter is non-null.
		presenter = new LotteryPresenter(this);

		int current = mode == LotteryConfig.MODE_NORMAL ? 0 : 1;
		indicatorView.setCurrentItem(current, false);
		// Calls the listener directly, so changeMode and the data fetch run even though the shown
		// tab has not changed.
		indicatorView.getOnItemSelectListener().onItemSelected(null, current, 0);

		// An OK code is cleared here; a repeat code is kept until showGiftList uses it.
		if (action == ACTION_RESULT_OK) {
			action = 0;
		}

	}

	@Override
	public BaseNiceDialog show(FragmentManager manager) {
		fragmentManager = manager;
		return super.show(manager);
	}

	@OnClick(R.id.ib_pointer)
	void clickBegin() {
		if (config == null) {
			return;
		}
		// The cost is count times price, for example 10 draws at price 20 is 200; a balance of 150
		// leaves -50, so a toast is shown and no draw is made.
		int total = lotteryNum * config.price;
		long left = diamond - total;
		if (left < 0) {
			showErrorToast("钻石不足，请充值！");
			return;
		}
		// The lower balance is shown before the server answers, and the controls stay disabled
		// until cancelLottery or the result flow runs.
		tvBalance.setText(String.valueOf(left));
		presenter.doLottery(roomId, lotteryNum, mode);
		enableOperate(false);
	}

	@OnClick(R.id.ib_one)
	void clickOne() {
		changeLotteryNum(1);
	}

	@OnClick(R.id.ib_ten)
	void clickTen() {
		changeLotteryNum(10);
	}

	@OnClick(R.id.ib_thirty)
	void clickThirty() {
		changeLotteryNum(30);
	}

	@OnClick(R.id.tv_recharge)
	void clickRecharge() {
		if (config == null) {
			return;
		}
		IApp.getExternalCall().jumpRecharge(getActivity());
	}

	@OnClick(R.id.ib_close)
	void close() {
		// While turntableView.lotteryStatus is 1, the close button only shows a message.
		if (turntableView.lotteryStatus == 1) {
			msgToast("请在转盘结束后再关闭哦~");
			return;
		}
		dismissAllowingStateLoss();
	}

	private void changeLotteryNum(int num) {
		if (config == null) {
			return;
		}

		// Clicking the current count again does nothing; a new count only updates the pointer
		// label.
		if (num == lotteryNum) {
			return;
		}

		lotteryNum = num;
		tvPointer.setText(getSpannableStringBuilder(lotteryNum));
	}

	@Override
	public void showGiftList(GiftListBean data) {
		config = data.turnInfo;
		// crazy_mode comes from the gift response and overrides whatever turnInfo held.
		config.setCrazyState(data.crazy_mode);
		if (config.crazyState == 0) {// 服务器关闭状态强制切回普通模式
			// If the server has turned crazy mode off while it is selected, the selection goes
			// back to normal and changeMode loads normal-mode data.
			if (mode == LotteryConfig.MODE_CRAZY) {
				indicatorView.setCurrentItem(0);
				mode = LotteryConfig.MODE_NORMAL;
				changeMode();
			}
		}
		showLotteryConfig(1);
		showLotteryConfig(10);
		showLotteryConfig(30);

		turntableView.showPrizeList(data.getGift());

		diamond = data.getDiamond();
		tvPointer.setText(getSpannableStringBuilder(lotteryNum));
		tvBalance.setText(String.valueOf(diamond));


		// A repeat code triggers the pointer click only after the new balance is in place, so the
		// balance check uses fresh data.
		if (action == ACTION_RESULT_REPEAT) {
			ibPointer.performClick();
			action = 0;
		}
	}

	@Override
	public void doLottery(final List<LotteryBean> data) {
		if (lotteryResultDialog == null) {
			// Later draws reuse the same instance and only swap its data, so the listener set here
			// stays attached.
			lotteryResultDialog = LotteryResultDialog.newInstance(lotteryNum, data);
			lotteryResultDialog.setOnResultListener(new Consumer<Integer>() {
				@Override
				public void accept(Integer integer) throws Exception {
					action = integer;
					// Shows this dialog again; its onActivityCreated then reloads data for the
					// current mode.
					show(fragmentManager);
				}
			});
		} else {
			lotteryResultDialog.setResult(lotteryNum, data);
		}

		turntableView.setEndListener(new Runnable() {
			@Override
			public void run() {
				/**
				 *中奖信息通知
				 */
				presenter.sendLotteryNotice(data, roomId);
				/**
				 * 显示抽奖记录
				 */
				lotteryResultDialog.show(fragmentManager, "");
				dismissAllowingStateLoss();
			}
		});
		// The wheel stops on the first prize in the result list.
		int target = turntableView.getStartIndex(data.get(0));
		turntableView.beginRotate(target);
	}

	@Override
	public void cancelLottery() {
		turntableView.cancelRotate();
		enableOperate(true);
	}

	private void enableOperate(boolean enable) {
		ibOne.setEnabled(enable);
		ibTen.setEnabled(enable);
		ibThirty.setEnabled(enable);
		ibPointer.setEnabled(enable);
		// Also locks the mode tabs, so the mode cannot change during a draw.
		indicatorView.setItemClickable(enable);
	}

	/**
	 * 显示抽奖个数
	 */
	private void showLotteryConfig(int which) {
		// Any value other than 1 or 10 selects the thirty-draw button.
		TextView textView = which == 1 ? ibOne : which == 10 ? ibTen : ibThirty;
		textView.setText(getSpannableStringBuilder(which));
	}

	/**
	 * Builds two lines: a bold count line, then the total price at 10dp, for example 30 draws at
	 * price 20 gives 600. config must already be loaded, because config.price is read here.
	 */
	private SpannableStringBuilder getSpannableStringBuilder(int which) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		SpannableString countText = new SpannableString("抽" + which + getString(R.string.count));
		countText.setSpan(new StyleSpan(Typeface.BOLD), 0, countText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		builder.append(countText).append("\n");
		int total = which * config.price;
		SpannableString priceText = new SpannableString(total + "钻石");
		priceText.setSpan(new AbsoluteSizeSpan(10, true), 0, priceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		builder.append(priceText);
		return builder;
	}

	/**
	 * 切换模式，包括转盘动画切换
	 */
	private void changeMode() {
		/**
		 * 进行转盘相关操作
		 */
		turntableView.changeMode(mode);
		ivLight.setVisibility(mode == LotteryConfig.MODE_CRAZY ? View.VISIBLE : View.GONE);
		// Crazy mode shows the light and spins it once every 3 seconds, forever and at a constant
		// speed; normal mode hides it and cancels the spin.
		if (mode == LotteryConfig.MODE_CRAZY) {
			rotateAnimation.setDuration(3000);
			rotateAnimation.setRepeatMode(Animation.RESTART);
			rotateAnimation.setRepeatCount(Animation.INFINITE);
			rotateAnimation.setInterpolator(new LinearInterpolator());
			ivLight.startAnimation(rotateAnimation);
		} else {
			rotateAnimation.cancel();
		}

		if (presenter != null) {
			presenter.getLotteryGift(mode);
		}
	}

	@Override
	protected LotteryPresenter getPresenter() {
		return presenter;
	}

	/**
	 * Holds the per-mode settings from the gift response; the outer dialog reads price and
	 * crazyState directly, and crazyState 0 matches CRAZY_CLOSE.
	 */
	public static class LotteryConfig {
		public static final int MODE_NORMAL = 1;
		public static final int MODE_CRAZY = 2;
		public static final int CRAZY_CLOSE = 0;
		public static final int CRAZY_OPEN = 1;
		private int id;
		private int price;
		private int type;
		private int crazyState;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getPrice() {
			return price;
		}

		public void setPrice(int price) {
			this.price = price;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public int getCrazyState() {
			return crazyState;
		}

		public void setCrazyState(int crazyState) {
			this.crazyState = crazyState;
		}
	}
}
