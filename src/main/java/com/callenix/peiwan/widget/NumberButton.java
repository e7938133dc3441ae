/*
 * Builds a horizontal minus button, number field and plus button in code. The buttons step the
 * field by one only while the result stays within buyMin and buyMax. A text watcher pulls typed
 * values above buyMax back down. The field's text is the only stored count and is read back
 * through getNumber. The listener is told of every non-empty change, whether it came from a
 * button, from typing or from setCurrentNumber.
 */
package com.callenix.peiwan.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A "- n +" counter kept between buyMin and buyMax; the number can also be typed.
 */
public class NumberButton extends LinearLayout {
    private final TextView mSubButton;
    private final TextView mAddButton;
    private final EditText mCountText;
    private int mBuyMin = 1;
    private int mBuyMax = Integer.MAX_VALUE;
    private OnChangeListener mListener;

    public interface OnChangeListener {
        void onChange(int number);
    }

    public NumberButton(Context context) {
        this(context, null);
    }

    public NumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 32dp truncated to whole pixels, used as the width of both buttons and as the field's
        // minimum width.
        int width = (int) (32 * getResources().getDisplayMetrics().density);
        mSubButton = button("-");
        mCountText = new EditText(context);
        mCountText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mCountText.setGravity(Gravity.CENTER);
        mCountText.setMinWidth(width);
        // Set before the watcher is attached, so the initial 1 reaches no listener.
        mCountText.setText(String.valueOf(mBuyMin));
        mAddButton = button("+");
        addView(mSubButton, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
        addView(mCountText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mAddButton, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
        mSubButton.setOnClickListener(v -> change(getNumber() - 1));
        mAddButton.setOnClickListener(v -> change(getNumber() + 1));
        mCountText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = getNumber();
                if (number > mBuyMax) {
                    // setText here re-enters this watcher with buyMax, and that inner pass
                    // notifies the listener. So typing 120 with a maximum of 99 reports 99 once.
                    setCurrentNumber(mBuyMax);
                    return;
                }
                // Values below buyMin are not corrected here, so a typed 0 is reported as 0; an
                // emptied field reports nothing.
                if (mListener != null && s.length() > 0) mListener.onChange(number);
            }
        });
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private void change(int number) {
        // Out-of-range steps are ignored, not clamped. With the default limits, +1 at
        // Integer.MAX_VALUE wraps to a negative value and is rejected.
        if (number < mBuyMin || number > mBuyMax) return;
        setCurrentNumber(number);
    }

    /** The typed number; 0 when the field is empty. */
    public int getNumber() {
        // Text that does not parse, such as a number beyond int range, also gives 0.
        try {
            return Integer.parseInt(mCountText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getCurrentNumber() {
        return getNumber();
    }

    public void setCurrentNumber(int number) {
        mCountText.setText(String.valueOf(number));
        // Moves the cursor to the end so further typing appends.
        mCountText.setSelection(mCountText.length());
    }

    public void setBuyMax(int buyMax) {
        // The current number is not clamped again; the new limit applies to later steps and
        // typing.
        mBuyMax = buyMax;
    }

    public void setBuyMin(int buyMin) {
        mBuyMin = buyMin;
        // Raises a smaller current number to the new minimum, which also notifies the listener
        // through the watcher.
        if (getNumber() < buyMin) setCurrentNumber(buyMin);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        mListener = listener;
    }
}
