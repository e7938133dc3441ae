/*
 * Static facade over the utilcode LogUtils, so callers in this module depend on one class. Every
 * call forwards its arguments unchanged, and getConfig returns the library's own configuration
 * object, so changes made to it affect all these calls.
 */
package com.callenix.baselibrary.util;

/**
 * 日志：交给 utilcode 的 LogUtils 输出。
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static com.blankj.utilcode.util.LogUtils.Config getConfig() {
        return com.blankj.utilcode.util.LogUtils.getConfig();
    }

    public static void v(Object... contents) {
        com.blankj.utilcode.util.LogUtils.v(contents);
    }

    public static void d(Object... contents) {
        com.blankj.utilcode.util.LogUtils.d(contents);
    }

    public static void i(Object... contents) {
        com.blankj.utilcode.util.LogUtils.i(contents);
    }

    public static void w(Object... contents) {
        com.blankj.utilcode.util.LogUtils.w(contents);
    }

    public static void iTag(String tag, Object... contents) {
        com.blankj.utilcode.util.LogUtils.iTag(tag, contents);
    }
}
