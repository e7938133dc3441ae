/*
 * Loads a comment and its paged replies and exposes them as one flat list in detailsData: the
 * header entity at index 0, the reply-count title at index 1, and replies from index 2 on.
 * initData and refreshData restart at page 1 and rebuild the list, while loadMoreData advances
 * pageIndex and appends, and a failed load-more steps the page back. sendReply inserts a posted
 * reply at index 2 and bumps total. The same mutable list instance is posted every time, so
 * in-place edits reach holders of earlier values.
 */
package com.callenix.app.hy.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.callenix.app.hy.common.ui.entity.BaseAdapterEntity
import com.callenix.app.hy.home.model.HomeRepository
import com.callenix.app.hy.home.model.vo.DynamicCommentReply
import com.callenix.app.hy.home.model.vo.DynamicReplyDetailResponse
import com.callenix.app.hy.home.ui.entity.DynamicCommentHeaderEntity
import com.callenix.app.hy.home.ui.entity.DynamicCommentItemEntity
import com.callenix.app.hy.home.ui.entity.DynamicCommentTitleEntity
import com.callenix.app.hy.misc.util.orZero
import com.callenix.app.hy.misc.util.toIntOrZero
import com.callenix.app.libbase.report.Reporter
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

class CommentDetailsViewModel : BaseViewModel() {

    companion object {
        /**
         * These tell the success and error handlers in getReplyDetail whether to rebuild, append,
         * or surface an error.
         */
        private const val TYPE_INIT = 0
        private const val TYPE_REFRESH = 1
        private const val TYPE_LOAD_MORE = 2
    }

    var dynamicId: String? = null
    var commentInfo: DynamicReplyDetailResponse.CommentInfo? = null
    /**
     * This is the next page to request, starting at 1; the error handler steps it back after a
     * failed load-more.
     */
    private var pageIndex = 1
    private var pageSize = 20
    private val replyList = mutableListOf<BaseAdapterEntity>()
    val detailsData = MutableLiveData<List<BaseAdapterEntity>>()
    var total = 0
    val sendReplySuccess = MutableLiveData<Boolean>()
    var addedReplyList: ArrayList<DynamicCommentReply> = arrayListOf()
    var enableLoadMore = false
    val showError = MutableLiveData<Boolean>()
    var id: String? = null
    var userId: String? = null

    fun initData() {
        pageIndex = 1
        getReplyDetail(TYPE_INIT)
    }

    fun refreshData() {
        pageIndex = 1
        getReplyDetail(TYPE_REFRESH)
    }

    /**
     * The increment happens before the call so that the default argument of getReplyDetail picks
     * up the new page.
     */
    fun loadMoreData() {
        pageIndex++
        getReplyDetail(TYPE_LOAD_MORE)
    }

    fun praiseComment(id: String?) {
        HomeRepository.praiseDynamicComment(
            object : TemplateObserver<Any>(this, false, false) {},
            id.orEmpty()
        )
    }

    fun praiseReply(id: String?) {
        HomeRepository.praiseDynamicCommentReply(
            object : TemplateObserver<Any>(this, false, false) {},
            id.orEmpty()
        )
    }

    /**
     * With no reply target the fourth argument is 1 and the target ids are null; otherwise it is 0
     * with the target's id and userId. On success the list is edited in place without reposting
     * detailsData, and sendReplySuccess is set even when the response body is null.
     */
    fun sendReply(content: String?, reply: DynamicCommentReply?) {
        HomeRepository.postDynamicReply(
            object : TemplateObserver<DynamicCommentReply>(this, false) {
                override fun onSuccess(data: DynamicCommentReply?) {
                    Reporter.getInstance().onDynamicReplyClick("detail")
                    if (data != null) {
                        total++
                        (replyList.getOrNull(1) as? DynamicCommentTitleEntity)?.replyNum = total
                        data.getToCommentBody =
                            DynamicCommentReply.GetToCommentBody(reply?.body, reply?.id)
                        // Index 2 is the first slot after the header and title, so the newest
                        // reply goes on top.
                        replyList.add(
                            2,
                            DynamicCommentItemEntity(reply = data)
                        )
                        addedReplyList.add(0, data)
                    }
                    sendReplySuccess.value = true
                }
            },
            dynamicId.orEmpty(),
            id.toIntOrZero(),
            content,
            if (reply == null) 1 else 0,
            reply?.id,
            reply?.userId
        )
    }

    /**
     * The defaults are read at call time, so the callbacks below keep the page that was requested
     * even if the field changes before the response arrives.
     */
    private fun getReplyDetail(
        type: Int,
        pageIndex: Int = this.pageIndex,
        pageSize: Int = this.pageSize
    ) {
        HomeRepository.getDynamicReplyDetail(
            object : TemplateObserver<DynamicReplyDetailResponse>(this, false) {
                override fun onSuccess(data: DynamicReplyDetailResponse?) {
                    total = data?.list?.total.orZero()
                    when (type) {
                        TYPE_INIT, TYPE_REFRESH -> {
                            commentInfo = data?.commentInfo
                            // More pages remain while the rows fetched so far are fewer than
                            // total: page 2 with size 20 and total 45 gives 40 < 45, true; with
                            // total 40 it is false.
                            enableLoadMore = (pageIndex * pageSize) < total
                            // Init and refresh rebuild from scratch, so entries inserted by
                            // sendReply are replaced by server data.
                            replyList.clear()
                            replyList.add(
                                DynamicCommentHeaderEntity(
                                    data?.commentInfo,
                                    id,
                                    userId
                                )
                            )
                            replyList.add(DynamicCommentTitleEntity(total))
                            data?.list?.data?.filterNotNull()?.forEach {
                                replyList.add(DynamicCommentItemEntity(reply = it))
                            }
                            detailsData.value = this@CommentDetailsViewModel.replyList
                        }
                        TYPE_LOAD_MORE -> {
                            enableLoadMore = (pageIndex * pageSize) < total
                            (replyList.getOrNull(1) as? DynamicCommentTitleEntity)?.replyNum = total
                            data?.list?.data?.filterNotNull()?.forEach {
                                replyList.add(DynamicCommentItemEntity(reply = it))
                            }
                            detailsData.value = this@CommentDetailsViewModel.replyList
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (type == TYPE_REFRESH) {
                        showError.value = true
                    }
                    // The rollback happens only if no other call has moved the field since this
                    // request: a failed page 3 resets the field to 2, but if a refresh already set
                    // it to 1 the rollback is skipped.
                    if (type == TYPE_LOAD_MORE && this@CommentDetailsViewModel.pageIndex == pageIndex) {
                        this@CommentDetailsViewModel.pageIndex = pageIndex - 1
                    }
                }
            },
            id.orEmpty(),
            pageIndex,
            pageSize
        )
    }
}
