/*
 * Shows a confirmation with the sponsor icon after a crown is sent, and its only button closes it.
 * The icon URL comes from the "iconUrl" argument, which onCreateView reads before binding and
 * init.
 */
package com.callenix.peiwan.util.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;

/**
 * @description: 送冠成功
 */

public class CrownSuccessDialog extends DialogFragment {
	@BindView(R.id.iv_icon)
	ImageView ivIcon;
	@BindView(R.id.tv_submit)
	TextView  tvSubmit;

	private String iconUrl;

	//newInstance构造方法传递参数
	public static CrownSuccessDialog newInstance() {
		Bundle mBundle = new Bundle();
		CrownSuccessDialog mDialg = new CrownSuccessDialog();
		mDialg.setArguments(mBundle);
		return mDialg;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle mBundle = getArguments();
		iconUrl = mBundle.getString("iconUrl");
		View view = inflater.inflate(R.layout.dialog_crown_success, container, false);
		ButterKnife.bind(this, view);
		init();
		inintListener();
		return view;
	}

	private void init() {
		DFImage.getInstance().display(ivIcon, iconUrl);
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		dialog.setCancelable(true);//点击返回键可取消dialog
		dialog.setCanceledOnTouchOutside(true);//点击dialog以外的地方可取消
		// Clears the window background so only the inflated layout is drawn.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	private void inintListener() {
		tvSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
