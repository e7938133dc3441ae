/*
 * Forwards toast text to the base library's ToastUtils of the same name.
 */
package com.callenix.peiwan.util;

/**
 * 短 Toast，任意线程可调。
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        com.callenix.baselibrary.util.ToastUtils.show(text);
    }
}
