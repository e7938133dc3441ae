/*
 * Builds a bottom dialog at show time from the builder's settings. A vertical LinearLayout holds
 * the optional top view, one white button per title and, only when a cancel title was set, a
 * cancel button 8dp further down. The window is made transparent, pinned to the bottom and
 * stretched to full width. The listener hears the index of the tapped title.
 */
package com.callenix.peiwan.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An iOS-style sheet at the bottom of the screen: an optional header view, one button per title
 * and a cancel button. A tap on a title reports its index, then the sheet closes.
 */
public class ActionSheet {

    public interface ActionSheetListener {
        void onOtherButtonClick(int index);
    }

    public static Builder createBuilder(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private String cancelButtonTitle;
        /**
         * Defaults to no titles, so a sheet with neither titles nor a cancel title shows only the
         * top view.
         */
        private String[] otherButtonTitles = new String[0];
        private boolean cancelableOnTouchOutside = true;
        private ActionSheetListener listener;
        private View topView;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setCancelButtonTitle(int titleRes) {
            // Without this call there is no cancel button; the sheet then closes only by back, or
            // by an outside tap when allowed.
            cancelButtonTitle = activity.getString(titleRes);
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            otherButtonTitles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        /** A view shown above the buttons. */
        public Builder setTopExpend(View view) {
            // The view is added to the sheet directly, so it must not already have a parent;
            // showing twice with the same view throws.
            topView = view;
            return this;
        }

        public Dialog show() {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            if (topView != null) {
                content.addView(topView);
            }
            for (int i = 0; i < otherButtonTitles.length; i++) {
                // The index is copied to a final local so each click lambda keeps its own
                // position.
                final int index = i;
                content.addView(button(otherButtonTitles[i], v -> {
                    // The sheet is dismissed first and the listener then hears the index; dismiss
                    // does not run cancel listeners.
                    dialog.dismiss();
                    if (listener != null) listener.onOtherButtonClick(index);
                }));
            }
            if (cancelButtonTitle != null) {
                // cancel, unlike dismiss, also runs any cancel listener set on the returned
                // dialog. The cast below holds because button sets LinearLayout.LayoutParams, and
                // the extra 8dp top margin separates cancel from the titles.
                TextView cancel = button(cancelButtonTitle, v -> dialog.cancel());
                ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = dp(8);
                content.addView(cancel);
            }
            dialog.setContentView(content);
            dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                // With a transparent window background, the 1px margins under the white buttons
                // show as gaps between them.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                // Overrides the dialog's default width with the full window width and lets the
                // height follow the content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
            return dialog;
        }

        private TextView button(String title, View.OnClickListener onClick) {
            TextView button = new TextView(activity);
            button.setText(title);
            button.setTextSize(17);
            button.setTextColor(0xFF333333);
            button.setGravity(Gravity.CENTER);
            button.setBackgroundColor(Color.WHITE);
            button.setOnClickListener(onClick);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
            // Leaves a 1px gap under every button, cancel included.
            lp.bottomMargin = 1;
            button.setLayoutParams(lp);
            return button;
        }

        private int dp(int value) {
            // Rounds to the nearest pixel: at density 3, dp(50) is 150 and dp(8) is 24.
            return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
