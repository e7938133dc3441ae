/*
 * Sends actions on one dynamic through HomeRepository: collect, share report, praise,
 * not-interested and remove. Each success is reported on its own LiveData. Every method builds a
 * TemplateObserver bound to this view model with extra flags and overrides only a success
 * callback, so errors get TemplateObserver's default handling.
 */
package com.callenix.app.hy.home.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.home.model.HomeRepository
import com.callenix.app.hy.home.model.vo.CollectResultResponse
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

class ShareViewModel : BaseViewModel() {
    val praiseResult = MutableLiveData<Boolean>()
    val unInterestResult = MutableLiveData<Boolean>()
    val removeResult = MutableLiveData<Boolean>()
    val collectResult = MutableLiveData<CollectResultResponse>()
    /**
     * Set only by collect, from the message carried in its response.
     */
    var successMessage = MutableLiveData<String>()

    /**
     * Each successful share posts a new Any instance, so observers get a distinct value every
     * time.
     */
    val shareResult = MutableLiveData<Any>()

    fun collect(dynamicID: String?) {
        val observer = object : TemplateObserver<CollectResultResponse>(this, false) {
            // This overrides the three-argument success callback but uses only data. A null
            // response posts nothing to either field.
            override fun onSuccess(code: String?, message: String?,
                    data: CollectResultResponse?) {
                if (data != null) {
                    successMessage.value = data.message
                    collectResult.value = data
                }
            }
        }
        HomeRepository.collectDynamic(dynamicID, observer)
    }

    fun shareSuccess(dynamicID: String?, deviceNum: String?, shareType: String?) {
        val observer = object : TemplateObserver<Any>(this, false, false) {
            override fun onSuccess(data: Any?) {
                shareResult.value = Any()
            }
        }
        HomeRepository.shareDynamic(dynamicID, deviceNum, shareType, observer)
    }

    /**
     * Only true is posted and no id is carried, so observers cannot tell which dynamic was
     * praised.
     */
    fun praise(id: String) {
        val observer = object : TemplateObserver<Any>(this, false, false) {
            override fun onSuccess(data: Any?) {
                praiseResult.value = true
            }
        }
        HomeRepository.praiseDynamic(observer, id)
    }

    fun unInterest(id: String?) {
        val observer = object : TemplateObserver<Any>(this, false) {
            override fun onSuccess(data: Any?) {
                unInterestResult.value = true
            }
        }
        HomeRepository.unInterestedDynamic(observer, id)
    }

    fun removeDynamic(id: String?) {
        val observer = object : TemplateObserver<Any>(this, false) {
            override fun onSuccess(data: Any?) {
                removeResult.value = true
            }
        }
        HomeRepository.removeDynamic(id, observer)
    }
}
