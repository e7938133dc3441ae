/*
 * Dialog built entirely in code: a vertical layout with a spinner above a message line that
 * setMessage shows or hides. The layout is set in the constructor, while the transparent window
 * background is applied in onCreate through initDialog, which subclasses can override.
 */
package com.callenix.baselibrary.witget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：转圈加一行可选的提示文字。
 */
public class LoadingProgressBar extends Dialog {
    private final TextView tvMsg;

    public LoadingProgressBar(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 16 dp in pixels, truncated: at density 2.75 this gives 44.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        tvMsg = new TextView(context);
        tvMsg.setTextColor(Color.WHITE);
        tvMsg.setVisibility(View.GONE);
        layout.addView(tvMsg);
        setContentView(layout);
        // Touches outside do not close the dialog, while back still can, because setCancelable is
        // left at the Dialog default.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    protected void initDialog() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setMessage(String msg) {
        tvMsg.setText(msg);
        // Null or empty text sets the line to GONE, so the spinner stays centred on its own.
        tvMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }
}
