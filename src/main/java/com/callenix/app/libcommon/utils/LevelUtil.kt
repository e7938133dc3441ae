/*
 * Compares the running SDK level with Android 9 (API 28) and Android 8.0 (API 26).
 */
package com.callenix.app.libcommon.utils

import android.os.Build

class LevelUtil private constructor(){
    companion object {
        @JvmStatic
        fun hasP() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

        @JvmStatic
        fun hasO() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

        /**
         * True only on API 26; Android 8.1 (API 27) returns false.
         */
        @JvmStatic
        fun isO() = Build.VERSION.SDK_INT == Build.VERSION_CODES.O
    }
}
