/*
 * Callback contract for objects that handle a received EventBusMessage.
 */
package com.callenix.app.libbase.misc

interface MessageBusListener {
    fun onReceiveMessage(message: EventBusMessage)
}
