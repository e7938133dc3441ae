/*
 * Shows short toasts through the application Context from Utils, moving each call onto the main
 * thread and cancelling the previous toast before it shows the next.
 */
package com.callenix.baselibrary.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 短 Toast，任意线程可调；同一时刻只显示最新的一条，空文本不显示。
 */
public final class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void show(final CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-enters show on the main looper, where the empty check runs again and sToast is
            // only ever touched from that thread.
            HANDLER.post(() -> show(text));
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
