/*
 * Fixed-height title bar built in code on a white RelativeLayout: a back label at the start, a
 * single-line title centred in the bar, and two hidden end-side views, text and image, that the
 * setRight methods show and give a click listener. Callers reach the inner views through the
 * getters to style them further.
 */
package com.callenix.baselibrary.witget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 标题栏：左边返回，中间标题，右边文字或图片（默认隐藏）。
 */
public class TitleBar extends RelativeLayout {
    private final TextView tvLeft;
    private final TextView tvTitle;
    private final TextView tvRight;
    private final ImageView ivRight;

    public TitleBar(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        // Shared 12 dp spacing, used as horizontal padding of the back and image views and as the
        // end margin of the right text.
        int pad = dp(12);
        tvLeft = new TextView(context);
        tvLeft.setText("\u2039");
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        tvLeft.setTextColor(Color.BLACK);
        tvLeft.setGravity(Gravity.CENTER);
        tvLeft.setPadding(pad, 0, pad, 0);
        // MATCH_PARENT height lets the back label take taps over the bar's full height once
        // setOnLeftClickListener gives it a listener.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_START);
        addView(tvLeft, lp);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setSingleLine(true);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred against the whole bar, not against the space left between the side views.
        lp.addRule(CENTER_IN_PARENT);
        addView(tvTitle, lp);

        tvRight = new TextView(context);
        tvRight.setTextColor(Color.BLACK);
        tvRight.setGravity(Gravity.CENTER);
        tvRight.setVisibility(GONE);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The text and the image both anchor to the end; each setRight call only makes its own
        // view visible.
        lp.addRule(ALIGN_PARENT_END);
        lp.addRule(CENTER_VERTICAL);
        lp.setMarginEnd(pad);
        addView(tvRight, lp);

        ivRight = new ImageView(context);
        ivRight.setVisibility(GONE);
        ivRight.setPadding(pad, 0, pad, 0);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_END);
        addView(ivRight, lp);

        // Gives the bar a 44 dp height through its own params; a parent that adds it with other
        // params replaces these.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: 12 dp at density 2.625 is 31.5, which becomes 32.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        tvLeft.setOnClickListener(listener);
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public TextView getTitleTextView() {
        return tvTitle;
    }

    public TextView getRightTextView() {
        return tvRight;
    }

    public ImageView getRightImage() {
        return ivRight;
    }

    public void setRightText(CharSequence text, OnClickListener listener) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
        tvRight.setOnClickListener(listener);
    }

    public void setRightImage(OnClickListener listener) {
        ivRight.setVisibility(VISIBLE);
        ivRight.setOnClickListener(listener);
    }
}
