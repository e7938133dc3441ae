/*
 * Turns picked media and voice files into uploaded URLs and publishes dynamics, reporting each
 * result through LiveData. requestQiNiuToken puts the upload token into qiNiuToken. Both upload
 * methods take a token and a domainUrl as parameters and write their URL lists into the same
 * uploadMedias LiveData. publishDynamic takes such a list as medias and sets publishResult to true
 * on success.
 */
package com.callenix.app.hy.common.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.common.model.UploadRepository
import com.callenix.app.hy.common.model.vo.QiNiuTokenResponse
import com.callenix.app.hy.home.model.HomeRepository
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver
import com.callenix.app.libbase.util.KeyUtil
import com.callenix.app.libcommon.utils.LOG
import com.guoxiaoxing.phoenix.core.PhoenixOption
import com.guoxiaoxing.phoenix.core.model.MediaEntity
import com.qiniu.android.storage.UpCompletionHandler

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class UploadViewModel : BaseViewModel() {

    companion object {
        const val TAG = "UploadViewModel"
    }

    val qiNiuToken = MutableLiveData<QiNiuTokenResponse>()
    val uploadMedias = MutableLiveData<List<String>>()
    val publishResult = MutableLiveData<Boolean>()

    fun requestQiNiuToken() {
        val tokenCallback = object : TemplateObserver<QiNiuTokenResponse>(this) {
            override fun onSuccess(data: QiNiuTokenResponse?) {
                qiNiuToken.value = data
            }
        }
        UploadRepository.get7NiuToken(tokenCallback)
    }

    /**
     * Loading turns on at subscription and off at the first of onNext, onError or onComplete. An
     * error's message goes to errorMessage, and each emitted list replaces uploadMedias.
     */
    fun uploadMedias(context: Context, domainUrl: String?, module: String, user: String, token: String?, option: PhoenixOption, pickedMedias: List<MediaEntity>) {
        val callback = object : Observer<List<String>> {
            override fun onComplete() {
                LOG.d(TAG, "onComplete()")
                isLoading.value = false
            }

            override fun onSubscribe(d: Disposable) {
                LOG.d(TAG, "onSubscribe()")
                isLoading.value = true
            }

            override fun onNext(mediaUrls: List<String>) {
                LOG.d(TAG, "onNext() mediaUrls = $mediaUrls")
                uploadMedias.value = mediaUrls
                isLoading.value = false
            }

            override fun onError(e: Throwable) {
                LOG.d(TAG, "onError() Throwable = $e")
                isLoading.value = false
                errorMessage.value = e.message
            }

        }
        // The repository takes pickedMedias before option, the reverse of this method's parameter
        // order.
        UploadRepository.uploadMedias(context, domainUrl, module, user, token, pickedMedias, option, callback)
    }


    fun publishDynamic(topicID: String, content: String, medias: List<String>? = null, coverUri: String? = null, audioDuration: String? = null) {
        val callback = object : TemplateObserver<Any>(this) {
            override fun onSuccess(data: Any?) {
                // Only success writes publishResult; a failure is left to TemplateObserver and
                // never sets it to false here.
                publishResult.value = true
            }
        }
        HomeRepository.publishDynamic(callback, topicID, content, medias, coverUri, audioDuration)
    }

    fun uploadVoiceFile(
            uri: String,
            domainUrl: String?,
            module: String,
            user: String,
            token: String?
    ) {
        // The key is derived from module, user and uri; the handler's own key parameter shadows
        // it.
        val key = KeyUtil.generateQiNiuKey(module, user, uri)
        val handler = UpCompletionHandler { key, info, response ->
            LOG.d(TAG, "key = $key, info = $info, response = $response")
            // A failed upload posts nothing, so uploadMedias keeps its previous value. On success
            // the single URL is domainUrl followed directly by the key, with no separator added:
            // domain/ and k1 give domain/k1.
            if (info.isOK) {
                uploadMedias.value = arrayListOf("$domainUrl$key")
            }
        }
        UploadRepository.uploadVoice(uri, key, token, handler)
    }
}
