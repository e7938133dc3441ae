/*
 * Loads a user's profile detail and drives the follow and card-interest actions for that user,
 * publishing results through LiveData. getUserInfoDetail_2 fills userInfoDetail and followStatus,
 * or sets showError if it fails. getFollowStatusAfterLogin re-reads only the follow state.
 * toggleFollow sends a follow request and then fetches the detail again, so followUpdate and
 * followStatus reflect the server's new state. Set userId before any call, and set cardId before
 * interestCard. Detail requests send a null userId as an empty string.
 */
package com.callenix.app.hy.yuewan.userdata.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.R
import com.callenix.app.hy.misc.vo.UserFollowResponse
import com.callenix.app.hy.yuewan.model.ZuduiRepository
import com.callenix.app.hy.yuewan.model.vo.UserInfoDetailResponse
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver
import com.callenix.app.libbase.util.ResourcesUtil

class UserDataViewModel : BaseViewModel() {

    private val viewModel = this@UserDataViewModel

    var userId: String? = null
    var cardId: String? = null
    val userInfoDetail = MutableLiveData<UserInfoDetailResponse>()
    /**
     * Updated only when a response carries a non-null isFollow. Otherwise it keeps its previous
     * value.
     */
    val followStatus = MutableLiveData<Int>()
    val followUpdate = MutableLiveData<UserInfoDetailResponse>()
    val interestStatus = MutableLiveData<Boolean>()
    val showError = MutableLiveData<Boolean>()

    fun getUserInfoDetail_2() {
        ZuduiRepository.getUserInfoDetail(object : TemplateObserver<UserInfoDetailResponse>(viewModel, false) {
            override fun onSuccess(data: UserInfoDetailResponse?) {
                userInfoDetail.value = data
                data?.let {
                    it.isFollow?.let { followStatus.value = it }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Only this initial load reports failure through showError. The other requests in
                // this class define no error handling of their own.
                showError.value = true
            }
        }, userId = userId ?: "")
    }

    fun getFollowStatusAfterLogin() {
        ZuduiRepository.getUserInfoDetail(object : TemplateObserver<UserInfoDetailResponse>(viewModel) {
            override fun onSuccess(data: UserInfoDetailResponse?) {
                data?.let {
                    it.isFollow?.let { followStatus.value = it }
                }
            }
        }, userId = userId ?: "")
    }

    fun toggleFollow() {
        ZuduiRepository.follow(userId, "0", null, null, object : TemplateObserver<UserFollowResponse>(viewModel, false, false) {
            override fun onSuccess(data: UserFollowResponse?) {
                val followStatus = data?.followStatus

                // The success toast appears only for status 1 or 2. Any other value, including a
                // null response, shows nothing.
                if (followStatus == 1 || followStatus == 2) {
                    toastMessage.value = ResourcesUtil.getString(R.string.follow_success)
                }
                // The detail is fetched again whatever the returned status, so the follow state
                // shown always comes from a fresh server read.
                getFollowDataAfterFollow()
            }

        })
    }

    private fun getFollowDataAfterFollow() {
        ZuduiRepository.getUserInfoDetail(object : TemplateObserver<UserInfoDetailResponse>(viewModel, false, false) {
            override fun onSuccess(data: UserInfoDetailResponse?) {
                followUpdate.value = data
                data?.let {
                    it.isFollow?.let { followStatus.value = it }
                }
            }
        }, userId = userId ?: "")
    }

    fun interestCard() {
        ZuduiRepository.follow(userId, "1", cardId, null, object : TemplateObserver<UserFollowResponse>(viewModel) {
            override fun onSuccess(data: UserFollowResponse?) {
                // Any non-null response sets interestStatus to true. Nothing in this class sets it
                // back to false.
                if (data != null) {
                    interestStatus.value = true
                }
            }
        })
    }

}
