/*
 * Immutable message holding a single Boolean flag, toZhw, compared by value.
 */
package com.callenix.app.hy.misc.eventbus

data class NavigateExpMessage(val toZhw: Boolean)
