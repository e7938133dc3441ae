/*
 * Opens web links in another app.
 */
package com.callenix.app.libcommon.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

object ActivityUtil {

    /** Opens [url] in the device's browser; nothing happens when no app can show it. */
    @JvmStatic
    fun startBrowserActivity(activity: Activity, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Checked first because startActivity throws when no app takes the intent.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }
}
