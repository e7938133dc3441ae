/*
 * Wraps BitmapUtil.saveToFile so callers get results as LiveData. The written File goes to
 * qrCodeFile and any failure goes to errorThrowable.
 */
package com.callenix.app.hy.pay.viewmodel

import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData

import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.util.BitmapUtil
import com.callenix.app.libbase.util.Listener

import java.io.File

class WXQRCodeViewModel : BaseViewModel() {

    val qrCodeFile = MutableLiveData<File>()
    val errorThrowable = MutableLiveData<Throwable>()

    fun saveBitmapToFile(bmp: Bitmap, path: String, fileName: String) {
        BitmapUtil.saveToFile(bmp, path, fileName, object : Listener {
            override fun onSuccess(file: File) {
                // LiveData.setValue may only be called on the main thread, so both callbacks must
                // be delivered there.
                qrCodeFile.value = file
            }

            override fun onError(e: Throwable) {
                errorThrowable.value = e
            }
        })
    }
}
