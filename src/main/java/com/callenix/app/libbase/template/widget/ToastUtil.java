/*
 * Shows toasts in two styles. Plain and success toasts inflate a TextView from the layout id
 * stored by initToast and show it at the top centre, offset by the status bar height plus a
 * margin. Error toasts go through ErrorToast on an Activity: the given context, the top activity,
 * or the one just below the top. initToast must run before any plain or success toast, because
 * until then the stored layout id and offsets are still 0 and inflation fails.
 */
package com.callenix.app.libbase.template.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import java.util.List;

public class ToastUtil {
    private static int successLayoutID;
    private static int statusBarHeight;
    private static int defaultMarginTop;

    private ToastUtil() {
    }

    /**
     * 普通文本Toast
     */
    public static void showShortToast(Context context, int stringID) {
        showShortToast(context, context.getString(stringID));
    }

    /**
     * Plain short toasts share the success style and use the default margin.
     */
    public static void showShortToast(Context context, String message) {
        showSuccessToast(context, message, defaultMarginTop);
    }

    public static void showLongToast(Context context, int stringID) {
        showLongToast(context, context.getString(stringID));
    }

    public static void showLongToast(Context context, String message) {
        showSuccessToast(context, message, defaultMarginTop, Toast.LENGTH_LONG);
    }

    /**
     * 不同样式的Toast
     */
    public static void showSuccessToast(Context context, String message) {
        showSuccessToast(context, message, defaultMarginTop);
    }

    public static void showSuccessToast(Context context, String message, int margin) {
        showSuccessToast(context, message, margin, Toast.LENGTH_SHORT);
    }

    public static void showSuccessToast(Context context, String message, int margin, int duration) {
        Toast toast = new Toast(context);
        // The y offset is the negated sum of the status bar height and the margin. For example, 24
        // and 16 give -40.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, -statusBarHeight - margin);
        // The layout's root must be a TextView, or this cast throws ClassCastException.
        TextView textView = (TextView) LayoutInflater.from(context).inflate(successLayoutID, null, false);
        textView.setText(message);
        toast.setView(textView);
        toast.setDuration(duration);
        toast.show();
    }

    public static void showErrorToast(Context context, int stringID) {
        showErrorToast(context, context.getString(stringID));
    }

    /**
     * A non-Activity context falls back to the top activity. If there is none, nothing is shown.
     */
    public static void showErrorToast(Context context, String message) {
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = ActivityUtils.getTopActivity();
        }
        if (activity != null)
            new ErrorToast(activity).show(message);
    }

    public static void showErrorToastOnPreActivity(int stringID) {
        showErrorToastOnPreActivity(Utils.getApp().getApplicationContext().getString(stringID));
    }

    public static void showErrorToastOnPreActivity(String message) {
        Activity activity = null;
        List<Activity> activities = ActivityUtils.getActivityList();
        // At least two activities are needed, and with fewer it returns silently. For a list of 3
        // it picks index 1, the one below the top.
        if (activities != null && activities.size() > 1) {
            activity = activities.get(activities.size() - 2);
        } else {
            return;
        }
        if (activity != null)
            new ErrorToast(activity).show(message);
    }

    /**
     * These values are stored in static fields and shared by every later toast call.
     */
    public static void initToast(Context context, @LayoutRes int successLayoutID,
                                 int statusBarHeight, int defaultMarginTop) {
        ToastUtil.successLayoutID = successLayoutID;
        ToastUtil.statusBarHeight = statusBarHeight;
        ToastUtil.defaultMarginTop = defaultMarginTop;
    }

}
