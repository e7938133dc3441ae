package com.callenix.app.hy.home.model.vo

/**
 * Answer of the topic search: one page of topics.
 */
data class TopicSearchResultResponse(
        val list: TopicResultList?
)
