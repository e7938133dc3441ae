/*
 * Holds build-time constants in a class that cannot be instantiated: two signing key strings and a
 * debug check.
 */
package com.callenix.app.libbase.util;

/**
 * @Description: BuildUtil;
 */
public class BuildUtil {
    private static final String TAG = BuildUtil.class.getSimpleName();
    /**
     * HMAC 密钥
     */
    public static final String HMAC_KEY = "YOUR_HMAC_KEY";
    /**
     * 标签签名密钥
     */
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";

    private BuildUtil() {
    }

    /**
     * 是否为debug;
     *
     * @return 是否为debug.
     */
    public static boolean isDebug() {
        // Hard-wired to false, whatever the build type.
        return false;
    }
}
