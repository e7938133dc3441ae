/*
 * Pages through the user's bean records for the current sign and publishes the accumulated list.
 * refreshData and loadMoreData set pageIndex and share one request, which clears the list on page
 * one, appends the non-null items, and updates enableLoadMore.
 */
package com.callenix.app.hy.mine.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.callenix.app.hy.mine.model.MineRepository
import com.callenix.app.hy.mine.model.vo.UserBeansResponse
import com.callenix.app.hy.misc.util.orZero
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

class HyBeanDetailViewModel : BaseViewModel() {

    private val hyBeanList = mutableListOf<UserBeansResponse.BeanItem>()
    val hyBeanData = MutableLiveData<List<UserBeansResponse.BeanItem>>()
    val showError = MutableLiveData<Boolean>()

    var sign: String = ""
    var enableLoadMore: Boolean = false
    var pageIndex = 1

    fun refreshData() {
        pageIndex = 1
        getRedPacketData()
    }

    fun loadMoreData() {
        pageIndex++
        getRedPacketData()
    }

    private fun getRedPacketData() {
        MineRepository.getUserBeans(object : TemplateObserver<UserBeansResponse>(this, false) {
            override fun onSuccess(data: UserBeansResponse?) {
                if (pageIndex == 1) {
                    hyBeanList.clear()
                }
                // Example: curPage 2 with totalPage 3 gives true; 3 of 3, or both values missing
                // (0 < 0), gives false.
                enableLoadMore = (data?.curPage?.orZero() ?: 0) < (data?.totalPage?.orZero() ?: 0)
                data?.data?.filterNotNullTo(hyBeanList)
                hyBeanData.value = hyBeanList
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Only a first-page failure with nothing on screen raises the error state; a
                // failure on a later page keeps the list already shown.
                if (pageIndex == 1 && hyBeanList.isEmpty()) {
                    showError.value = true
                }
                if (pageIndex > 1) {
                    // Undoes the increment from loadMoreData so the next load asks for the same
                    // page again.
                    pageIndex--
                }
            }
        }, sign, "20", pageIndex.toString())
    }
}
