/*
 * Holds a notification's id, title, content, operator and integer send type, all nullable.
 */
package com.callenix.app.hy.mine.model.vo

data class Notification (
    var content: String?,
    var id: Int?,
    var operator: String?,
    var send_type: Int?,
    var title: String?


)
