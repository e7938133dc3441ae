/*
 * Pages a match's daily entries into matchList and posts that list on matchData. refreshData or
 * loadMoreData sets requestPage, and loadMatchList fetches that page. The success callback merges
 * the result, and pageIndex only advances once a page has arrived.
 */
package com.callenix.app.hy.home.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.home.model.HomeRepository
import com.callenix.app.hy.home.model.vo.MatchTotal
import com.callenix.app.hy.home.model.vo.TopicMatchResponse
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

class TopicAreaMatchViewModel : BaseViewModel() {
    private val viewModel = this
    var matchId: String? = null

    val matchList = mutableListOf<MatchTotal.MatchDaily>()

    val matchData = MutableLiveData<List<MatchTotal.MatchDaily>>()

    var enableLoadMore = true

    var pageIndex = 1

    private var requestPage = 1

    fun showData(list: List<MatchTotal.MatchDaily>) {
        // Treats entries loaded elsewhere as page one, so the next loadMoreData asks for page 2.
        pageIndex = 1
        this.matchList.clear()
        this.matchList.addAll(list)
        this.matchData.value = matchList
    }

    fun refreshData() {
        pageIndex = 1
        requestPage = 1
        loadMatchList()
    }

    fun loadMoreData() {
        requestPage = pageIndex + 1
        loadMatchList()
    }

    private fun loadMatchList() {
        val page = requestPage
        val observer = object : TemplateObserver<TopicMatchResponse>(viewModel, false) {
            override fun onSuccess(data: TopicMatchResponse?) {
                // Page 1 replaces the list and later pages append to it. Null entries in the
                // response are dropped.
                pageIndex = page
                if (pageIndex == 1) {
                    matchList.clear()
                }
                data?.list?.list?.apply {
                    this@TopicAreaMatchViewModel.matchList.addAll(this.filterNotNull())
                }
                // totalPage is compared as it is. When it is absent it counts as 0, so loading
                // more stops.
                enableLoadMore = pageIndex < (data?.list?.totalPage ?: 0)
                matchData.value = matchList
            }
        }

        HomeRepository.getTopicMatchData(observer, matchId, page.toString(), null)
    }
}
