/*
 * Loads the user's collected dynamics page by page through MineRepository.getUserDynamicFollow and
 * publishes the accumulated result. refreshData restarts at page 1 and loadMoreData advances the
 * page, and both call getCollectData. On success its observer merges the page into dynamicList,
 * sets enableLoadMore and posts to dynamicData. On failure it may raise showError and steps the
 * page back.
 */
package com.callenix.app.hy.mine.topic.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.home.model.vo.DynamicItem
import com.callenix.app.hy.home.model.vo.DynamicList
import com.callenix.app.hy.mine.model.MineRepository
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

class MyTopicCollectViewModel :BaseViewModel(){
    val showError = MutableLiveData<Boolean>()
    val dynamicData = MutableLiveData<DynamicList>()
    private val dynamicList : MutableList<DynamicItem> = mutableListOf()
    var pageIndex = 1
    var enableLoadMore : Boolean = false

    fun refreshData(){
        pageIndex =1;
        getCollectData()
    }

    fun loadMoreData(){
        pageIndex++;
        getCollectData()
    }

    private fun getCollectData(){
        val it = object : TemplateObserver<DynamicList>(this, false){
            override fun onSuccess(it: DynamicList?) {
                if(pageIndex == 1) dynamicList.clear()
                it?.data?.let { list -> dynamicList.addAll(list) }//加旧列表
                // The response's data is replaced by the shared accumulated list, so each emission
                // carries every page loaded so far, not just the newest one.
                it?.data =dynamicList
                //加载更多按钮
                enableLoadMore = pageIndex < (it?.totalPage?.toInt() ?: 0);
                dynamicData.value = it
            }

            override fun onError(it: Throwable) {
                super.onError(it)
                if (pageIndex == 1 && dynamicList.isEmpty()) {
                    showError.value = true
                }
                // Stepping back on a failed later page means the next loadMoreData asks for the
                // same page again. Page 1 is never decremented.
                if (pageIndex > 1) pageIndex--
            }
        }
        MineRepository.getUserDynamicFollow(it, pageIndex)
    }
}
