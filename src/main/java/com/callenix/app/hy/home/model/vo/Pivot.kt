package com.callenix.app.hy.home.model.vo

/**
 * 标签与话题的关联
 */
data class Pivot(
    var label_id: String?,
    var topic_id: String?
)
