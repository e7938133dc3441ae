package com.callenix.app.hy.home.model.vo

/**
 * One topic found by a search, with the tournament its area belongs to.
 */
data class TopicResultItem(
        var id: String?,
        var topic_name: String?,
        var tournament_id: String?
)
