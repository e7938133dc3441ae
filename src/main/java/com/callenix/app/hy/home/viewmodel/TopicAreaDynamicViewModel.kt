/*
 * Pages a topic's dynamic feed into one growing list posted on dynamicData. refreshData and
 * loadMoreData pick a page number and call getDynamicList, whose success callback merges that page
 * into dynamicList. pageIndex records the last page that arrived, and requestIndex records the one
 * asked for.
 */
package com.callenix.app.hy.home.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.home.model.HomeRepository
import com.callenix.app.hy.home.model.vo.DynamicItem
import com.callenix.app.hy.home.model.vo.DynamicList
import com.callenix.app.hy.home.model.vo.TopicAreaResponse
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

class TopicAreaDynamicViewModel : BaseViewModel() {
    private val viewModel = this
    var topicId: String? = null
    var sortType: String? = null

    private val dynamicList = mutableListOf<DynamicItem>()

    val dynamicData = MutableLiveData<DynamicList>()

    var enableLoadMore = true

    var pageIndex = 1

    private var requestIndex = 1

    fun resetDataBySortType(sortType: String) {
        this.sortType = sortType
        refreshData()
    }

    fun showData(list: DynamicList) {
        pageIndex = 1
        this.dynamicList.clear()
        list.data?.apply {
            this@TopicAreaDynamicViewModel.dynamicList.addAll(this)
        }
        dynamicData.value = list
    }

    fun refreshData() {
        pageIndex = 1
        requestIndex = 1
        getDynamicList()
    }

    fun loadMoreData() {
        // Asks for the page after the last one loaded. A failed load leaves pageIndex alone, so a
        // retry requests the same page again.
        requestIndex = pageIndex + 1
        getDynamicList()
    }

    private fun getDynamicList() {
        // Captured so the callback commits the page it requested, not whatever requestIndex holds
        // when the response arrives.
        val page = requestIndex
        val observer = object : TemplateObserver<TopicAreaResponse>(viewModel, false) {
            override fun onSuccess(data: TopicAreaResponse?) {
                pageIndex = page
                if (pageIndex == 1) {
                    dynamicList.clear()
                }
                data?.list?.data?.apply {
                    this@TopicAreaDynamicViewModel.dynamicList.addAll(this)
                }
                data?.list?.apply {
                    // The posted response carries every page loaded so far, not just this
                    // response's page.
                    this.data = this@TopicAreaDynamicViewModel.dynamicList
                }
                // For example, page 3 of totalPage 5 keeps paging on. A missing totalPage counts
                // as 0 and turns it off.
                enableLoadMore = pageIndex < (data?.list?.totalPage?.toInt() ?: 0)
                dynamicData.value = data?.list
            }
        }

        HomeRepository.getTopicDynamicData(topicId, sortType, observer, page.toString(), null)
    }


}
