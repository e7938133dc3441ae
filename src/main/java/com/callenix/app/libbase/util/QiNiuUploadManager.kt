/*
 * Shares one uploader across the app and builds Qiniu frame-grab URLs.
 */
package com.callenix.app.libbase.util

import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions

/** One shared Qiniu uploader; with the "hy.server" setting (the stand-in server) it uploads to that host. */
class QiNiuUploadManager private constructor() {
    private val defaultManager = UploadManager()
    private val uploadManager: UploadManager
        get() = System.getProperty("hy.server")?.let {
            UploadManager(Configuration.Builder().zone(FixedZone(arrayOf(it.substringAfter("://").trimEnd('/')))).useHttps(false).build())
        } ?: defaultManager

    /** Uploads the file at [filePath] under [key]; [completionHandler] gets the result. */
    fun put(filePath: String, key: String?, token: String?, completionHandler: UpCompletionHandler, options: UploadOptions?) =
        uploadManager.put(filePath, key, token, completionHandler, options)

    companion object {
        // Kotlin's lazy is synchronized by default, so only one instance is made, even across
        // threads.
        private val sInstance by lazy { QiNiuUploadManager() }

        @JvmStatic
        fun getInstance(): QiNiuUploadManager = sInstance

        /** Qiniu's frame-grab URL: the first second of the video as a jpg. */
        @JvmStatic
        fun getVideoThumbnailUrl(videoUrl: String?): String = "$videoUrl?vframe/jpg/offset/1"
    }
}
