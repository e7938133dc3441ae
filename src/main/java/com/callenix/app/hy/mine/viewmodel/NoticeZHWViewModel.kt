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

    fun refreshData() {
        pageIndex = 1
        notificationZHW()
    }

    fun loadMoreData() {
        pageIndex += 1
        notificationZHW()
    }

    private val list = mutableListOf<NoticeZHWItemResponse>()

    /**
     * A first page replaces the list, later pages append; the same growing list is posted each time.
     */
    private fun notificationZHW() {
        MineRepository.notificationZHW(pageIndex.toString(), pageSize, object : TemplateObserver<NoticeZHWOrderResponse>(this, false) {
            override fun onSuccess(data: NoticeZHWOrderResponse?) {
                if (pageIndex == 1) list.clear()
                enableLoadMore = pageIndex < (data?.totalPage ?: 0)
                list.addAll(data?.data ?: emptyList())
                noticeZHWList.value = list
            }
        })
    }
}
