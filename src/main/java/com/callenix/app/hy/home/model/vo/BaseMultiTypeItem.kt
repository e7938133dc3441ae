/*
 * Base of list items whose type field, 0 by default, chooses the layout.
 */
package com.callenix.app.hy.home.model.vo

/**
 * Base of list items shown in several layouts; type picks the layout.
 */
open class BaseMultiTypeItem {
    var type: Int = 0
}
