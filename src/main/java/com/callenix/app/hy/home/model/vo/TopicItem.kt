/*
 * Plain nullable data holder for one topic entry, with no parceling or validation.
 */
package com.callenix.app.hy.home.model.vo

data class TopicItem(
        var id:String?,
        var topic_name:String?,
        var navigation_id:String?,
        var img_url:String?,
        var topic_number:String?,
        var pivot: Pivot?
)
