/*
 * Generic event: an eventCode plus optional int, double or string data.
 */
package com.callenix.app.libbase.misc

data class EventBusMessage(
    val eventCode: Int,
    val dataInt: Int? = null,
    val dataDouble: Double? = null,
    val dataStr: String? = null
)
