/*
 * Exposes home-screen data as LiveData: a paged recommendation list with error flags, and banner
 * lookups that either publish the banner or chain into a second request for its linked dynamic.
 * Each request goes through HomeRepository with a TemplateObserver bound to this view model, and
 * results are set in the observer callbacks.
 */
package com.callenix.app.hy.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.callenix.app.hy.home.model.HomeRepository
import com.callenix.app.hy.home.model.vo.DynamicListResponse
import com.callenix.app.hy.home.model.vo.DynamicWithResponse
import com.callenix.app.hy.home.model.vo.IndexBannerResponse
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

class HomeViewModel : BaseViewModel() {
    val dynamicList = MutableLiveData<DynamicListResponse>()
    val showError = MutableLiveData<Boolean>()
    val navigateBannerTopic = MutableLiveData<IndexBannerResponse>()
    val navigateBannerDynamic = MutableLiveData<DynamicWithResponse>()
    val refreshError = MutableLiveData<Boolean>()
    fun getHomeList(indexID: String, pageIndex: Int = 1, pageSize: Int = 20) {
        // Page 1 is a refresh, so its error flag is reset before the request. Only a page-1
        // failure sets it again, while showError is set for a failure on any page.
        if (pageIndex == 1) refreshError.value = false
        // Only this observer is built with false; the banner requests use the observer's default.
        HomeRepository.getRecommendList(object : TemplateObserver<DynamicListResponse>(this, false) {
            override fun onSuccess(data: DynamicListResponse?) {
                dynamicList.value = data
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                showError.value = true
                if (pageIndex == 1) refreshError.value = true
            }
        }, indexID, pageIndex, pageSize)
    }

    fun getBannerForTopic(bannerId: String?) {
        HomeRepository.getIndexBanner(object : TemplateObserver<IndexBannerResponse>(this) {
            override fun onSuccess(data: IndexBannerResponse?) {
                data?.let {
                    navigateBannerTopic.value = it
                }
            }
        }, bannerId)
    }

    fun getBannerForDynamic(bannerId: String?) {
        HomeRepository.getIndexBanner(object : TemplateObserver<IndexBannerResponse>(this) {
            override fun onSuccess(data: IndexBannerResponse?) {
                // The follow-up request runs only when the banner carries a dynamic id; otherwise
                // nothing is published.
                if (data?.list?.dynamic?.id != null) {
                    getDynamicWith(data.list?.dynamic?.id!!)
                }
            }
        }, bannerId)
    }

    private fun getDynamicWith(id: String) {
        HomeRepository.getDynamicWith(object : TemplateObserver<DynamicWithResponse>(this) {
            override fun onSuccess(data: DynamicWithResponse?) {
                data?.let {
                    navigateBannerDynamic.value = it
                }
            }
        }, id)
    }
}
