/*
 * Static helpers that build and show dialogs: StyledDialog alerts, an action sheet, two NiceDialog
 * forms that hand a host map to SetHostPresenter, and two loading dialogs held in static fields.
 * progressShow and progressHide share dialogLoading. They reuse it while its activity is on top
 * and still running, and they post UI work to StyledDialog's main handler. The MdLodingShow
 * variants and MdLodingHide share mdDialog, which tracks one dialog at a time.
 */
package com.callenix.peiwan.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.callenix.app.libbase.template.widget.ToastUtil;
import com.callenix.app.libbase.util.ResourcesUtil;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.presenter.SetHostPresenter;
import com.hss01248.dialog.ActivityStackManager;
import com.hss01248.dialog.StyledDialog;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.util.Map;

/**
 * 弹框集合
 */
public class DialogUtils {
	/**
	 * Kept after hiding, so a later progressShow can show the same dialog again instead of
	 * building a new one.
	 */
	private static Dialog dialogLoading;
	private static Dialog mdDialog;

	//  Material Design Style  -- Android风格
	public static void mdAlert(Context context, String content, String str, DialogListener dialogListener) {

		// The first button text is fixed and the second comes from the cancel string resource;
		// both cancel flags are true.
		StyledDialog.buildMdAlert(content,
			str
			, dialogListener).setBtnText("确定", context.getString(R.string.cancel))
			.setCancelable(true, true).show();
	}


	//   IOS Style

	/**
	 * 带两个按钮的 确定 取消
	 *
	 * @param content
	 * @param dialogListener
	 */
	public static void iosAlert(String content, DialogListener dialogListener) {
		// The title is fixed, the left button takes the cancel string, and all three button colors
		// are the same.
		StyledDialog.buildIosAlert("提示", content, dialogListener).setBtnText(ResourcesUtil.getString(R.string.cancel), "确定").setBtnColor(R.color.black_content,
			R.color.black_content,
			R.color.black_content).show();
	}

	/**
	 * 带两个按钮的 自定义
	 *
	 * @param content
	 * @param dialogListener
	 */
	public static void iosAlertCustom(String title, String content, DialogListener dialogListener, String leftBtn, String rightBtn) {
		StyledDialog.buildIosAlert(title, content, dialogListener).setBtnText(leftBtn, rightBtn).setTitleColor(R.color.black_word).setMsgColor(R.color.light_black).setBtnColor(
			R.color.black_content,
			R.color.colorTheme,
			R.color.colorTheme).setCancelable(true, true).show();
	}

	public static void iosAlertCustomNotOutside(String title, String content, DialogListener dialogListener, String leftBtn, String rightBtn) {
		// Same as iosAlertCustom, except that the second cancel flag is false.
		StyledDialog.buildIosAlert(title, content, dialogListener).setBtnText(leftBtn, rightBtn).setTitleColor(R.color.black_word).setMsgColor(R.color.light_black).setBtnColor(
			R.color.black_content,
			R.color.colorTheme,
			R.color.colorTheme).setCancelable(true, false).show();
	}

	/**
	 * 带一个按钮的 自定义
	 *
	 * @param content
	 * @param dialogListener
	 */
	public static void iosSingleAlertCustom(String title, String content, DialogListener dialogListener, String rightBtn) {
		// Only rightBtn is passed as button text.
		StyledDialog.buildIosAlert(title, content, dialogListener).setBtnText(rightBtn).setTitleColor(R.color.black_word).setMsgColor(R.color.light_black).setBtnColor(
			R.color.black_content,
			R.color.colorTheme,
			R.color.colorTheme).setCancelable(true, true).show();
	}

	//    ProgressDialog Style


	public synchronized static void progressShow() {
		Handler mainHandler = StyledDialog.getMainHandler();

		// Reuse needs three things: an existing dialog, its activity being the top of the stack,
		// and that activity not finishing. Otherwise a new dialog is built below.
		if (dialogLoading != null && isDialogOnTopActivity(dialogLoading) && !isActivityFinished(dialogLoading.getContext())) {
			//复用之前的 dialog
			if (!dialogLoading.isShowing()) {
				mainHandler.post(() -> {
					// The finish state is checked again when the post runs, since the activity may
					// finish after the post is queued. removeCallbacksAndMessages(null) drops
					// every pending message on the shared handler, not only this one.
					if (isActivityFinished(dialogLoading.getContext())) {
						mainHandler.removeCallbacksAndMessages(null);
					} else {
						//show 可能抛出异常，这里忽略
						try {
							dialogLoading.show();
						} catch (Exception e) {

						}
					}
				});
			}
			return;
		}
		// When called on the main thread, this check runs after the method returns, so it sees the
		// dialog built on the next line.
		mainHandler.post(() -> {
			if (dialogLoading == null) {
				return;
			}
			if (isActivityFinished(dialogLoading.getContext())) {
				mainHandler.removeCallbacksAndMessages(null);
			}
		});

		// The new dialog is stored both for reuse and for progressHide; its cancel flags are true
		// and false.
		dialogLoading = StyledDialog.buildLoading().setCancelable(true, false).show();
	}

	public static void progressHide() {
		// Posted to the main handler so any thread may call it. The field is left set, so
		// progressShow can reuse the dialog later.
		StyledDialog.getMainHandler().post(() -> {
			if (dialogLoading != null && dialogLoading.isShowing()) {
				if (isActivityFinished(dialogLoading.getContext())) {
					//父活动已结束时不再dismiss
					return;
				}
				dialogLoading.dismiss();
			}
		});
	}

	private static boolean isDialogOnTopActivity(Dialog dialog) {
		// Compares by identity against the top of ActivityStackManager. A context that unwraps to
		// no Activity, or no top activity, gives false.
		Activity activity = context2Activity(dialog.getContext());
		if (activity == null) {
			return false;
		}
		Activity top = ActivityStackManager.getInstance().getTopActivity();

		if (top == null) {
			return false;
		}
		return activity == top;
	}

	/**
	 * 判断activity是否finish
	 *
	 * @param context
	 * @return
	 */
	public static boolean isActivityFinished(Context context) {
		// A null context, a context that unwraps to no Activity (such as the application context)
		// and any thrown exception all count as finished.
		if (context == null) {
			return true;
		}
		try {
			Activity activity = context2Activity(context);
			if (activity == null) {
				return true;
			}
			if (activity.isFinishing()) {
				return true;
			}
		} catch (Exception e) {
			return true;
		}
		return false;
	}

	/**
	 * 获取上下文context对应的activity
	 *
	 * @param context
	 * @return
	 */
	public static Activity context2Activity(Context context) {
		// Follows getBaseContext through the wrapper chain until it meets an Activity, for example
		// a theme wrapper whose base is the Activity; a chain ending in a non-wrapper returns
		// null.
		while (context instanceof ContextWrapper) {
			if (context instanceof Activity) {
				return (Activity) context;
			}
			context = ((ContextWrapper) context).getBaseContext();
		}
		return null;
	}

	//    Loading Dialog


	public static void MdLodingShow(Context context) {
		// The earlier mdDialog is dismissed before being replaced. This version cannot be
		// cancelled.
		if (mdDialog != null && mdDialog.isShowing()) {
			mdDialog.dismiss();
		}
		mdDialog = new Dialog(context, R.style.custom_dialog_type);  //自定义dialog
		mdDialog.setContentView(R.layout.loading_view);  //自定义布局
		mdDialog.setCancelable(false);
		//调整dialog背景大小
		Window dialogWindow = mdDialog.getWindow();
		Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// For a display 1080 pixels wide, the dialog is 756 pixels wide.
		p.width = (int) ((d.getWidth()) * 0.7); // 宽度设置为屏幕宽度的0.7
		dialogWindow.setAttributes(p);
		dialogWindow.setGravity(Gravity.CENTER);

		mdDialog.show();
	}

	/**
	 * 带有提示的DIALOG
	 *
	 * @param content
	 */
	public static void MdLodingShow(Context context, String content) {
		// A second call while a dialog is showing returns here, so the earlier dialog and its text
		// stay and the new content is not shown.
		if (mdDialog != null && mdDialog.isShowing()) {
			return;
		}
		View view = LayoutInflater.from(context).inflate(R.layout.loading_view, null);
		TextView text = view.findViewById(R.id.text);
		text.setText(content);

		mdDialog = new Dialog(context, R.style.custom_dialog_type);  //自定义dialog
		mdDialog.setContentView(view);  //自定义布局
		// The back key may cancel this dialog, but touches outside it do not.
		mdDialog.setCancelable(true);
		mdDialog.setCanceledOnTouchOutside(false);
		//调整dialog背景大小
		Window dialogWindow = mdDialog.getWindow();
		Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		p.width = (int) ((d.getWidth()) * 0.7); // 宽度设置为屏幕宽度的0.7
		dialogWindow.setAttributes(p);
		dialogWindow.setGravity(Gravity.CENTER);

		mdDialog.show();
	}

	/**
	 * The field is set to null even when nothing was shown, so the next MdLodingShow builds a new
	 * dialog.
	 */
	public static void MdLodingHide() {
		if (null != mdDialog) {
			mdDialog.dismiss();
		}
		mdDialog = null;
	}

	public static void iosBottom(Activity context, ActionSheet.ActionSheetListener listener, String... content) {
		// Each string in content becomes one button title above a cancel button named by the
		// cancel resource; touching outside dismisses the sheet.
		ActionSheet.createBuilder(context).setCancelButtonTitle(R.string.cancel)  // 取消按钮的名字
			.setOtherButtonTitles(content)         // 标题List
			.setCancelableOnTouchOutside(true)     // 点击外部  是否消失
			.setListener(listener).show();
	}

	public static BaseNiceDialog addHostDialog(FragmentManager fragmentMgr, final SetHostPresenter releasePst, final Map<String, String> map, final Context context) {
		// Returns the dialog, already shown on fragmentMgr with a margin of 30; tapping outside it
		// dismisses it.
		return   NiceDialog.init().setLayoutId(R.layout.dialog_addhost).setConvertListener(new ViewConvertListener() {

			@Override
			protected void convertView(ViewHolder viewHolder, final BaseNiceDialog dialog) {
				final EditText etUid = viewHolder.getConvertView().findViewById(R.id.tv_dialog_phone);
				ImageView closeImg = viewHolder.getConvertView().findViewById(R.id.img_close);


				viewHolder.setOnClickListener(R.id.btn_dialog_ok, view -> {
					// An empty trimmed uid only shows an error toast and keeps the dialog open.
					// Otherwise the uid is written into the caller's map in place, then addHost is
					// called and the dialog closes.
					String uid = etUid.getText().toString().trim();
					if (TextUtils.isEmpty(uid)) {
						ToastUtil.showErrorToast(context, "请输入添加人的UID");
					} else {
						map.put("uid", etUid.getText().toString().trim());
						Log.e("发布的map:", map.toString());
						releasePst.addHost(map);
						dialog.dismiss();
					}
				});

				closeImg.setOnClickListener(view -> {
					// Closing clears the typed uid before the dialog is dismissed.
					etUid.setText("");
					dialog.dismiss();
				});
			}
		}).setMargin(30).setOutCancel(true).show(fragmentMgr);

	}

	public static BaseNiceDialog cancleHostDialog(String content, FragmentManager fragmentMgr, final SetHostPresenter releasePst, final Map<String, String> map, final Context context) {
		return   NiceDialog.init().setLayoutId(R.layout.dialog_canclehost).setConvertListener(new ViewConvertListener() {

			@Override
			protected void convertView(ViewHolder viewHolder, final BaseNiceDialog dialog) {
				TextView tv_title = viewHolder.getConvertView().findViewById(R.id.tv_title);
				// For content "abc" the title reads 确定取消 abc 的权限么？
				tv_title.setText("确定取消 " + content + " 的权限么？");
				ImageView closeImg = viewHolder.getConvertView().findViewById(R.id.img_close);


				viewHolder.setOnClickListener(R.id.btn_dialog_ok, view -> {
					Log.e("发布的map:", map.toString());
					// The map goes to cancleHost unchanged; the cancel and close buttons only
					// dismiss the dialog.
					releasePst.cancleHost(map);
					dialog.dismiss();
				});

				viewHolder.setOnClickListener(R.id.btn_dialog_cancle, view -> {
					dialog.dismiss();
				});

				closeImg.setOnClickListener(view -> dialog.dismiss());
			}
		}).setMargin(30).setOutCancel(true).show(fragmentMgr);

	}
}
