/*
 * Shows the outcome of a draw in a dialog that back presses and outside touches cannot close. The
 * LotteryBean list travels in the fragment arguments, is read back in onCreate, and is laid out in
 * a grid of up to three columns once the activity exists. Each button dismisses the dialog and
 * then reports a code to the listener from setOnResultListener: 2 for the repeat button, 1 for the
 * OK button. The show override lets one instance be shown again: while visible it only redraws the
 * grid, otherwise it resets DialogFragment's shown flags and adds itself with a commit that
 * tolerates state loss.
 */
package com.callenix.peiwan.mvp.chatroom.gift.lottery;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.adapter.LotteryResultAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.LotteryBean;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class LotteryResultDialog extends DialogFragment {
	public static final String EXTRA_LOTTERY_COUNT = "extra_lottery_count";
	public static final String EXTRA_LOTTERY_RESULT = "extra_lottery_result";

	@BindView(R.id.rv_lottery)
	RecyclerView rvLottery;
	@BindView(R.id.ib_repeat)
	Button ibRepeat;
	@BindView(R.id.ib_ok)
	Button ibOk;

	private int lotteryCount;
	private List<LotteryBean> result;
	private Consumer<Integer> onResultListener;

	public static LotteryResultDialog newInstance(int lotteryCount, List<LotteryBean> result) {
		Bundle args = new Bundle();
		args.putInt(EXTRA_LOTTERY_COUNT, lotteryCount);
		// The list is cast to Serializable, so the caller must pass a Serializable implementation
		// such as ArrayList, or this line throws ClassCastException.
		args.putSerializable(EXTRA_LOTTERY_RESULT, (Serializable) result);
		LotteryResultDialog fragment = new LotteryResultDialog();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Replaces both the arguments and the fields, so a later onCreate and the refresh done by show
	 * both see the new list; the field count is taken from the list size.
	 */
	public void setResult(int lotteryCount, List<LotteryBean> result) {
		Bundle args = new Bundle();
		args.putInt(EXTRA_LOTTERY_COUNT, lotteryCount);
		args.putSerializable(EXTRA_LOTTERY_RESULT, (Serializable) result);
		setArguments(args);
		this.result = result;
		this.lotteryCount = result.size();
	}

	public List<LotteryBean> getResult() {
		return result;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		// The fields are rebuilt from the arguments, so a fragment recreated by the system shows
		// the same data as one made by newInstance.
		lotteryCount = arguments.getInt(EXTRA_LOTTERY_COUNT);
		result = (List<LotteryBean>) arguments.getSerializable(EXTRA_LOTTERY_RESULT);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_lottery_result, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		// Set in onStart, after the dialog exists, so that only the two buttons can close it.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// The transparent window lets the layout draw its own background; the width spans the
		// screen and the height follows the content.
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs here because it needs the views bound in onCreateView.
		showRepeatState(lotteryCount);
		showLotteryResult();
		ibRepeat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed before the listener runs; the turntable listener stores
				// the code and shows the turntable again.
				dismissAllowingStateLoss();
				try {
					onResultListener.accept(2);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		ibOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissAllowingStateLoss();
				try {
					onResultListener.accept(1);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Only 1 and 30 change the label; 10 and any other count keep the default, which is the
	 * ten-draw text.
	 */
	private void showRepeatState(int lotteryCount) {
		String text = "再抽10次";
		switch (lotteryCount) {
			case 1:
				text = "再抽一次";
				break;
			case 10:
				break;
			case 30:
				text = "再抽30次";
				break;
		}
		ibRepeat.setText(text);
	}

	private void showLotteryResult() {
		int size = result.size();
		int gridCount = 3;
		// Columns follow the item count up to three: 1 item gives 1 column, 2 give 2, and 5 give 3
		// columns over two rows.
		if (size <= 2) {
			gridCount = size;
		}
		final int column = gridCount;
		GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), column) {
			@Override
			public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
				super.setMeasuredDimension(childrenBounds, wSpec, hSpec);
				int height = rvLottery.getMeasuredHeight();
				int max = dimen(R.dimen.dp_252);
				if (height > max) {
					height = max;
				}
				setMeasuredDimension(rvLottery.getMeasuredWidth(), height);
			}
		};
		rvLottery.setLayoutManager(layoutManager);
		// Each call builds a new adapter, so a refresh from show picks up the list set by
		// setResult.
		LotteryResultAdapter adapter = new LotteryResultAdapter(result);
		rvLottery.setAdapter(adapter);
	}

	void setOnResultListener(Consumer<Integer> listener) {
		this.onResultListener = listener;
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		// 弹框已在显示时只刷新抽奖结果
		Dialog dialog = getDialog();
		if (dialog != null && dialog.isShowing()) {
			showLotteryResult();
			return;
		}
		// 通过反射重置DialogFragment的显示状态标记
		try {
			// These are the flags DialogFragment.show sets; this override adds the fragment
			// itself, so it sets them here for dismiss to work. If a field is absent, the error is
			// printed and the add still goes ahead.
			Field mDismissed = DialogFragment.class.getDeclaredField("mDismissed");
			Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
			mDismissed.setAccessible(true);
			mShownByMe.setAccessible(true);
			mDismissed.set(this, false);
			mShownByMe.set(this, true);
			mDismissed.setAccessible(false);
			mShownByMe.setAccessible(false);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		FragmentTransaction ft = manager.beginTransaction();
		ft.add(this, tag);
		// 避免IllegalStateException: Can not perform this action after onSaveInstanceState
		ft.commitAllowingStateLoss();
	}

	/**
	 * Converts a dimension resource to whole pixels; the fragment must be attached for
	 * getResources to work.
	 */
	protected int dimen(int id) {
		return getResources().getDimensionPixelSize(id);
	}
}
