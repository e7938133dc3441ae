/*
 * Helpers for an activity window's status bar: setting an opaque color with icons that contrast
 * with it, switching dark icons on or off through the light status bar flag, and drawing content
 * under a transparent bar. Each method reads the current system UI flags and changes only its own
 * bits, so the calls can be combined.
 */
package com.callenix.baselibrary.util.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色、亮色图标、透明状态栏。
 */
public final class StatusBarCompat {
    private StatusBarCompat() {
    }

    public static void setStatusBarColor(Activity activity, int color) {
        setStatusBarColor(activity, color, isLightColor(color));
    }

    public static void setStatusBarColor(Activity activity, int color, boolean lightStatusBar) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and system bar backgrounds are enabled because the
        // window only draws the color set below under those two conditions.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        setLightStatusBar(window, lightStatusBar);
    }

    /**
     * 亮色状态栏时图标与文字为深色。
     */
    public static void setLightStatusBar(Window window, boolean lightStatusBar) {
        View decor = window.getDecorView();
        int ui = decor.getSystemUiVisibility();
        if (lightStatusBar) {
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(ui);
    }

    /**
     * 内容延伸到状态栏下，状态栏透明。
     */
    public static void setTranslucent(Window window, boolean translucent) {
        View decor = window.getDecorView();
        int ui = decor.getSystemUiVisibility();
        if (translucent) {
            decor.setSystemUiVisibility(ui | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // Turning translucency off clears only the layout flags; the bar stays transparent
            // until setStatusBarColor is called.
            decor.setSystemUiVisibility(ui & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
        }
    }

    private static boolean isLightColor(int color) {
        // Weighted luminance of the RGB channels: white gives darkness 0 and counts as light, so
        // the bar gets dark icons; a grey of 128 on each channel gives about 0.498, which also
        // counts as light.
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return darkness < 0.5;
    }
}
