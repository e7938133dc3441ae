/*
 * Loads one rent order's details, uploads a single complaint image and submits a complaint for
 * that order, publishing each outcome through its own LiveData. Set orderId before calling
 * getOrderInfo or complainOrder, because both send it to the repository. complainOrder takes its
 * tag value from the order loaded into orderInfo, so the complaint tag is only resolved once
 * getOrderInfo has succeeded. An image upload takes two steps: the token request's success
 * callback starts the media upload, and InnerObserver reports that upload's progress to the view
 * model.
 */
package com.callenix.app.hy.experience.rent.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.common.model.UploadRepository
import com.callenix.app.hy.common.model.vo.QiNiuTokenResponse
import com.callenix.app.hy.experience.model.ExperienceRepository
import com.callenix.app.hy.experience.model.vo.ZhwOrderInfoResponse
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver
import com.guoxiaoxing.phoenix.core.PhoenixOption
import com.guoxiaoxing.phoenix.core.model.MediaEntity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class RentComplainViewModel : BaseViewModel() {
    private val viewModel = this
    val orderInfo = MutableLiveData<ZhwOrderInfoResponse>()
    val showError = MutableLiveData<Boolean>()
    val uploadSuccess = MutableLiveData<String>()
    val complainSuccess = MutableLiveData<Boolean>()
    var orderId: String? = null
    fun getOrderInfo() {
        ExperienceRepository.getRentOrderInfo(object : TemplateObserver<ZhwOrderInfoResponse>(viewModel, loading = false) {
            override fun onSuccess(data: ZhwOrderInfoResponse?) {
                data?.apply {
                    imgurl = imgurl?.takeIf { it.isNotEmpty() }?.let {
                        if (!it.contains("http")) "http://$it"
                        else it
                    } ?: ""
                }
                orderInfo.value = data
            }

            override fun onError(e: Throwable) {
                // Runs the base observer's error handling first, then raises showError so the
                // screen can switch to its error state.
                super.onError(e)
                showError.value = true
            }
        }, orderId)
    }

    /**
     * tagPosition indexes tsTypeList of the last loaded order. getOrNull sends a null tag value
     * when the position is out of range or no order is loaded, instead of throwing.
     */
    fun complainOrder(content: String?, tagPosition: Int, url: String?) {
        ExperienceRepository.complainRentOrder(object : TemplateObserver<Any>(viewModel, loading = true) {
            override fun onSuccess(data: Any?) {
                complainSuccess.value = true
            }
        }, orderId, orderInfo.value?.tsTypeList?.getOrNull(tagPosition)?.itemValue, content, url, null)
    }

    fun uploadImage(context: Context, image: MediaEntity) {
        // Only the token request starts here. The upload itself begins in the token observer's
        // onSuccess.
        getQiNiuToken(context, image)
    }

    /**
     * 获取七牛token
     */
    private fun getQiNiuToken(context: Context, image: MediaEntity) {
        val observer = object : TemplateObserver<QiNiuTokenResponse>(viewModel) {
            override fun onSuccess(data: QiNiuTokenResponse?) {
                // The token data may be null. In that case domain_url and token are passed to
                // uploadMedias as null.
                uploadImage(context, data, image)
            }
        }
        UploadRepository.get7NiuToken(observer)
    }

    internal fun uploadImage(context: Context, qnToken: QiNiuTokenResponse?, media: MediaEntity) {
        UploadRepository.uploadMedias(
            context,
            qnToken?.domain_url,
            "rent_complain",
            LoginManager.userInfo?.phone ?: "",
            qnToken?.token,
            listOf(media),
            PhoenixOption(),
            object : InnerObserver<List<String>>() {
                override fun onNext(t: List<String>) {
                    super.onNext(t)
                    // Publishes the first returned URL. An empty result list publishes null.
                    uploadSuccess.value = t.firstOrNull()
                }
            }
        )
    }

    /**
     * Adapts a plain RxJava Observer to the view model. Each subscription goes to addDisposable.
     * isLoading is set true on subscribe and false on the first onNext or on an error.
     */
    private abstract inner class InnerObserver<T> : Observer<T> {
        override fun onComplete() {
        }

        override fun onSubscribe(d: Disposable) {
            this@RentComplainViewModel.addDisposable(d)
            this@RentComplainViewModel.isLoading.value = true
        }

        override fun onError(e: Throwable) {
            this@RentComplainViewModel.isLoading.value = false
            // Upload failures go to the base errorMessage, not to showError.
            this@RentComplainViewModel.errorMessage.value = e.message
        }

        override fun onNext(t: T) {
            this@RentComplainViewModel.isLoading.value = false
        }

    }
}
