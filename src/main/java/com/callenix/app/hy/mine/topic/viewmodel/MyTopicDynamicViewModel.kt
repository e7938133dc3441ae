/*
 * Pages through the user's own dynamics via MineRepository.getUserDynamic and exposes the merged
 * result. Page 1 clears dynamicList before appending, and later pages append to it. dynamicData
 * then receives the response with its data swapped for that list.
 */
package com.callenix.app.hy.mine.topic.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.home.model.vo.DynamicItem
import com.callenix.app.hy.home.model.vo.DynamicList
import com.callenix.app.hy.mine.model.MineRepository
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

class MyTopicDynamicViewModel : BaseViewModel() {
    val showError = MutableLiveData<Boolean>()
    val dynamicData = MutableLiveData<DynamicList>()
    private val dynamicList: MutableList<DynamicItem> = mutableListOf()
    var pageIndex = 1
    var enableLoadMore: Boolean = false

    fun refreshData() {
        pageIndex = 1
        fetchDynamicData()
    }

    fun loadMoreData() {
        // pageIndex is advanced before the request and is rolled back on error, so a retry
        // after a failed load asks for the same page again.
        pageIndex++
        fetchDynamicData()
    }

    private fun fetchDynamicData() {
        val template1Observer =
            object : TemplateObserver<DynamicList>(this, false) {
                override fun onSuccess(it: DynamicList?) {
                    if (pageIndex == 1) dynamicList.clear()
                    it?.data?.let { list -> dynamicList.addAll(list) } //加旧列表
                    // After this, data points at the same dynamicList instance on every emission.
                    // Load more stays on while pageIndex is below totalPage: page 2 of 3 gives
                    // true, page 3 of 3 gives false, and a missing totalPage counts as 0, which
                    // also gives false.
                    it?.data = dynamicList
                    //加载更多按钮
                    enableLoadMore = pageIndex < (it?.totalPage?.toInt() ?: 0)
                    dynamicData.value = it
                }

                override fun onError(it: Throwable) {
                    super.onError(it)
                    // The error view appears only when the first page fails with nothing loaded. A
                    // failed refresh over existing items leaves them on screen.
                    if (pageIndex == 1 && dynamicList.isEmpty()) {
                        showError.value = true
                    }
                    if (pageIndex > 1) pageIndex--
                }
            }
        MineRepository.getUserDynamic(callback = template1Observer, page = pageIndex)
    }

}
