/*
 * Holds one order notification; with no SerializedName, property names like created_at must match
 * the JSON keys exactly.
 */
package com.callenix.app.hy.mine.model.vo

data class NoticeOrderItemResponse(
    var created_at: String?,
    var id: Int?,
    var notification: NotificationX?,
    var notification_id: Int?,
    var order_detail: OrderDetailX?,
    var read_status: Int?,
    var relation_id: Int?,
    var updated_at: String?,
    var user_id: Int?
)
