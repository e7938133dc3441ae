/*
 * Pages through red packet records of one kind, chosen by listType, and publishes them as a
 * growing list of RedPacketItemEntity. refreshData restarts at page one and loadMoreData asks for
 * the next page. The shared request asks for 20 items a page and wraps each reply item in an
 * entity. On failure it steps the page back so the next load repeats it.
 */
package com.callenix.app.hy.mine.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.callenix.app.hy.mine.model.MineRepository
import com.callenix.app.hy.mine.model.vo.UserRedPacketListResponse
import com.callenix.app.hy.mine.wallet.ui.entity.RedPacketItemEntity
import com.callenix.app.hy.misc.util.orZero
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

class MyRedPacketViewModel : BaseViewModel() {

    private val redPacketList = mutableListOf<RedPacketItemEntity>()
    val redPacketData = MutableLiveData<List<RedPacketItemEntity>>()
    val showError = MutableLiveData<Boolean>()

    var listType: String = ""
    var pageIndex = 1
    var enableLoadMore: Boolean = false

    fun refreshData() {
        pageIndex = 1
        fetchRedPacketList()
    }

    fun loadMoreData() {
        pageIndex++
        fetchRedPacketList()
    }

    private fun fetchRedPacketList() {
        MineRepository.getUserRedPacketList(object : TemplateObserver<UserRedPacketListResponse>(this, false) {
            override fun onSuccess(data: UserRedPacketListResponse?) {
                if (pageIndex == 1) {
                    redPacketList.clear()
                }
                // listType "2" reads the costRedPacket section and wraps its items as cost
                // entries, and "1" reads awardRedPacket as award entries. Any other value adds
                // nothing and leaves enableLoadMore unchanged, yet the list is still published, so
                // a first page then shows as empty.
                when (listType) {
                    "2" -> {
                        data?.costRedPacket?.apply {
                            // True only while curPage is below totalPage: page 1 of 4 gives true,
                            // and page 4 of 4 gives false.
                            enableLoadMore = ((curPage?.orZero() ?: 0) < (totalPage?.orZero() ?: 0))
                            this.data?.forEach {
                                redPacketList.add(RedPacketItemEntity(cost = it))
                            }
                        }
                    }
                    "1" -> {
                        data?.awardRedPacket?.apply {
                            enableLoadMore = ((curPage?.orZero() ?: 0) < (totalPage?.orZero() ?: 0))
                            this.data?.forEach {
                                redPacketList.add(RedPacketItemEntity(award = it))
                            }
                        }
                    }
                }
                // Publishes the shared mutable list itself, so each page's items build up in the
                // same list object.
                redPacketData.value = redPacketList
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                if (pageIndex == 1 && redPacketList.isEmpty()) {
                    showError.value = true
                }
                if (pageIndex > 1) {
                    pageIndex--
                }
            }
        }, listType, pageIndex.toString(), "20")
    }
}
