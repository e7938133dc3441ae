/*
 * Wires the update dialog's commit button to an APK download through the system DownloadManager.
 * start builds the dialog, attaches the handler and shows it. download builds and enqueues one
 * request per tap, naming the file after currVersion. A forced update keeps the dialog open after
 * the tap.
 */
package com.callenix.app.hy.misc.util

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.view.View

import com.callenix.app.hy.R
import com.callenix.app.hy.misc.view.VersionUpdateDialog
import com.callenix.app.hy.misc.vo.CheckVersionResponse

/**
 * Shows the update dialog; its commit button hands the apk url to the system DownloadManager,
 * which saves it under Downloads and notifies when done.
 */
object VersionDownloadManager {

    @JvmStatic
    fun start(activity: Activity, data: CheckVersionResponse) {
        val dialog = VersionUpdateDialog(activity, data)
        // If the dialog has no view with this id, nothing is wired.
        dialog.findViewById<View>(R.id.versionchecklib_version_dialog_commit)?.setOnClickListener {
            download(activity, data)
            // Only non-forced updates close the dialog, so a forced one stays in front of the
            // activity.
            if (data.updateType != CheckVersionResponse.UPDATE_TYPE_FORCE) dialog.dismiss()
        }
        dialog.show()
    }

    private fun download(context: Context, data: CheckVersionResponse) {
        val url = data.url
        // A null or empty url makes the tap enqueue nothing.
        if (url.isNullOrEmpty()) return
        // Each tap enqueues a new download; the returned id is not kept.
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(data.title ?: context.getString(R.string.app_name))
            .setMimeType("application/vnd.android.package-archive")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "hy_${data.currVersion}.apk")
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }
}
