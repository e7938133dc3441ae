/*
 * Reports the overlay permission: always granted below Android 6.0, otherwise read from
 * Settings.canDrawOverlays.
 */
package com.callenix.peiwan.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Whether the app may draw over other apps (the room's floating window).
 */
public class PermissionCheckUtil {

    public static boolean canDrawOverlays(Context context, boolean needOpenPermissionSetting) {
        // Before API 23 the overlay permission is granted at install, so no check applies.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }
}
