package com.callenix.app.hy.mine.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.mine.model.vo.NoticeZHWItemResponse
import com.callenix.app.libbase.template.BaseViewModel

class NoticeZHWViewModel : BaseViewModel() {


    val noticeZHWList = MutableLiveData<List<NoticeZHWItemResponse>>()
    var pageSize: String = "20"
    var pageIndex: Int = 1
    var enableLoadMore = false

    fun refreshData() {
        pageIndex = 1
        notificationZHW()
    }

    fun loadMoreData() {
        pageIndex += 1
        notificationZHW()
    }

    /**
     * The body is empty, so refreshing or loading more only moves pageIndex and never updates
     * noticeZHWList or enableLoadMore.
     */
    private fun notificationZHW() {

    }
}
