// Stand-in for DialogUtil: builds alert and loading dialogs shown on the top activity.
package com.hss01248.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hss01248.dialog.interfaces.MyDialogListener;

public class StyledDialog {
    static Context context;
    private static Handler mainHandler;

    public static void init(Context context) {
        StyledDialog.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Handler getMainHandler() {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        return mainHandler;
    }

    public static ConfigBean buildMdAlert(CharSequence title, CharSequence msg, MyDialogListener listener) {
        return new ConfigBean(false, title, msg, listener);
    }

    /**
     * Builds the same plain dialog as buildMdAlert here, where the library draws an iOS-styled
     * alert.
     */
    public static ConfigBean buildIosAlert(CharSequence title, CharSequence msg, MyDialogListener listener) {
        return new ConfigBean(false, title, msg, listener);
    }

    public static ConfigBean buildLoading() {
        return new ConfigBean(true, null, null, null);
    }
}
