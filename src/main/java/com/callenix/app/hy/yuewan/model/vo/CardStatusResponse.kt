/*
 * Wraps a nullable status string and reports whether it equals "1".
 */
package com.callenix.app.hy.yuewan.model.vo

import android.text.TextUtils

data class CardStatusResponse(var status: String?) {

    fun isSet(): Boolean {
        // A null status compares unequal, so isSet returns false.
        return TextUtils.equals(status, "1")
    }
}
