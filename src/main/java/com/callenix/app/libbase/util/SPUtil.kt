/*
 * Puts typed storage behind a single saveValue, which picks the typed put from the value's runtime
 * type.
 */
package com.callenix.app.libbase.util

import com.blankj.utilcode.util.SPUtils

/** The app's default preferences, through utilcode's SPUtils. */
object SPUtil {

    @JvmStatic
    fun saveValue(key: String, value: Any?) {
        val sp = SPUtils.getInstance()
        // Other types, such as Double or String, are stored as their toString text, so read them
        // back with getString.
        when (value) {
            is Boolean -> sp.put(key, value)
            is Int -> sp.put(key, value)
            is Long -> sp.put(key, value)
            is Float -> sp.put(key, value)
            else -> sp.put(key, value?.toString())
        }
    }

    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, defValue: Boolean = false): Boolean = SPUtils.getInstance().getBoolean(key, defValue)

    @JvmStatic
    fun getString(key: String): String = SPUtils.getInstance().getString(key, "")

    @JvmStatic
    fun remove(key: String) = SPUtils.getInstance().remove(key)
}
