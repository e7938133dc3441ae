/*
 * Maps a spend value onto a green, yellow and red scale, and converts dp to pixels.
 */
package com.callenix.peiwan.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import com.callenix.peiwan.IApp;

public class ColorUtils {
    /**
     * 消费数算颜色的
     *
     * @param i
     * @param level
     * @return
     */
    public static int setColor(float i, int level) {
        int red = 255;
        int green;
        // Integer math sets the thresholds. For level 300: colorLevel is 200, exp is 510/200
        // truncated to 2, and low is 100. Then i=50 gives rgb(100,255,0), i=150 gives
        // rgb(255,155,0), and i>=200 gives pure red.
        int colorLevel = level * 2 / 3;
        float exp = (255 * 2) / colorLevel;
        float low = level * 1 / 3;
        if (i < low) {
            red = (int) (exp * i);
            green = 255;
        } else if (i >= low && i < colorLevel) {
            green = 255 - (int) ((i - low) * exp);
        } else {
            green = 0;
        }
        return Color.rgb(red, green, 0);
    }

    public static float dpToPixel(float dp) {
        Context context = IApp.getInstance().getContext();
        String packageName = context.getPackageName();
        Resources r = context.getResources();
        // Looks for a dimen named dp_ plus the float's text, e.g. 10f gives dp_10.0; otherwise it
        // scales by system density.
        int resourceId = r.getIdentifier("dp_" + dp, "dimen", packageName);
        if (resourceId > 0) {
            return r.getDimensionPixelSize(resourceId);
        }
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
