/*
 * One system notice entry: title, content, operator, status, send_type and send_time, all
 * nullable.
 */
package com.callenix.app.hy.mine.model.vo

data class NoticeSystemItemResponse (
    var content :String?,
    var id :Int?,
    var operator :String?,
    var pivot: Pivot?,
    var send_type :Int?,
    var status :Int?,
    var title :String?,
    var send_time :String?


)
