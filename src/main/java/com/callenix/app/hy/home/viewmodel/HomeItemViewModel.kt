/*
 * Drives one home feed tab and its banners. getHomeList publishes each page of the recommended
 * feed as it arrives, and it uses refreshError to tell a failed first page from a failed later
 * page. Banner taps resolve through the banner endpoint: topic banners are published directly.
 * Dynamic banners need a second request for the linked post before navigateBannerDynamic fires.
 */
package com.callenix.app.hy.home.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.home.model.HomeRepository
import com.callenix.app.hy.home.model.vo.DynamicListResponse
import com.callenix.app.hy.home.model.vo.DynamicWithResponse
import com.callenix.app.hy.home.model.vo.IndexBannerResponse
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

class HomeItemViewModel : BaseViewModel() {

    val dynamicList: MutableLiveData<DynamicListResponse> = MutableLiveData()
    val showError = MutableLiveData<Boolean>()
    val navigateBannerTopic = MutableLiveData<IndexBannerResponse>()
    val navigateBannerDynamic = MutableLiveData<DynamicWithResponse>()
    val refreshError = MutableLiveData<Boolean>()

    /**
     * Each response is published as received, with no merging here; appending pages is left to the
     * observer.
     */
    fun getHomeList(
        indexID: String,
        pageIndex: Int = 1,
        pageSize: Int = 20
    ) {
        // Clears any earlier first-page error before a new first-page request.
        if (pageIndex == 1) refreshError.value = false
        HomeRepository.getRecommendList(
            callback = object : TemplateObserver<DynamicListResponse>(this, false) {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // showError fires for a failure on any page, while refreshError is set only
                    // when page 1 fails.
                    showError.value = true
                    if (pageIndex == 1) refreshError.value = true
                }

                override fun onSuccess(data: DynamicListResponse?) {
                    dynamicList.value = data
                }
            },
            id = indexID,
            pageIndex = pageIndex,
            pageSize = pageSize
        )
    }

    fun getBannerForTopic(bannerId: String?) {
        HomeRepository.getIndexBanner(
            callback = object : TemplateObserver<IndexBannerResponse>(this) {
                override fun onSuccess(data: IndexBannerResponse?) {
                    // A null response publishes nothing, so no navigation happens.
                    if (data != null) {
                        navigateBannerTopic.value = data
                    }
                }
            },
            id = bannerId
        )
    }

    fun getBannerForDynamic(bannerId: String?) {
        HomeRepository.getIndexBanner(
            callback = object : TemplateObserver<IndexBannerResponse>(this) {
                override fun onSuccess(data: IndexBannerResponse?) {
                    // If the banner, its list, its dynamic or its id is null, the chain stops and
                    // nothing is published.
                    data?.list?.dynamic?.id?.let { getDynamicWith(it) }
                }
            },
            id = bannerId
        )
    }

    private fun getDynamicWith(
        id: String
    ) {
        HomeRepository.getDynamicWith(
            callback = object : TemplateObserver<DynamicWithResponse>(this) {
                override fun onSuccess(data: DynamicWithResponse?) {
                    if (data != null) {
                        navigateBannerDynamic.value = data
                    }
                }
            },
            id = id
        )
    }
}
