/*
 * Holds a topic's id, name and type as nullable strings.
 */
package com.callenix.app.hy.home.model.vo

data class DefaultTopic(
    var id: String?,
    var topic_name: String?,
    var topic_type: String?
)
