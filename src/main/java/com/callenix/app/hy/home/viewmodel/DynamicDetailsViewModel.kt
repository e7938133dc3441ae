/*
 * Backs a post detail screen: it loads the post with its first page of comments, pages further
 * comments into a private list, and publishes results through LiveData for the view to observe.
 * Every load goes through getDynamicDetail, where the type code decides the result. It either
 * replaces the list and sets detailsData, appends to the list and sets commentsData, or only sets
 * updateInfo. pageIndex and total are shared state: the entry points set pageIndex before
 * requesting, and each successful response overwrites total. New comments and replies are put into
 * the local list directly, without a reload.
 */
package com.callenix.app.hy.home.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.R
import com.callenix.app.hy.home.model.HomeRepository
import com.callenix.app.hy.home.model.vo.DynamicComment
import com.callenix.app.hy.home.model.vo.DynamicCommentReply
import com.callenix.app.hy.home.model.vo.DynamicDetailResponse
import com.callenix.app.hy.misc.util.orZero
import com.callenix.app.hy.misc.util.toIntOrZero
import com.callenix.app.hy.misc.vo.UserFollowResponse
import com.callenix.app.hy.yuewan.model.ZuduiRepository
import com.callenix.app.libbase.report.Reporter
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver
import com.callenix.app.libbase.util.ResourcesUtil

class DynamicDetailsViewModel : BaseViewModel() {
    /**
     * Post id sent with every request; a null id is sent as an empty string.
     */
    var id: String? = null
    /**
     * Accumulated comments across pages, kept non-null; the view only ever sees it through
     * commentsData.
     */
    private val commentList: MutableList<DynamicComment> = ArrayList()
    /**
     * Comment count from the last response, bumped locally when a comment is sent; compared
     * against pageIndex * pageSize to decide whether more pages exist.
     */
    var total = 0

    val showError = MutableLiveData<Boolean>()
    val detailsData = MutableLiveData<DynamicDetailResponse>()
    val updateInfo = MutableLiveData<DynamicDetailResponse>()

    val commentsData = MutableLiveData<List<DynamicComment>>()
    val sendCommentSuccess = MutableLiveData<Boolean>()
    val sendReplySuccess = MutableLiveData<String>()

    var enableLoadMore = false

    /**
     * 1-based page number of the last requested comment page.
     */
    private var pageIndex = 1
    private var pageSize = 20

    /**
     * Tells getDynamicDetail's callback how to apply a response.
     */
    companion object {
        private const val TYPE_INIT = 0
        private const val TYPE_REFRESH = 1
        private const val TYPE_LOAD_MORE = 2
        private const val TYPE_UPDATE_INFO = 3
    }

    /**
     * First load: an error here sets showError, unlike the other load types.
     */
    fun initData() {
        pageIndex = 1
        getDynamicDetail(TYPE_INIT)
    }

    /**
     * Reloads from page 1 and replaces the list; a failure leaves the current list shown.
     */
    fun refreshData() {
        pageIndex = 1
        getDynamicDetail(TYPE_REFRESH)
    }

    fun loadMoreData() {
        // The page is advanced before the request and rolled back on error, so a failed load
        // retries that page on the next try.
        pageIndex++
        getDynamicDetail(TYPE_LOAD_MORE)
    }

    /**
     * Asks for a single comment on page 1 just to refresh the post header. pageIndex is left
     * alone, but total is still overwritten by the response.
     */
    fun updateInfo() {
        getDynamicDetail(TYPE_UPDATE_INFO, 1, 1)
    }

    /**
     * Toggles following the post's author, then refreshes the header so the follow state shown
     * matches the server.
     */
    fun toggleFollow() {
        ZuduiRepository.follow(
            detailsData.value?.dynamicDetail?.user_id,
            "0",
            null,
            null,
            object : TemplateObserver<UserFollowResponse>(this, false, false) {
                override fun onSuccess(data: UserFollowResponse?) {
                    // statuses 1 and 2 mean the author is followed after the toggle
                    when (data?.followStatus) {
                        1, 2 -> {
                            toastMessage.value = ResourcesUtil.getString(R.string.follow_success)
                            Reporter.getInstance().onFollowClick("detail")
                        }
                        else -> {
                            Reporter.getInstance().onUnFollowClick("detail")
                        }
                    }
                    updateInfo()
                }
            }
        )
    }

    /**
     * The response is ignored, so the view must update the praise state itself.
     */
    fun praiseComment(id: String?) {
        HomeRepository.praiseDynamicComment(
            callback = object : TemplateObserver<Any>(this, false, false) {},
            id = id.orEmpty()
        )
    }

    fun sendComment(content: String?) {
        HomeRepository.postDynamicReview(
            callback = object : TemplateObserver<DynamicComment>(this, false) {
                override fun onSuccess(data: DynamicComment?) {
                    Reporter.getInstance().onDynamicReplyClick("detail")

                    // A null result still triggers both LiveData updates, but leaves the list and
                    // total unchanged.
                    if (data != null) {
                        // The new comment goes to the top and total grows by one, so a later
                        // load-more check accounts for it.
                        total++
                        commentList.add(0, data)
                    }

                    commentsData.value = commentList

                    sendCommentSuccess.value = true
                }
            },
            id = id.orEmpty(),
            body = content
        )
    }

    /**
     * commentId is used as a string to find the local comment and converted to an Int for the
     * request.
     */
    fun sendReply(commentId: String?, content: String?) {
        HomeRepository.postDynamicReply(
            object : TemplateObserver<DynamicCommentReply>(this, false) {
                override fun onSuccess(data: DynamicCommentReply?) {
                    Reporter.getInstance().onDynamicReplyClick("detail")

                    // The matching comment gets a fresh reply list with the new reply first,
                    // instead of the existing list being mutated. commentsData is not re-posted;
                    // the view is told which comment changed through sendReplySuccess.
                    if (data != null) {
                        commentList.firstOrNull {
                            it.id.toString() == commentId
                        }?.let { comment ->
                            comment.dynamicCommentReply = ArrayList<DynamicCommentReply?>(
                                comment.dynamicCommentReply.orEmpty()
                            ).apply { add(0, data) }
                        }
                    }

                    sendReplySuccess.value = commentId
                }
            },
            id.orEmpty(),
            commentId.toIntOrZero(),
            content,
            1,
            null,
            null
        )
    }

    /**
     * pageIndex and pageSize default to the field values at call time and are captured here. The
     * callback uses these copies, not fields that may have moved by the time it runs.
     */
    private fun getDynamicDetail(
        type: Int,
        pageIndex: Int = this.pageIndex,
        pageSize: Int = this.pageSize
    ) {
        HomeRepository.getDynamicDetail(
            callback = object : TemplateObserver<DynamicDetailResponse>(this, false) {
                override fun onSuccess(data: DynamicDetailResponse?) {
                    total = data?.commentList?.total.orZero()

                    when(type) {
                        TYPE_INIT,
                        TYPE_REFRESH -> {
                            // Example: page 1, size 20, total 45 gives 20 < 45, so more can load;
                            // at page 3, 60 < 45 is false.
                            enableLoadMore = pageIndex * pageSize < total
                            commentList.clear()
                            data?.commentList?.data?.filterNotNullTo(commentList)
                            detailsData.value = data
                        }
                        TYPE_LOAD_MORE -> {
                            enableLoadMore = pageIndex * pageSize < total
                            // Appends behind what earlier pages loaded; null entries are dropped.
                            data?.commentList?.data?.filterNotNullTo(commentList)
                            commentsData.value = commentList
                        }
                        TYPE_UPDATE_INFO -> {
                            updateInfo.value = data
                        }
                    }

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (type == TYPE_INIT) {
                        showError.value = true
                    }
                    // Rolls back only if no other call has changed the page since this request. A
                    // failed page-3 load sets the field back to 2, but not after a refresh has
                    // already reset it to 1.
                    if (type == TYPE_LOAD_MORE && this@DynamicDetailsViewModel.pageIndex == pageIndex) {
                        this@DynamicDetailsViewModel.pageIndex = pageIndex - 1
                    }
                }
            },
            id = id.orEmpty(),
            pageIndex = pageIndex,
            size = pageSize
        )
    }
}
