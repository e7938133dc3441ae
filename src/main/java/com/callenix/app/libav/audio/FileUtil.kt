package com.callenix.app.libav.audio

import android.content.Context

class FileUtil private constructor() {
    companion object {

        /**
         * Leading and trailing slashes let the caller append a file name directly.
         */
        private const val SUB_DIR = "/voice/"

        @JvmStatic
        fun getAudioCacheDir(context: Context): String {
            // Internal cache, so no storage permission is needed and the system may clear
            // recordings.
            val baseDir = context.cacheDir
            return baseDir.absolutePath + SUB_DIR
        }

        /** Deletes the file at [path], ignoring a missing file or a failure. */
        @JvmStatic
        fun deleteFileSlient(path: String) {
            try { java.io.File(path).delete() } catch (e: Exception) { }
        }
    }
}
