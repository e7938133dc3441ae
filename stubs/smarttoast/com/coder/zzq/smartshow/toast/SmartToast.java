// Stand-in for SmartShow's SmartToast: plainToast(Application) sets up plain toasts with the application context.
package com.coder.zzq.smartshow.toast;

import android.app.Application;
import android.content.Context;

public final class SmartToast {
    private static Context appContext;

    private SmartToast() {
    }

    public static void plainToast(Application application) {
        appContext = application.getApplicationContext();
    }
}
