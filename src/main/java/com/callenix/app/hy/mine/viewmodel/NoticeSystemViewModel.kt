/*
 * Loads system notices page by page: refreshData restarts at page 1, loadMoreData steps to the
 * next page. A success on page 1 clears noticeSystemList before appending, and the whole list is
 * then posted to noticeSystemData. enableLoadMore tracks whether more pages remain; showError is
 * set only when page 1 fails while the list is empty.
 */
package com.callenix.app.hy.mine.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.mine.model.MineRepository
import com.callenix.app.hy.mine.model.vo.NoticeSystemItemResponse
import com.callenix.app.hy.mine.model.vo.NoticeSystemResponse
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

class NoticeSystemViewModel : BaseViewModel() {

    val noticeSystemData = MutableLiveData<List<NoticeSystemItemResponse>>()
    /**
     * Public and mutable, so outside code can change the items that later pages append to.
     */
    val noticeSystemList = mutableListOf<NoticeSystemItemResponse>()
    val showError = MutableLiveData<Boolean>()
    var pageSize: String = "20"
    var pageIndex: Int = 1
    var enableLoadMore = false

    fun refreshData() {
        pageIndex = 1
        loadNoticeSystem()
    }

    fun loadMoreData() {
        // pageIndex is stepped back in onError if this request fails.
        pageIndex += 1
        loadNoticeSystem()
    }

    private fun loadNoticeSystem() {
        val observer = object : TemplateObserver<NoticeSystemResponse>(this, false) {
            override fun onSuccess(data: NoticeSystemResponse?) {
                if (pageIndex == 1) noticeSystemList.clear()
                // Example: totalPage 4 and page 4 gives false, ending load-more; a missing
                // totalPage is treated as 0.
                enableLoadMore = pageIndex < (data?.totalPage ?: 0)

                noticeSystemList.addAll(data?.data ?: emptyList())
                // The same list instance is posted each time, holding all pages loaded so far.
                noticeSystemData.value = noticeSystemList
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // An error on refresh keeps any items already loaded and skips the error state.
                if (pageIndex == 1 && noticeSystemList.isEmpty()) {
                    showError.value = true
                }
                // Page 1 is never decremented, so the index cannot fall below 1.
                if (pageIndex > 1) pageIndex -= 1
            }
        }

        MineRepository.notificationSystem(pageIndex.toString(), pageSize, observer)
    }
}
