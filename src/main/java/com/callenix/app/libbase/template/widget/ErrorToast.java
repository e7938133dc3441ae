/*
 * Builds a new TextView on every show and passes it with the message to SnackBar.make on the
 * android.R.id.content view. Queuing and timing then follow SnackBar and SnackBarManager.
 */
package com.callenix.app.libbase.template.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Error message shown as a red bar across the top of the activity's content for a short time; no message, no bar.
 */
public class ErrorToast {
    private final Activity activity;

    public ErrorToast(Activity activity) {
        this.activity = activity;
    }

    public void show(String message) {
        ViewGroup rootView = activity.findViewById(android.R.id.content);
        // Also returns when the activity has no content view yet.
        if (rootView == null || message == null || message.isEmpty()) {
            return;
        }
        TextView textView = new TextView(activity);
        // 12 dp on every side, in pixels: 36 px at density 3.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(Color.parseColor("#F25B5B"));
        // Full width, wrapped height and gravity TOP keep the bar at the top when its parent is a
        // FrameLayout.
        textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        SnackBar.make(rootView, textView, message, SnackBar.LENGTH_SHORT).show();
    }
}
