package com.callenix.app.hy.home.model.vo

/**
 * One page of topic search results; paging values stay strings as received.
 */
data class TopicResultList(
        var data: MutableList<TopicResultItem>?,
        var totalPage: String?
)
