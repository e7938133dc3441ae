/*
 * Pages through the follow-notification list. refreshData resets to page 1 and loadMoreData
 * advances pageIndex, and both go through loadFollowData, which gathers items in followList and
 * republishes it through followData. enableLoadMore tells the UI whether another page exists, and
 * showError reports a first-page failure while nothing is shown. toggleFollow is separate: it
 * echoes the clicked position back with the follow response so the UI can update that row.
 */
package com.callenix.app.hy.mine.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.mine.model.MineRepository
import com.callenix.app.hy.mine.model.vo.NoticeFollowResponse
import com.callenix.app.hy.misc.util.orZero
import com.callenix.app.hy.misc.vo.UserFollowResponse
import com.callenix.app.hy.yuewan.model.ZuduiRepository
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

class MessageConcernViewModel : BaseViewModel() {

    /**
     * Recomputed after each successful page and left at its last value after a failure.
     */
    var enableLoadMore = false

    val showError = MutableLiveData<Boolean>()

    val followData = MutableLiveData<List<NoticeFollowResponse.FollowItem>>()
    val followStatus = MutableLiveData<Pair<Int, UserFollowResponse?>>()
    private val followList = arrayListOf<NoticeFollowResponse.FollowItem>()

    var pageIndex = 1
    fun refreshData() {
        pageIndex = 1
        loadFollowData()
    }

    fun loadMoreData() {
        // The page is advanced before the request and rolled back on error, so a failed load
        // is retried next time.
        pageIndex++
        loadFollowData()
    }

    private fun loadFollowData() {
        val observer =
            object : TemplateObserver<NoticeFollowResponse>(this, errorToast = false) {
                override fun onSuccess(data: NoticeFollowResponse?) {
                    // Page 1 replaces the list instead of appending to it, which is how
                    // refreshData discards old items.
                    if (pageIndex == 1) {
                        followList.clear()
                    }
                    data?.data?.filterNotNull()?.let { followList.addAll(it) }
                    // With totalPage 3, page 2 gives true and page 3 gives false, so the last page
                    // turns loading more off.
                    enableLoadMore = pageIndex < data?.totalPage.orZero()
                    // The same list instance is posted each time, so observers see its current
                    // contents rather than a snapshot.
                    followData.value = followList
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The error view appears only when nothing is on screen; a failed refresh over
                    // existing items keeps them visible.
                    if (pageIndex == 1 && followList.isEmpty()) {
                        showError.value = true
                    }
                    if (pageIndex > 1) {
                        pageIndex--
                    }
                }
            }
        MineRepository.notificationFollow(observer, pageIndex.toString(), null)
    }

    fun toggleFollow(position: Int, userId: String?) {
        val observer =
            object : TemplateObserver<UserFollowResponse>(this) {
                override fun onSuccess(data: UserFollowResponse?) {
                    followStatus.value = Pair(position, data)
                }
            }
        ZuduiRepository.follow(userId, "0", null, null, observer)
    }
}
