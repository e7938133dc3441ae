/*
 * A small input popup for an amount. The user types into one text field and each change is copied
 * into num. The OK button hands num to the Consumer given through setOnCommit and then closes the
 * dialog, while the close button only dismisses it. onStart forces the soft keyboard visible
 * without resizing the window, and convertView binds the views and draws the rounded white panel,
 * the outlined field and the gradient button.
 */
package com.callenix.peiwan.mvp.sweet.view;

import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.callenix.peiwan.R;
import com.callenix.peiwan.util.DrawableUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

import io.reactivex.functions.Consumer;

public class GoldBeanInputDialog extends BaseNiceDialog {
    private Consumer<String> onCommit;
    @BindView(R.id.layout_gold_bean)
    ConstraintLayout constraintLayout;
    @BindView(R.id.et_gb)
    EditText etGb;
    @BindView(R.id.bt_ok)
    ImageView btOk;
    private String num;

    public GoldBeanInputDialog() {
        // The width is 80% of the screen width converted to dp. A 1080 px screen at density 3 is
        // 360 dp, which gives a width of 288.
        setWidth((int) (SizeUtils.px2dp(ScreenUtils.getScreenWidth()) * 0.8));
        setHeight(175);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs in onStart because the dialog window exists by then. ADJUST_NOTHING keeps the
        // keyboard from resizing the fixed-height popup, and STATE_ALWAYS_VISIBLE shows the
        // keyboard when the dialog gets focus.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_sweetheart_gold_bean_input;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        ButterKnife.bind(this, holder.getConvertView());
        constraintLayout.setBackground(DrawableUtils.buildPaintDrawable("#ffffff", 12));
        etGb.setBackground(new DrawableUtils.GradientDrawableBuilder()
                .corner(4)
                .stroke(1, "#e5d4ff")
                .build());
        btOk.setBackground(new DrawableUtils.GradientDrawableBuilder()
                .corner(152)
                .setColors("#7241fb", "#8b33f0","#d929d2")
                .build());
    }

    @OnClick(R.id.bt_ok)
    void clickOk() {
        // num stays null until the field's text first changes, so confirming without typing passes
        // null. A missing consumer or a failing accept is caught, and the dialog closes either
        // way.
        try {
            onCommit.accept(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismiss();
    }

    @OnClick(R.id.ib_close)
    void clickClose() {
        dismiss();
    }

    @OnTextChanged(R.id.et_gb)
    void onInput(CharSequence sequence) {
        // sequence holds the whole current text, so num always mirrors the field, including an
        // empty string after everything is deleted.
        num = sequence.toString();
    }

    public void setOnCommit(Consumer<String> onCommit) {
        this.onCommit = onCommit;
    }
}
