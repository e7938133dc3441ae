/*
 * Lets the user type a crown name for another player, submit it, and record the result in chat.
 * newInstance copies selected map entries into the fragment arguments. onCreateView reads them
 * back, picks one of two layouts, binds the views, fills them and attaches listeners. Submitting
 * sends the name through the Retrofit API off the main thread. On success it saves and sends a
 * gift chat message and opens CrownSuccessDialog; error code -9 opens a recharge prompt instead.
 */
package com.callenix.peiwan.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.util.ToastUtils;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatsocket.bean.ChatBean;
import com.callenix.peiwan.mvp.chatsocket.bean.ChatGiftBean;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.MsgSubscriber;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.util.LoginUtils;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 送冠
 */

public class CrownDialog extends DialogFragment {
	@BindView(R.id.iv_icon)
	ImageView ivIcon;
	@BindView(R.id.tv_submit)
	TextView  tvSubmit;
	@BindView(R.id.et_crown)
	EditText  etCrown;
	@BindView(R.id.tv_peiwan)
	TextView  tvPeiwan;

	private String nickName, iconUrl, yuyueTime, sponsor_name, pw_uid, sponsor_id;
	/**
	 * Found by hand rather than by ButterKnife, and only in the layout chosen when yuyueTime is
	 * non-empty; otherwise both stay null, which init and inintListener check for.
	 */
	private TextView tvTime;
	private TextView tvCancel;

	//newInstance构造方法传递参数
	public static CrownDialog newInstance(Map<String, String> params) {
		// Keys are renamed on the way in: sponsor_icon is stored as iconUrl and final_time as
		// yuyueTime, and onCreateView reads the stored names. A key missing from the map is stored
		// as null.
		Bundle mBundle = new Bundle();
		mBundle.putString("nick", params.get("nick"));
		mBundle.putString("iconUrl", params.get("sponsor_icon"));
		mBundle.putString("yuyueTime", params.get("final_time"));
		mBundle.putString("sponsor_name", params.get("sponsor_name"));
		mBundle.putString("pw_uid", params.get("pw_uid"));
		mBundle.putString("sponsor_id", params.get("sponsor_id"));
		CrownDialog mDialg = new CrownDialog();
		mDialg.setArguments(mBundle);
		return mDialg;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle mBundle = getArguments();
		nickName = mBundle.getString("nick");
		iconUrl = mBundle.getString("iconUrl");
		yuyueTime = mBundle.getString("yuyueTime");
		sponsor_name = mBundle.getString("sponsor_name");
		pw_uid = mBundle.getString("pw_uid");
		sponsor_id = mBundle.getString("sponsor_id");
		View view;
		// A null or empty final_time selects the plain layout, which has no time or cancel view.
		if (yuyueTime != null && !yuyueTime.equals("")) {
			view = inflater.inflate(R.layout.dialog_crown_yuyue, container, false);
			tvTime = (TextView) view.findViewById(R.id.tv_time);
			tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
		}
		else {
			view = inflater.inflate(R.layout.dialog_crown, container, false);
		}
		// Binding must follow inflation and come before init, since init and the listeners use the
		// bound fields; both layouts must contain all four bound ids.
		ButterKnife.bind(this, view);
		init();
		inintListener();
		return view;
	}

	private void init() {
		tvPeiwan.setText(nickName);
		DFImage.getInstance().display(ivIcon, iconUrl);
		if (null != yuyueTime && null != tvTime) {
			tvTime.setText(yuyueTime);
		}
	}

	private void inintListener() {
		tvSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A name made only of spaces counts as empty, but the text put into params is not
				// trimmed, so surrounding spaces are sent as typed.
				if (etCrown.getText().toString().trim().length() == 0) {
					ToastUtils.show("请输入冠名");
					return;
				}
				Map<String, String> params = new HashMap<>();
				params.put("nickname", etCrown.getText().toString());
				params.put("token", LoginUtils.getToken());
				params.put("pw_uid", pw_uid);
				params.put("sponsor_id", sponsor_id);
				sendCrown(params);
			}
		});
		if (null != tvCancel) {
			tvCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dismiss();
				}
			});
		}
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

	private void sendCrown(Map<String, String> params) {
		// The activity and fragment manager are captured before the request so the callbacks
		// still have them after this dialog is dismissed.
		final Activity mActivity = getActivity();
		final FragmentManager mFragmentManager = getFragmentManager();
		// The request runs on an IO thread and the callbacks run on the main thread, so the UI
		// work inside them needs no thread switch.
		RetrofitEngine.getInstence().API().sendCrown(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MsgSubscriber() {
			@Override
			public void onSuccess(String data) {
				// The dialog is dismissed first. The success dialog below is still shown through
				// the fragment manager captured before the request.
				CrownDialog.this.dismiss();
				ToastUtils.show(data);
				// The crown is recorded as a gift: the name is the sponsor name, the count is
				// fixed at 1 and the icon is the sponsor icon, serialized to JSON as the message
				// body.
				ChatGiftBean giftBean = new ChatGiftBean();
				giftBean.setName(sponsor_name);
				giftBean.setNum("1");
				giftBean.setIconPath(iconUrl);
				String giftJsonData = new Gson().toJson(giftBean);
				// Built from the JSON, pw_uid, the logged-in uid, the constant 14 and the current
				// time in milliseconds; it is then saved, sent over the socket and posted on the
				// default EventBus, in that order.
				ChatBean chatBean = new ChatBean(giftJsonData, pw_uid, LoginUtils.getUid(), 14, new Date().getTime());
				chatBean.save();
				WebSocketManage.getInstance(mActivity).send(chatBean);
				EventBus.getDefault().post(chatBean);
				// newInstance returns an empty bundle, which is replaced here with one holding
				// iconUrl, the only key CrownSuccessDialog reads.
				CrownSuccessDialog crownSuccessDialog = CrownSuccessDialog.newInstance();
				Bundle bundle = new Bundle();
				bundle.putString("iconUrl", iconUrl);
				crownSuccessDialog.setArguments(bundle);
				crownSuccessDialog.show(mFragmentManager, "");
			}

			@Override
			public void onCodeError(int code, String msg) {
				ToastUtils.show(msg);
				// Only this code closes the dialog and opens the prompt. The prompt's right button
				// jumps to recharge and its left one does nothing; other codes just show the
				// message.
				if (code == -9) {//余额不足
					dismiss();
					PWDialog dialog = new PWDialog(mActivity);
					dialog.setContent("钻石不足，请先充值");
					dialog.setListener(new PWDialog.OnClickListener() {
						@Override
						public void onRight() {
							IApp.getExternalCall().jumpRecharge(mActivity);
						}

						@Override
						public void onLeft() {

						}
					});
					dialog.show();
				}
			}

			@Override
			public void onHttpError(ApiException e) {
				// A network failure only shows a toast and leaves this dialog open with its text,
				// so the user can submit again.
				ToastUtils.show("网络连接超时，请稍后再试");
			}
		});
	}
}
