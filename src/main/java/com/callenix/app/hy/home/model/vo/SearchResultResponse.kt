package com.callenix.app.hy.home.model.vo

/**
 * 搜索结果
 */
data class SearchResultResponse(
    var dynamic_list: DynamicList,
    var topic_list: TopicResultList
)
