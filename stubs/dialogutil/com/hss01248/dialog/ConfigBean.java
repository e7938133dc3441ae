// Stand-in for DialogUtil: the settings of one StyledDialog, which show() turns into a dialog on the top activity.
package com.hss01248.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hss01248.dialog.interfaces.MyDialogListener;

public class ConfigBean {
    final boolean loading;
    final CharSequence title, msg;
    final MyDialogListener listener;
    private CharSequence[] btnTexts = {"OK", "Cancel"};
    private int[] btnColors;
    private int titleColor, msgColor;
    private boolean cancelable = true, outsideTouchable = true;

    ConfigBean(boolean loading, CharSequence title, CharSequence msg, MyDialogListener listener) {
        this.loading = loading;
        this.title = title;
        this.msg = msg;
        this.listener = listener;
    }

    /** One text per button, first to third. */
    public ConfigBean setBtnText(CharSequence... texts) {
        btnTexts = texts;
        return this;
    }

    /** Color resources of the first, second and third button. */
    public ConfigBean setBtnColor(int first, int second, int third) {
        btnColors = new int[]{first, second, third};
        return this;
    }

    public ConfigBean setTitleColor(int colorRes) {
        titleColor = colorRes;
        return this;
    }

    public ConfigBean setMsgColor(int colorRes) {
        msgColor = colorRes;
        return this;
    }

    public ConfigBean setCancelable(boolean cancelable, boolean outsideTouchable) {
        this.cancelable = cancelable;
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    /** Shows the dialog on the top activity; returns null when no activity is alive. */
    public Dialog show() {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if (activity == null) return null;
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(40, 40, 40, 40);
        if (loading) {
            root.addView(new ProgressBar(activity));
        } else {
            if (title != null) root.addView(text(activity, title, titleColor));
            if (msg != null) root.addView(text(activity, msg, msgColor));
            LinearLayout buttons = new LinearLayout(activity);
            for (int i = 0; i < btnTexts.length && i < 3; i++) {
                Button b = new Button(activity);
                b.setText(btnTexts[i]);
                if (btnColors != null) b.setTextColor(activity.getResources().getColor(btnColors[i]));
                int which = i;
                b.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (listener == null) return;
                    if (which == 0) listener.onFirst();
                    else if (which == 1) listener.onSecond();
                    else listener.onThird();
                });
                buttons.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        dialog.show();
        return dialog;
    }

    private static TextView text(Context context, CharSequence s, int colorRes) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setPadding(0, 0, 0, 24);
        if (colorRes != 0) tv.setTextColor(context.getResources().getColor(colorRes));
        return tv;
    }
}
