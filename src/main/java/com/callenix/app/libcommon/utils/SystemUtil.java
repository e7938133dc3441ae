/*
 * Identifies the current process by matching its pid against the ActivityManager list of running
 * processes. The process counts as the main one when that name equals the package name.
 */
package com.callenix.app.libcommon.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * 提供一些与系统功能相关的公共方法
 *
 */
public class SystemUtil {

    private static final String TAG = SystemUtil.class.getSimpleName();

    private SystemUtil() {
        // Not instantiatable.
    }

    /**
     * 判断当前进程是否是主进程
     * @return
     */
    public static final boolean inMainProcess(Context context) {
        String packageName = context.getPackageName();
        String processName = getCurrentProcessName(context);
        // An unmatched pid yields the empty name, which cannot equal a non-empty package name, so
        // the answer is false.
        return TextUtils.equals(packageName, processName);
    }

    /**
     * 获取当前进程的processName
     * @param context
     * @return
     */
    public static final String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (pid == appProcess.pid) {
                return appProcess.processName;
            }
        }
        // Empty string when no listed process has this pid.
        return "";
    }
}
