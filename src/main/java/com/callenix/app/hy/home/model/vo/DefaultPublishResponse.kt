/*
 * Wraps one nullable DefaultTopic, so callers must handle a missing default_topic.
 */
package com.callenix.app.hy.home.model.vo

data class DefaultPublishResponse(
    var default_topic: DefaultTopic?
)
