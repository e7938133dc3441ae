/*
 * Loads the user's comments page by page through MineRepository.getUserComment and posts the
 * accumulated list to commentData. refreshData and loadMoreData set pageIndex and then call
 * fetchCommentData. On error, the first page may raise showError and a later page is stepped back
 * so it can be retried.
 */
package com.callenix.app.hy.mine.topic.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.mine.model.MineRepository
import com.callenix.app.hy.mine.model.vo.UserCommentResponse
import com.callenix.app.hy.misc.util.orZero
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

class MyTopicReplyViewModel : BaseViewModel() {

    val commentData = MutableLiveData<List<UserCommentResponse.CommentData>>()
    private val commentList : MutableList<UserCommentResponse.CommentData>  = mutableListOf()
    val showError = MutableLiveData<Boolean>()
    var pageIndex = 1
    var enableLoadMore :Boolean = false


    fun refreshData(){
        pageIndex = 1
        fetchCommentData()
    }

    fun loadMoreData(){
        pageIndex++
        fetchCommentData()
    }

    private fun fetchCommentData(){
        val template1Observer =
            object : TemplateObserver<UserCommentResponse>(this, false) {
                override fun onSuccess(it: UserCommentResponse?) {
                    if(pageIndex == 1) commentList.clear()
                    // Load more is decided from the response's own curPage against totalPage
                    // rather than from pageIndex. For example, curPage 1 with totalPage 2 gives
                    // true.
                    enableLoadMore =  it?.curPage.orZero() < it?.totalPage.orZero()
                    // Null entries are dropped. commentData receives commentList itself, so every
                    // emission is the same list object holding all pages so far.
                    it?.data?.let { list -> commentList.addAll(list.filterNotNull()) }
                    commentData.value = commentList
                }

                override fun onError(it: Throwable) {
                    super.onError(it)
                    if(pageIndex == 1 && commentList.isEmpty()) {
                        showError.value = true
                    }
                    if(pageIndex > 1) pageIndex--
                }
            }
        MineRepository.getUserComment(template1Observer, pageIndex)
    }

}
