/*
 * Holds one app-wide mutable flag in a singleton object.
 */
package com.callenix.app

object GlobalManager {
    /**
     * Starts false until some caller assigns it.
     */
    var hasNewVersion = false
}
