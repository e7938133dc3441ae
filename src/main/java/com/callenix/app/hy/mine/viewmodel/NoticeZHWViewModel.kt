/*
 * Loads ZHW notices page by page, keeping the last page that loaded apart from the page being
 * requested. pageIndex changes only when a request succeeds, so a failed load-more leaves it as it
 * was and the next call asks for the same page again. No error handling is overridden here, so
 * there is no error flag and nothing to roll back.
 */
package com.callenix.app.hy.mine.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.mine.model.MineRepository
import com.callenix.app.hy.mine.model.vo.NoticeZHWItemResponse
import com.callenix.app.hy.mine.model.vo.NoticeZHWOrderResponse
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

class NoticeZHWViewModel : BaseViewModel() {


    val noticeZHWList = MutableLiveData<List<NoticeZHWItemResponse>>()
    var pageSize: String = "20"
    var pageIndex: Int = 1
    var enableLoadMore = false
    /**
     * The page being requested; pageIndex holds the last page that loaded.
     */
    private var loadingIndex: Int = 1

    fun refreshData() {
        pageIndex = 1
        loadingIndex = 1
        notificationZHW()
    }

    fun loadMoreData() {
        // Example: with pageIndex 2 this requests page 3; if that fails pageIndex stays 2 and the
        // next call asks for page 3 again.
        loadingIndex = pageIndex + 1
        notificationZHW()
    }

    private val list = mutableListOf<NoticeZHWItemResponse>()

    /**
     * A first page replaces the list, later pages append; the same growing list is posted each time.
     */
    private fun notificationZHW() {
        // Copied to a local so the callback sets pageIndex to this request's page even if a later
        // call changes loadingIndex.
        val page = loadingIndex
        MineRepository.notificationZHW(page.toString(), pageSize, object : TemplateObserver<NoticeZHWOrderResponse>(this, false) {
            override fun onSuccess(data: NoticeZHWOrderResponse?) {
                pageIndex = page
                if (pageIndex == 1) list.clear()
                // With totalPage 5, loading page 5 turns load-more off; a null response counts as
                // 0 pages.
                enableLoadMore = pageIndex < (data?.totalPage ?: 0)
                list.addAll(data?.data ?: emptyList())
                noticeZHWList.value = list
            }
        })
    }
}
