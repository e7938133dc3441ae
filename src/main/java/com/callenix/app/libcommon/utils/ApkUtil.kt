/*
 * Reads this app's version name from the package manager; gives the empty string when the name is
 * absent or the lookup fails.
 */
package com.callenix.app.libcommon.utils

import android.content.Context
import android.content.pm.PackageManager

object ApkUtil {

    @JvmStatic
    fun getVersionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
}
