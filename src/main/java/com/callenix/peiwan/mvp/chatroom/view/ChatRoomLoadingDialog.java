/*
 * Shows a small, undimmed loading popup with a Lottie animation and optional text on top of
 * FixNiceDialog. There are two ways to use it. newInstance carries the text through fragment
 * arguments, which onCreate reads. The static progressShow/progressHide pair works on one shared
 * instance that never gets arguments. convertView binds the views and starts the animation when
 * the content is built, and dismiss stops it.
 */
package com.callenix.peiwan.mvp.chatroom.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.callenix.peiwan.R;
import com.callenix.peiwan.util.dialog.DialogUtils;
import com.callenix.peiwan.util.dialog.FixNiceDialog;
import com.hss01248.dialog.ActivityStackManager;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

public class ChatRoomLoadingDialog extends FixNiceDialog {

    /**
     * Shared instance used by progressShow and progressHide; it has no arguments, so tvLoading
     * keeps the layout's own text.
     */
    private static ChatRoomLoadingDialog instance = new ChatRoomLoadingDialog();

    private static final String ARG_LOADING_TEXT = "arg_loading_text";
    private String loadingText;

    @BindView(R.id.animation_view_loading)
    LottieAnimationView loadingView;
    @BindView(R.id.tv_loading)
    TextView tvLoading;

    public ChatRoomLoadingDialog() {
        setWidth(120);
        setHeight(120);
        setDimAmount(0);
    }

    /**
     * The text goes into the arguments bundle rather than a field, so it survives fragment
     * recreation; onCreate copies it into loadingText.
     */
    public static ChatRoomLoadingDialog newInstance(String loadingText) {
        ChatRoomLoadingDialog instance = new ChatRoomLoadingDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_LOADING_TEXT, loadingText);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            loadingText = arguments.getString(ARG_LOADING_TEXT);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // A touch outside does not close the popup, but the back key still cancels it because
        // setCancelable is true.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        loadingView.cancelAnimation();
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_chat_room_loading;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        View contentView = holder.getConvertView();
        ButterKnife.bind(this, contentView);
        loadingView.playAnimation();
        // A null loadingText leaves the layout's default label in place.
        if (loadingText != null) {
            tvLoading.setText(loadingText);
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        // With no fragment manager the fragment is not attached, so the base dismiss is skipped.
        if (getFragmentManager() == null) {
            return;
        }
        super.dismissAllowingStateLoss();
    }

    public static void progressShow() {
        // 先判断dialog是否已经执行过show()
        if (instance.isAdded()) {
            return;
        }
        // Shows on whichever activity is on top of the stack; the cast requires it to be a
        // FragmentActivity.
        FragmentActivity activity = (FragmentActivity) ActivityStackManager.getInstance().getTopActivity();
        if (activity == null || DialogUtils.isActivityFinished(activity)) {
            return;
        }
        instance.show(activity.getSupportFragmentManager());
        // Runs the add now, so isAdded() is already true if progressShow is called again straight
        // after.
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    public static void progressHide() {
        if(DialogUtils.isActivityFinished(instance.getContext())){
            return;
        }
        // Dismisses only when the shared instance is attached and its window is showing; otherwise
        // the call does nothing.
        if (instance.isAdded()) {
            Dialog dialog = instance.getDialog();
            if (dialog != null && dialog.isShowing()) {
                instance.dismissAllowingStateLoss();
            }
        }
    }

}
