/*
 * Loads the topic-area page in one request, pairing a topic's dynamic data with its match data,
 * and posts the pair on topicAreaPage. On failure it sets showError instead. It also follows or
 * unfollows the topic and posts the server's answer on followOrCancel, which sends topicId.
 */
package com.callenix.app.hy.home.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.home.model.HomeRepository
import com.callenix.app.hy.home.model.vo.TopicAreaResponse
import com.callenix.app.hy.home.model.vo.TopicMatchResponse
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

class TopicAreaViewModel : BaseViewModel() {
    private val viewModel = this
    var topicId: String? = null
    var matchId: String? = null

    val topicAreaPage = MutableLiveData<Pair<TopicAreaResponse?, TopicMatchResponse?>>()

    val followOrCancel = MutableLiveData<Any>()

    val showError = MutableLiveData<Boolean>()

    fun getDynamicAndMatchData() {
        val observer =
            object : TemplateObserver<Pair<TopicAreaResponse?, TopicMatchResponse?>>(viewModel, false) {
                override fun onSuccess(
                    data: Pair<TopicAreaResponse?, TopicMatchResponse?>?
                ) {
                    // When the page was opened with only a match id, the topic id is taken from
                    // the match response's topInfo so followOrCancel has one to send.
                    if (TextUtils.isEmpty(topicId)) {
                        topicId = data?.second?.topInfo?.topicId?.toString()
                    }
                    topicAreaPage.value = data
                }

                override fun onError(e: Throwable) {
                    // The base error handling runs first, then the screen is told to show its
                    // error state.
                    super.onError(e)
                    showError.value = true
                }
            }

        HomeRepository.getDynamicAndMatchData(observer, topicId, matchId)
    }


    fun followOrCancel() {
        val observer = object : TemplateObserver<Any>(viewModel) {
            override fun onSuccess(data: Any?) {
                followOrCancel.value = data
            }
        }

        HomeRepository.followOrCancelTopic(topicId, observer)
    }
}
