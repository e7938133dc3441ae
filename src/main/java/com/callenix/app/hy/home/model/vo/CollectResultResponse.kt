/*
 * Carries an is_follow flag and a message; either may be null.
 */
package com.callenix.app.hy.home.model.vo

data class CollectResultResponse(
    var is_follow: Boolean?,
    var message: String?
)
