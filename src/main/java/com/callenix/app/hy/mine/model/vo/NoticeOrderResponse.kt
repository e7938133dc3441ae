package com.callenix.app.hy.mine.model.vo

/**
 * One page of order notices. Every field is nullable, so a missing key in the response leaves it
 * null. per_page is kept as a String.
 */
data class NoticeOrderResponse(
var curPage: Int?,
var data: List<NoticeOrderItemResponse>?,
var per_page: String?,
var total: Int?,
var totalPage: Int?
)

/**
 * One order notice. The is_read values are 1 for read and 0 for unread.
 */
data class NoticeOrderItemResponse (
    var id :Int?,
    var title:String?,                 //标题
    var content:String?,                 //内容
    var is_read: Int?,                     //1 已读 0 未读
    var send_type: Int?,
    var operator: String?,
    var pivot: Pivot?,
    var status :Int?,
    var send_time: String?
)

data class Pivot (
    var target_id :Int?,
    var user_id :Int?,
    var uniqid :String?

)
