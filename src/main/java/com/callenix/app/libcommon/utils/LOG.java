package com.callenix.app.libcommon.utils;

import android.content.Context;
import android.util.Log;

/**
 * 日志记录工具类
 */
public class LOG {
    /**
     * 是否展示log
     */
    private static boolean showLog = true;

    private LOG() {
        // Not instantiable.
    }

    /**
     * 初始化一些日志测试的辅助对象
     * @param context
     * @param debug
     */
    public static synchronized void init(Context context, boolean debug) {
        // Overrides the default of true. Until init is called, every level is logged.
        showLog = debug;
    }

    /**
     * @param tag The first parameter identifies the source of a log message. You can then filter message using this tag.
     * @param msg The second one is the message itself.
     */
    public static void d(String tag, String msg) {
        if (showLog) {
            Log.d(tag, msg);
        }
    }

    /**
     * @param tag The first parameter identifies the source of a log message. You can then filter message using this tag.
     * @param msg The second one is the message itself.
     */
    public static void e(String tag, String msg) {
        if (showLog) {
            Log.e(tag, msg);
        }
    }

    /**
     * @param tag The first parameter identifies the source of a log message. You can then filter message using this tag.
     * @param msg The second one is the message itself.
     */
    public static void i(String tag, String msg) {
        if (showLog) {
            Log.i(tag, msg);
        }
    }
}
