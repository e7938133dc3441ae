/*
 * Has the same fields and types as Notification but is a separate data class, so its generated
 * equals never matches a Notification.
 */
package com.callenix.app.hy.mine.model.vo

data class NotificationX (
    var content: String?,
    var id: Int?,
    var operator: String?,
    var send_type: Int?,
    var title: String?



)
