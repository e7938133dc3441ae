/*
 * Converts dp to pixels, and reads screen size, status bar height and theme flags. Each helper
 * that takes a nullable context returns a fallback for null instead of failing.
 */
package com.callenix.app.libcommon.utils

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.TypedArray

object ScreenUtil {

    @JvmStatic
    fun dip2px(context: Context?, dpValue: Float): Int {
        val density = context?.resources?.displayMetrics?.density ?: 1f
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which gives 28.
        return (dpValue * density + 0.5f).toInt()
    }

    @JvmStatic
    fun getScreenWidth(context: Context?): Int = context?.resources?.displayMetrics?.widthPixels ?: 0

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = context?.resources?.displayMetrics?.heightPixels ?: 0

    /** The long side over the short side, e.g. 2.0 for an 18:9 screen. */
    @JvmStatic
    fun getScreenAspectRatio(context: Context?): Float {
        val w = getScreenWidth(context)
        val h = getScreenHeight(context)
        // Max over min gives the same ratio in both orientations: 1080 by 2340 gives about 2.17. A
        // zero side gives 0 instead of a division by zero.
        return if (w == 0 || h == 0) 0f else maxOf(w, h).toFloat() / minOf(w, h)
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val res = context?.resources ?: return 0
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        // The system's own dimen when it exists, otherwise 24 dp.
        return if (id > 0) res.getDimensionPixelSize(id) else dip2px(context, 24f)
    }

    /** The status bar height, which a translucent status bar (every supported API level) draws over. */
    @JvmStatic
    fun getTranslucentStatusBarHeight(context: Context?): Int = getStatusBarHeight(context)

    /** Whether the activity's theme is translucent or floating (Android O refuses a fixed orientation there). */
    @JvmStatic
    fun isTranslucentOrFloating(activity: Activity): Boolean {
        val a: TypedArray = activity.obtainStyledAttributes(
            intArrayOf(android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating)
        )
        val result = a.getBoolean(0, false) || a.getBoolean(1, false)
        // Recycled only after both reads, since a recycled TypedArray returns to a shared pool.
        a.recycle()
        return result
    }

    /** Drops the manifest's fixed orientation so Android O does not throw for a translucent activity. */
    @JvmStatic
    fun fixRequestOrientation(activity: Activity): Boolean = try {
        // Reflection on a private field; any failure is caught and reported as false, and the
        // orientation stays as it was.
        val field = Activity::class.java.getDeclaredField("mActivityInfo")
        field.isAccessible = true
        (field.get(activity) as ActivityInfo).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        true
    } catch (e: Exception) {
        false
    }
}
