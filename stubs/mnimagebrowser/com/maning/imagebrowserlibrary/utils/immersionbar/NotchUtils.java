// Stand-in for MNImageBrowser: tells whether the screen has a notch (display cutout) and how tall it is.
package com.maning.imagebrowserlibrary.utils.immersionbar;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

public class NotchUtils {
    private static DisplayCutout cutout(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return null;
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }

    public static boolean hasNotchScreen(Activity activity) {
        return cutout(activity) != null;
    }

    public static int getNotchHeight(Activity activity) {
        DisplayCutout cutout = cutout(activity);
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }
}
