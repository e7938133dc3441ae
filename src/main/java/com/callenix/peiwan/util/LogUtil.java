/*
 * Thin static wrappers that forward a tag plus any number of message objects, or a JSON string, to
 * the utilcode LogUtils logger at the matching level.
 */
package com.callenix.peiwan.util;

import com.blankj.utilcode.util.LogUtils;

public class LogUtil {

    public static void d(String TAG,Object... contents) {
        LogUtils.dTag(TAG,contents);
    }

    public static void i(String TAG,Object... contents) {
        LogUtils.iTag(TAG,contents);
    }

    public static void w(String TAG,Object... contents) {
        LogUtils.wTag(TAG,contents);
    }

    public static void e(String TAG,Object... contents) {
        LogUtils.eTag(TAG,contents);
    }
    public static  void json(String TAG,String jsonFormat) {
        LogUtils.json(TAG,jsonFormat);
    }

}
