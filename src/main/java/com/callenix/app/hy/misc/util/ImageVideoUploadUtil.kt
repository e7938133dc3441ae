/*
 * Runs the whole job on an io thread and delivers the list of urls on the main thread. The
 * Observable is cold, so without a callback nothing is compressed or uploaded. Each upload blocks
 * until Qiniu answers, which keeps them in order. A missing path, failed compression output or
 * failed upload throws IOException, and the callback gets onError with no partial list.
 */
package com.callenix.app.hy.misc.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.callenix.app.libbase.util.KeyUtil
import com.callenix.app.libbase.util.QiNiuUploadManager
import com.guoxiaoxing.phoenix.core.PhoenixOption
import com.guoxiaoxing.phoenix.core.model.MediaEntity
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadOptions

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CountDownLatch

/**
 * Shrinks the picked images (long side at most 1920 px, jpeg), then uploads every media file to
 * Qiniu one after another; emits the uploaded urls (domainUrl + key, as UploadViewModel builds a voice file's) in the picked order.
 */
object ImageVideoUploadUtil {
    private const val MAX_SIDE = 1920

    @JvmStatic
    fun asyncCompressAndUpload(context: Context, domainUrl: String?, module: String, user: String, token: String?,
                               medias: List<MediaEntity>, option: PhoenixOption, callback: Observer<List<String>>?,
                               uploadOption: UploadOptions?) {
        Observable.fromCallable {
            medias.map { media ->
                val path = media.localPath ?: throw IOException("no file")
                // GIFs are sent as they are, since decoding to a Bitmap and re-encoding as JPEG
                // would keep a single frame; videos and other types are also sent unchanged.
                val file = if (media.mimeType?.startsWith("image") == true && !path.endsWith(".gif")) compress(context, path) else path
                val key = KeyUtil.generateQiNiuKey(module, user, file)
                // Blocks this io thread until the upload ends, and throws if it failed.
                upload(file, key, token, uploadOption)
                "$domainUrl$key"
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .apply { if (callback != null) subscribe(callback) }
    }

    private fun compress(context: Context, path: String): String {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        // The sample only halves, so the result can fall well under the limit: a 5000 px side
        // gives 2500, then 1250 with sample 4.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        // If decoding fails, the original file is uploaded.
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return path
        val out = File(context.cacheDir, "upload_${System.nanoTime()}.jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 85, it) }
        bitmap.recycle()
        return out.absolutePath
    }

    private fun upload(file: String, key: String, token: String?, uploadOption: UploadOptions?) {
        // The latch turns Qiniu's callback into a blocking call. countDown happens before await
        // returns, so error written in the callback is visible afterwards.
        val latch = CountDownLatch(1)
        var error: String? = null
        QiNiuUploadManager.getInstance().put(file, key, token, UpCompletionHandler { _, info, _ ->
            if (info == null || !info.isOK) error = info?.error ?: "upload failed"
            latch.countDown()
        }, uploadOption)
        latch.await()
        error?.let { throw IOException(it) }
    }
}
