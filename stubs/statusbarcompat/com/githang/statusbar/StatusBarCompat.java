// Stand-in for status-bar-compat (com.githang): sets the status bar colour and light (dark-text) mode.
package com.githang.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarCompat {
    public static void setStatusBarColor(Activity activity, int color, boolean lightStatusBar) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        setLightStatusBar(window, lightStatusBar);
    }

    /** Light status bar = dark icons and text, for light backgrounds (Android 6+). */
    public static void setLightStatusBar(Window window, boolean lightStatusBar) {
        // Below Android 6 this stub does nothing; the library also tries MIUI and Flyme ways
        // there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = lightStatusBar ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
