/*
 * Holds a nullable status string and a message string.
 */
package com.callenix.app.hy.mine.wallet.model.vo

data class AntiIndulge(
    var status: String?,
    var message: String?
)
