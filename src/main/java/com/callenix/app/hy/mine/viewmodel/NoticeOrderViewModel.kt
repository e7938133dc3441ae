/*
 * Loads order notices page by page: refreshData starts again at page 1 and loadMoreData asks for
 * the next page. Each success replaces the list on page 1 or appends to it otherwise, then posts
 * the whole accumulated list to noticeOrderData. enableLoadMore tells the screen whether a further
 * page exists, and showError is set only when a first page fails with nothing yet shown.
 */
package com.callenix.app.hy.mine.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.mine.model.MineRepository
import com.callenix.app.hy.mine.model.vo.NoticeOrderItemResponse
import com.callenix.app.hy.mine.model.vo.NoticeOrderResponse
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

/**
 * 订单通知
 */
class NoticeOrderViewModel : BaseViewModel() {

    val noticeOrderData = MutableLiveData<List<NoticeOrderItemResponse>>()
    private val noticeOrderList = mutableListOf<NoticeOrderItemResponse>()
    val showError = MutableLiveData<Boolean>()
    /**
     * Page size and index are both sent to the repository as strings.
     */
    var pageSize: String = "20"
    var pageIndex: Int = 1
    var enableLoadMore = false

    fun refreshData() {
        pageIndex = 1
        notificationOrder()
    }

    fun loadMoreData() {
        // The index is advanced before the request and is rolled back on failure.
        pageIndex += 1
        notificationOrder()
    }

    private fun notificationOrder() {
        val observer = object : TemplateObserver<NoticeOrderResponse>(this, false) {
            override fun onSuccess(data: NoticeOrderResponse?) {
                if (pageIndex == 1) noticeOrderList.clear()
                // With totalPage 3, page 2 gives true and page 3 gives false; a null response
                // counts as 0 pages and gives false.
                enableLoadMore = pageIndex < (data?.totalPage ?: 0)

                // The same list object is posted each time, so observers see the accumulated items
                // rather than only the new page.
                noticeOrderList.addAll(data?.data ?: emptyList())
                noticeOrderData.value = noticeOrderList
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // A failed refresh while older items are held leaves them on screen without the
                // error state.
                if (pageIndex == 1 && noticeOrderList.isEmpty()) {
                    showError.value = true
                }
                // Example: a failed request for page 2 puts pageIndex back to 1, so the next
                // loadMoreData asks for page 2 again.
                if (pageIndex > 1) pageIndex -= 1
            }
        }

        MineRepository.notificationOrder(pageIndex.toString(), pageSize, observer)
    }
}
