/*
 * Handles uploads to Qiniu storage. It fetches an upload token from the app's upload service,
 * hands image and video lists to ImageVideoUploadUtil to compress and upload, and sends a single
 * voice file through the shared QiNiuUploadManager. The two upload functions take the token as a
 * parameter and do not fetch it themselves, so the caller supplies it, for example from
 * get7NiuToken.
 */
package com.callenix.app.hy.common.model

import android.content.Context

import com.callenix.app.hy.ApiServiceCenter
import com.callenix.app.hy.common.model.vo.QiNiuTokenResponse
import com.callenix.app.hy.misc.util.ImageVideoUploadUtil
import com.callenix.app.libbase.network.model.BaseResponse
import com.callenix.app.libbase.util.QiNiuUploadManager
import com.guoxiaoxing.phoenix.core.PhoenixOption
import com.guoxiaoxing.phoenix.core.model.MediaEntity
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadOptions

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmStatic

/**
 * @Description: 图片视频文件上传
 */
class UploadRepository {
    companion object {
        /**
         * 获取七牛uploadToken
         * **/
        @JvmStatic
        fun get7NiuToken(callback: Observer<BaseResponse<QiNiuTokenResponse>>?) {
            ApiServiceCenter.getInstance().getUploadService().get7NIUToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .apply {
                    // With a null callback the chain is built but never subscribed, so nothing
                    // observes it or starts it.
                    if (callback != null) {
                        this.subscribe(callback)
                    }
                }
        }

        /**
         * 异步压缩并上传图片视频
         */
        @JvmStatic
        fun uploadMedias(
            context: Context,
            domainUrl: String?,
            module: String,
            user: String,
            token: String?,
            medias: List<MediaEntity>,
            option: PhoenixOption,
            callback: Observer<List<String>>?,
            uploadOption: UploadOptions? = null
        ) {
            // The application context is passed here, not the caller's context, so the
            // asynchronous compress-and-upload work is never given a short-lived context such as
            // an Activity.
            ImageVideoUploadUtil.asyncCompressAndUpload(context.applicationContext, domainUrl, module, user, token, medias, option, callback, uploadOption)
        }

        /**
         * 上传语音文件到七牛服务器
         *
         * @param uri 待上传文件的路径
         * @param key  上传后的文件名称
         * @param token 七牛token
         * @param completionHandler  上传完成后的回调
         * @param uploadOption 上传可选参数:上传进度,取消等 可参考{@link UploadOptions}
         * */
        @JvmStatic
        fun uploadVoice(
            uri: String,
            key: String,
            token: String?,
            completionHandler: UpCompletionHandler,
            uploadOption: UploadOptions? = null
        ) {
            // The file goes straight to the singleton QiNiuUploadManager with no compression step.
            // The null default for uploadOption lets Kotlin callers leave out the progress and
            // cancel options.
            QiNiuUploadManager.getInstance().put(uri, key, token, completionHandler, uploadOption)
        }

    }
}
