/*
 * Loads a paged, optionally date-filtered match list and publishes it, paired with the response's
 * top info, as one LiveData value. resetData starts over for a new date with a loading indicator.
 * refreshData and loadMoreData reuse the current date and move pageIndex. The callback reads
 * pageIndex when the response arrives. On page 1 it replaces the shared matchList, and on later
 * pages it appends to it.
 */
package com.callenix.app.hy.home.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.home.model.HomeRepository
import com.callenix.app.hy.home.model.vo.HomeMatchListResponse
import com.callenix.app.hy.home.model.vo.HomeMatchListResponse.TopInfo
import com.callenix.app.hy.home.model.vo.MatchTotal.MatchDaily
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class MatchViewModel : BaseViewModel() {

    /**
     * Inside the observer object `this` means the observer, so this alias passes the view model to
     * TemplateObserver.
     */
    private val viewModel = this

    var id: String = ""
    /**
     * Null means no date filter; otherwise it is sent as an ISO yyyy-MM-dd string.
     */
    private var matchDate: LocalDate? = null
    private var pageIndex = 1

    private val matchList: MutableList<MatchDaily> = mutableListOf()

    val matchData = MutableLiveData<Pair<TopInfo?, List<MatchDaily>>>()
    val showError = MutableLiveData<Boolean>()

    var enableLoadMore: Boolean = false

    fun resetData(date: LocalDate?) {
        matchDate = date
        pageIndex = 1

        getData(true)
    }

    fun refreshData() {
        pageIndex = 1

        getData()
    }

    fun loadMoreData() {
        pageIndex++

        getData()
    }

    private fun getData(
        showLoading: Boolean = false
    ) {
        HomeRepository.getHomeMatchList(
            callback = object : TemplateObserver<HomeMatchListResponse>(
                viewModel,
                showLoading,
                true
            ) {
                override fun onSuccess(data: HomeMatchListResponse?) {
                    // Reads the current field, so a refresh that reset pageIndex while this
                    // request was running also clears the list.
                    if (pageIndex == 1) {
                        matchList.clear()
                    }

                    data?.list?.list?.let { matchList.addAll(it.filterNotNull()) }

                    // Example: page 2 of totalPage 3 allows more; page 3 does not; a missing
                    // totalPage counts as 0 and disables loading more.
                    enableLoadMore = pageIndex < (data?.list?.totalPage ?: 0)

                    matchData.value = Pair(data?.topInfo, matchList)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Undoes loadMoreData's increment so the same page is retried; page 1 is never
                    // decremented.
                    if (pageIndex > 1) {
                        pageIndex--
                    }
                    // The error view appears only when nothing is loaded, so a failed load-more
                    // keeps the existing matches visible.
                    if (matchList.isEmpty()) {
                        showError.value = true
                    }
                }
            },
            id = id,
            matchData = matchDate?.format(DateTimeFormatter.ISO_LOCAL_DATE),
            pageIndex = pageIndex
        )
    }
}
