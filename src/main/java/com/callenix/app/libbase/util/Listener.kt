/*
 * Callback pair for saveToFile, where both methods run on the main thread.
 */
package com.callenix.app.libbase.util

import java.io.File

/** Result of a file write started by [BitmapUtil.saveToFile]. */
interface Listener {
    fun onSuccess(file: File)

    fun onError(e: Throwable)
}
