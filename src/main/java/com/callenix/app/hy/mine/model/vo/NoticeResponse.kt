/*
 * Holds a notice summary: order, system and zhw_order item lists, each paired with a separate
 * count, plus follow_count and the latest fan.
 */
package com.callenix.app.hy.mine.model.vo

data class NoticeResponse(
    var order: List<NoticeOrderItemResponse>?,
    var order_count: Int?,
    var system: List<NoticeSystemItemResponse>?,
    var last_fans_info:LastFansInfo?,
    var zhw_order: List<NoticeZHWItemResponse>?,
    var system_count: Int?,
    var follow_count: Int?,
    var zhw_order_count: Int?

) {
    /**
     * Nested type for last_fans_info; any field may be null.
     */
    data class LastFansInfo (
        var id :Int?,
        var nickname :String?,
        var follow_time :String?                       //时间
    )


}
