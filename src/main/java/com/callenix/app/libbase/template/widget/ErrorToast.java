package com.callenix.app.libbase.template.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A red bar that slides down over the top of the activity's content for a short time.
 */
public class ErrorToast {
    private final ViewGroup mRootView;
    private final TextView mTextView;

    public ErrorToast(Activity activity) {
        mRootView = activity.findViewById(android.R.id.content);
        mTextView = new TextView(activity);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        mTextView.setPadding(padding, padding, padding, padding);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setBackgroundColor(0xFFFF5A5A);
        mTextView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void show(CharSequence message) {
        if (message == null || message.length() == 0 || mRootView == null) {
            return;
        }
        SnackBar.make(mRootView, mTextView, message, SnackBar.LENGTH_SHORT).show();
    }
}
