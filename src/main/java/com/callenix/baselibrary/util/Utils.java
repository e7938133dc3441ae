/*
 * init stores the Application in the utilcode library, and getApp reads it back; ToastUtils uses
 * it as its Context.
 */
package com.callenix.baselibrary.util;

import android.app.Application;

/**
 * 工具类初始化：保存 Application 供其余工具取 Context。
 */
public final class Utils {
    private Utils() {
    }

    public static void init(Application app) {
        com.blankj.utilcode.util.Utils.init(app);
    }

    public static Application getApp() {
        return com.blankj.utilcode.util.Utils.getApp();
    }
}
