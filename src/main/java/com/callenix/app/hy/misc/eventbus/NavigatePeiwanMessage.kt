/*
 * Declares a class with no fields or body, so an instance carries no data and receivers can tell
 * it apart only by its type.
 */
package com.callenix.app.hy.misc.eventbus

class NavigatePeiwanMessage
