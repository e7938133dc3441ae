/*
 * Loads a user's dynamic list page by page and publishes the items gathered so far through
 * dynamicData. refreshData restarts at page 1 and loadMoreData asks for the next page. Both go
 * through getDynamicList, whose success handler merges pages into the shared dynamicList and whose
 * error handler rolls the page counter back. Set userId before loading, because a null id is sent
 * as an empty string.
 */
package com.callenix.app.hy.yuewan.userdata.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.home.model.vo.DynamicItem
import com.callenix.app.hy.home.model.vo.DynamicList
import com.callenix.app.hy.yuewan.model.ZuduiRepository
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

class UserDataDynamicViewModel : BaseViewModel() {

    private val viewModel = this@UserDataDynamicViewModel

    var userId: String? = null
    val showError = MutableLiveData<Boolean>()
    val dynamicData = MutableLiveData<DynamicList>()
    var enableLoadMore: Boolean = false
    private val dynamicList = mutableListOf<DynamicItem>()
    var pageIndex = 1

    fun refreshData() {
        pageIndex = 1
        getDynamicList()
    }

    fun loadMoreData() {
        // The page number advances before the request and is stepped back if that request
        // fails.
        pageIndex++
        getDynamicList()
    }

    private fun getDynamicList() {
        ZuduiRepository.getUserInfoTopicList(object : TemplateObserver<DynamicList>(viewModel, false) {
            override fun onSuccess(data: DynamicList?) {
                if (pageIndex == 1) {
                    dynamicList.clear()
                }
                data?.data?.let { dynamicList.addAll(it) }
                // The response's own data is replaced by the whole gathered list, so observers
                // receive every page so far rather than only the latest one.
                data?.data = dynamicList
                // For example, pageIndex 2 with totalPage 3 allows more loading, while 3 of 3 does
                // not. A missing totalPage counts as 0 and disables it.
                enableLoadMore = pageIndex < (data?.totalPage?.toInt() ?: 0)
                dynamicData.value = data
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // The error view is shown only when the first page fails and nothing is displayed
                // yet. A failed refresh keeps the old items visible.
                if (pageIndex == 1 && dynamicList.isEmpty()) {
                    showError.value = true
                }
                if (pageIndex > 1) {
                    pageIndex--
                }
            }
        }, userId = userId ?: "", pageIndex = pageIndex)
    }

}
