/*
 * Wraps a TopicList in a single list field that is not nullable.
 */
package com.callenix.app.hy.home.model.vo

data class TopicListResponse(
        val list: TopicList
)
