/*
 * Holds one notice item with its ids, an integer read status and two timestamp strings, every
 * field nullable and mutable.
 */
package com.callenix.app.hy.mine.model.vo

data class NoticeZHWItemResponse (

    var created_at: String?,
    var id: Int?,
    var notification_id: Int?,
    var read_status: Int?,
    var relation_id: Int?,
    var updated_at: String?,
    var user_id: Int?



)
