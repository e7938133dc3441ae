/*
 * A confirmation popup built on NiceDialog that can show an account label and, when OK is tapped,
 * runs an RxJava Action supplied by the caller and then closes; Cancel only closes. Callers pass
 * the action and the account through setAction and setVipAccount. convertView binds the views
 * through ButterKnife and paints their backgrounds. onActivityCreated then applies the stored
 * account text, so setVipAccount works whether it is called before or after the views exist.
 */
package com.callenix.peiwan.mvp.sweet.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callenix.peiwan.R;
import com.callenix.peiwan.util.DrawableUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

import io.reactivex.functions.Action;

public class ConfirmVipCodeDialog extends BaseNiceDialog {

    private Action action;
    @BindView(R.id.layout_confirm)
    ConstraintLayout layoutConfirm;
    @BindView(R.id.bt_ok)
    Button btOk;
    private String vipAccount;
    @BindView(R.id.tv_vip_account)
    TextView tvVipAccount;

    public ConfirmVipCodeDialog() {
        setMargin(20);
        setHeight(265);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_sweet_confirm_use_vip_code;
    }

    @Override

    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // Binding must come before the background calls below, because the view fields stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this, holder.getConvertView());
        layoutConfirm.setBackground(new DrawableUtils.GradientDrawableBuilder()
                .stroke(1, "#cf21d0")
                .solid("#3f0059")
                .corner(15)
                .build());
        btOk.setBackground(new DrawableUtils.GradientDrawableBuilder()
                .stroke(2, "#cf21d0")
                .corner(64)
                .build()
        );
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after convertView, so the label is bound. An empty or null account hides the
        // label with GONE, so it takes no space; otherwise an account "abc" is shown as "(abc)".
        if (!TextUtils.isEmpty(vipAccount)) {
            tvVipAccount.setVisibility(View.VISIBLE);
            tvVipAccount.setText("(" + vipAccount + ")");
        } else {
            tvVipAccount.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.bt_ok)
    void clickOk() {
        // If no action was set, the NullPointerException from run() is caught here, as is any
        // failure inside the action itself, and the dialog is dismissed in both cases.
        try {

            action.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismiss();
    }

    @OnClick(R.id.bt_cancel)
    void clickCancel() {
        dismiss();
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setVipAccount(String vipAccount) {
        this.vipAccount = vipAccount;
        // If this is called before the dialog is shown, the label is not bound yet and the null
        // checks skip the view update; onActivityCreated applies the stored value later.
        if (TextUtils.isEmpty(vipAccount)) {
            if (tvVipAccount != null) {
                tvVipAccount.setVisibility(View.GONE);
            }
        } else {
            if (tvVipAccount != null) {
                tvVipAccount.setVisibility(View.VISIBLE);
                tvVipAccount.setText("(" + vipAccount + ")");
            }
        }
    }
}
