/*
 * Converts dp to pixels and reads the screen size from the context's current display metrics, so
 * each call reflects the density and size at that moment.
 */
package com.callenix.peiwan.util;

import android.content.Context;

/**
 * dp 与 px 换算、屏幕宽高（px）。
 */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
