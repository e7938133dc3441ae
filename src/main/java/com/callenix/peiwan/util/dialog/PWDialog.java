/*
 * Wraps a centred Dialog built from one layout that serves three roles: a plain two-button prompt,
 * an order-rating form, or a read-only preview of a rating. Callers set the text and mode,
 * register listeners, and then call show. A tap on a button or on the change link notifies the
 * matching listener first and then dismisses the dialog. All views are looked up once in the
 * constructor, and the other methods reuse them.
 */
package com.callenix.peiwan.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.order.bean.EvaluateBean;
import com.callenix.peiwan.widget.XLHRatingBar;

public class PWDialog implements View.OnClickListener {


    private Dialog mDialog;
    private TextView tvContent;
    private TextView tvTip;
    private TextView tvRating;
    private TextView tvLeft;
    private TextView tvRight;
    private View lineButton;
    private View linewButtonLayout;
    private OnClickListener listener;
    private XLHRatingBar ratingBar;
    private EditText etEvaluate;
    private TextView tvEvaluate;
    private OnChangeEvaluateListener changeEvaluateListener;
    private LinearLayout llChangeEvaluate;
    private LinearLayout llBottom;


    public PWDialog(Context context) {
        if (context == null) {
            // With a null context every field stays null. Only setCancelable, show and dismiss
            // check mDialog; the other methods would throw NullPointerException.
            return;
        }
        mDialog = new Dialog(context, R.style.custom_dialog_type);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pw_base, null);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvTip = (TextView) view.findViewById(R.id.tv_tip);
        tvRating = (TextView) view.findViewById(R.id.tv_rating);
        tvLeft = (TextView) view.findViewById(R.id.tv_left);
        tvRight = (TextView) view.findViewById(R.id.tv_right);
        lineButton = view.findViewById(R.id.view_button_line);
        linewButtonLayout = view.findViewById(R.id.view_button_layout_line);
        etEvaluate = (EditText) view.findViewById(R.id.et_evaluate);
        tvEvaluate = (TextView) view.findViewById(R.id.tv_evaluate);
        llChangeEvaluate = (LinearLayout) view.findViewById(R.id.ll_change_evaluate);
        llBottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
        ratingBar = (XLHRatingBar) view.findViewById(R.id.ratingBar);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            // For example, a 1080 px wide display gives a dialog 864 px wide.
            p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
            dialogWindow.setAttributes(p);
            dialogWindow.setGravity(Gravity.CENTER); // 显示在中间
        }
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        ratingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(int CountSelected) {
                // Shows the selected count followed by the score suffix string resource, for
                // example 4 followed by that suffix.
                tvRating.setText(CountSelected + context.getString(R.string.score));
            }
        });
    }


    /**
     * The first flag controls cancelling with the back key, and the second controls cancelling by
     * a touch outside the dialog.
     */
    public void setCancelable(boolean canSave, boolean oustSideCancel) {
        if (mDialog != null) {
            mDialog.setCancelable(canSave);
            mDialog.setCanceledOnTouchOutside(oustSideCancel);
        }

    }

    /**
     * Turns on the input form. Its values are read back through getEvaluateContent and
     * getEvaluateStar.
     */
    public void setEvaluate() {
        ratingBar.setVisibility(View.VISIBLE);
        tvRating.setVisibility(View.VISIBLE);
        etEvaluate.setVisibility(View.VISIBLE);
    }

    public void setEvaluatePreview(EvaluateBean evaluateBean) {
        ratingBar.setVisibility(View.VISIBLE);
        tvRating.setVisibility(View.VISIBLE);
        tvEvaluate.setVisibility(View.VISIBLE);
        ratingBar.setCanEdit(false);
        // Integer.parseInt throws NumberFormatException when scoring is not a plain integer
        // string.
        ratingBar.setCountSelected(Integer.parseInt(evaluateBean.scoring));
        tvEvaluate.setText(evaluateBean.appraise_content);
        tvRating.setText(evaluateBean.scoring + tvRating.getContext().getString(R.string.score));
        // The change link is made visible only when up_time is "0". Its click handler is attached
        // either way.
        if (evaluateBean.up_time.equals("0")) {
            llChangeEvaluate.setVisibility(View.VISIBLE);
        }
        llChangeEvaluate.setOnClickListener(this);
        // The button row is hidden, so the preview closes through the change link, the back key or
        // an outside touch.
        llBottom.setVisibility(View.GONE);
    }


    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setTip(String tip) {
        tvTip.setText(tip);
        tvTip.setVisibility(View.VISIBLE);
    }

    /**
     * A null argument hides that button and the divider. When both are null, the linewButtonLayout
     * view is hidden too. Nothing here brings back views hidden by an earlier call. For example,
     * ("OK", null) leaves only the left button showing "OK".
     */
    public void setBtnText(String left, String right) {
        if (right == null) {
            tvRight.setVisibility(View.GONE);
            lineButton.setVisibility(View.GONE);
            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setText(left);
        }

        if (left == null) {
            tvLeft.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
            lineButton.setVisibility(View.GONE);
        }

        if (left == null && right == null) {
            linewButtonLayout.setVisibility(View.GONE);
        }

        if (left != null) {
            tvLeft.setText(left);
        }
        if (right != null) {
            tvRight.setText(right);
        }

    }

    public void dismiss() {
        // The isShowing checks here and in show make repeated calls harmless.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public String getEvaluateContent() {
        return etEvaluate.getText().toString();
    }

    public int getEvaluateStar() {
        return ratingBar.getCountSelected();
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_left) {
            if (listener != null) {
                // The listener runs while the dialog is still open. The dialog is dismissed right
                // after, even if no listener is set.
                listener.onLeft();
            }
            mDialog.dismiss();
        } else if (i == R.id.tv_right) {
            if (listener != null) {
                listener.onRight();
            }
            mDialog.dismiss();
        } else if (i == R.id.ll_change_evaluate) {
            if (changeEvaluateListener != null) {
                changeEvaluateListener.onClick();
            }
            mDialog.dismiss();
        }
    }

    public void setChangeEvaluateListener(OnChangeEvaluateListener changeEvaluateListener) {
        this.changeEvaluateListener = changeEvaluateListener;
    }

    public interface OnClickListener {
        void onLeft();

        void onRight();
    }

    public interface OnChangeEvaluateListener {
        void onClick();
    }
}
