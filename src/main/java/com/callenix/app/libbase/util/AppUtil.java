package com.callenix.app.libbase.util;

import android.content.Context;

/**
 * @Description: AppUtil;
 */
public class AppUtil {
    /**
     * Application的context对象
     */
    public static Context applicationContext;
}
