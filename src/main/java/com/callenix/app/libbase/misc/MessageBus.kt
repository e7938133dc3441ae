/*
 * Wraps the default greenrobot EventBus in static calls, so Java and Kotlin callers share one bus.
 * register and unRegister check isRegistered first, so calling either twice does nothing extra.
 */
package com.callenix.app.libbase.misc

import org.greenrobot.eventbus.EventBus

class MessageBus private constructor() {

    companion object {

        @JvmStatic
        fun isRegistered(subscriber: Any): Boolean {
            return EventBus.getDefault().isRegistered(subscriber)
        }

        /**
         * Typed overload; an EventBusMessage argument resolves here rather than to post(Any?).
         */
        @JvmStatic
        fun post(message: EventBusMessage) {
            EventBus.getDefault().post(message)
        }

        @JvmStatic
        fun post(event: Any?) {
            EventBus.getDefault().post(event)
        }

        /**
         * The bus keeps sticky events and delivers them to subscribers that register later, until
         * removeStickyEvent is called.
         */
        @JvmStatic
        fun postSticky(message: EventBusMessage) {
            EventBus.getDefault().postSticky(message)
        }

        @JvmStatic
        fun postSticky(event: Any?) {
            EventBus.getDefault().postSticky(event)
        }

        @JvmStatic
        fun register(subscriber: Any) {
            EventBus.getDefault().run {
                if (!isRegistered(subscriber)) {
                    register(subscriber)
                }
            }
        }

        @JvmStatic
        fun removeStickyEvent(event: Any?) {
            EventBus.getDefault().removeStickyEvent(event)
        }

        @JvmStatic
        fun unRegister(subscriber: Any) {
            EventBus.getDefault().run {
                if (isRegistered(subscriber)) {
                    unregister(subscriber)
                }
            }
        }
    }
}
