/*
 * Saves bitmaps to disk off the main thread with RxJava, and reports back through Listener.
 */
package com.callenix.app.libbase.util

import android.graphics.Bitmap

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream

object BitmapUtil {

    /** Writes [bmp] as a PNG to path/fileName on an io thread and reports on the main thread. */
    @JvmStatic
    fun saveToFile(bmp: Bitmap, path: String, fileName: String, listener: Listener) {
        Observable.fromCallable {
            val dir = File(path)
            // If the directory can't be made, opening the stream throws, and the error reaches
            // onError.
            if (!dir.exists()) dir.mkdirs()
            val file = File(dir, fileName)
            // An existing file of that name is overwritten. use closes the stream even when
            // compress throws, and PNG ignores the quality of 100.
            FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listener.onSuccess(it) }, { listener.onError(it) })
    }
}
