package com.callenix.app.libbase.util

import com.qiniu.android.storage.UploadManager

/** One shared Qiniu uploader. */
class QiNiuUploadManager private constructor() : UploadManager() {
    companion object {
        private val instance by lazy { QiNiuUploadManager() }

        @JvmStatic
        fun getInstance(): QiNiuUploadManager = instance

        /** Qiniu's frame-grab URL: the first second of the video as a jpg. */
        @JvmStatic
        fun getVideoThumbnailUrl(videoUrl: String?): String = "$videoUrl?vframe/jpg/offset/1"
    }
}
