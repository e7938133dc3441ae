/*
 * Publishing a dynamic and loading the labels, topics and default settings a publish screen needs
 * are exposed as LiveData. Each method builds a TemplateObserver bound to this view model and
 * passes it to HomeRepository. On success, that observer writes the response into one field. No
 * success handler here handles errors; those are left to TemplateObserver. Nothing is kept between
 * calls except the last value posted to each field.
 */
package com.callenix.app.hy.home.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.home.model.HomeRepository
import com.callenix.app.hy.home.model.vo.DefaultPublishResponse
import com.callenix.app.hy.home.model.vo.LabelListResponse
import com.callenix.app.hy.home.model.vo.TopicListResponse
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

class PublishDynamicViewModel : BaseViewModel() {
    val uploadResult = MutableLiveData<Boolean>()
    val labelList = MutableLiveData<LabelListResponse>()
    val topicList = MutableLiveData<TopicListResponse>()
    val defaultPublishInfo = MutableLiveData<DefaultPublishResponse>()

    /**
     * A success posts only true and a failure posts nothing here, so observers of uploadResult
     * never see false from this class. medias defaults to null and is passed through unchanged.
     */
    fun publish(topicID: String, content: String, medias: List<String>? = null) {
        val observer = object : TemplateObserver<Any>(this) {
            override fun onSuccess(data: Any?) {
                uploadResult.value = true
            }
        }
        HomeRepository.publishDynamic(observer,
                topicID,
                content,
                medias)
    }

    fun loadLabelList() {
        val observer = object : TemplateObserver<LabelListResponse>(this) {
            override fun onSuccess(data: LabelListResponse?) {
                labelList.value = data
            }
        }
        HomeRepository.getTopicLabelList(observer)
    }

    /**
     * labelID may be null and is handed to the repository as is, and paging arguments default to
     * null. This method and getConcernedTopicList both post to topicList, so whichever response
     * arrives last is the one observers see.
     */
    fun getTopicList(labelID: String?, pageIndex: String? = null,
                     pageSize: String? = null) {
        val observer = object : TemplateObserver<TopicListResponse>(this) {
            override fun onSuccess(data: TopicListResponse?) {
                topicList.value = data
            }
        }
        HomeRepository.getTopicListByLabel(labelID, observer, pageIndex,
                pageSize)
    }

    fun getConcernedTopicList(pageIndex: String? = null, pageSize: String? = null) {
        val observer = object : TemplateObserver<TopicListResponse>(this) {
            override fun onSuccess(data: TopicListResponse?) {
                topicList.value = data
            }
        }
        HomeRepository.getConcernedTopicList(observer, pageIndex, pageSize)
    }

    fun loadDefaultPublishInfo() {
        // Unlike the other calls here, this observer is built with two extra flags, whose effect
        // is defined inside TemplateObserver.
        HomeRepository.getDefaultPublishInfo(object : TemplateObserver<DefaultPublishResponse>(this, false, true) {
            override fun onSuccess(data: DefaultPublishResponse?) {
                defaultPublishInfo.value = data
            }})
    }
}
