/*
 * Shared string forms of true, false, one and zero; the private constructor blocks instances.
 */
package com.callenix.app.hy.misc

/**
 * 各种常用值常量
 */
class ValueConstant {

    companion object {
        const val TRUE = "true"
        const val FALSE = "false"

        const val ONE = "1"
        const val ZERO = "0"
    }

    private constructor()
}
