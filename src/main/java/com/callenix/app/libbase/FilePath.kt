/*
 * Builds temporary file locations: a temp folder for the package under external storage, and file
 * names that differ by the current millisecond timestamp.
 */
package com.callenix.app.libbase

import android.content.Context
import android.os.Environment

class FilePath private constructor() {

    companion object {

        @JvmStatic
        fun getTmpImagePath(context: Context): String =
            Environment.getExternalStorageDirectory().absolutePath + "/" + context.packageName + "/temp/"

        @JvmStatic
        fun getTmpName(prefix: String?, suffix: String?): String =
            prefix + System.currentTimeMillis() + suffix
    }
}
