/*
 * Singleton that sends the user to the overlay permission settings screen for this package.
 */
package com.callenix.peiwan.mvp.chatroom.floatwindow.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system screen where the user allows the app to draw over other apps.
 */
public class FloatingPermissionCompat {
    private static final FloatingPermissionCompat INSTANCE = new FloatingPermissionCompat();

    public static FloatingPermissionCompat get() {
        return INSTANCE;
    }

    public void apply(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        // NEW_TASK lets this start from a Context that is not an Activity, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
