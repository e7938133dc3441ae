/*
 * Pairs a notification id with a user id and two timestamp strings.
 */
package com.callenix.app.hy.mine.model.vo

data class Pivot(
    var created_at: String?,
    var notification_id: Int?,
    var updated_at: String?,
    var user_id: Int?
)
