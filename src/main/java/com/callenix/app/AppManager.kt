/*
 * Keeps app-wide flags: an in-memory map of string switches, a new-version flag, and a first-open
 * agreement flag stored in shared preferences on every read and write.
 */
package com.callenix.app

import com.callenix.app.hy.experience.model.vo.CloudNavItem
import com.callenix.app.libbase.util.AppUtil
import com.callenix.peiwan.util.SharedPreferencesUtils

/**
 * 管理类
 */
object AppManager {
    var map = hashMapOf<String, String>()

    var hasNewVersion = false

    /**
     * 显示广场
     */
    fun displaySquare(): Boolean {
        // Only the value "1" counts; a missing key reads as null, giving false.
        return map[CloudNavItem.SQUARE] == "1"
    }

    private fun save(key: String,value: Boolean){
        SharedPreferencesUtils.getInstance(AppUtil.applicationContext).put(key,value)
    }

    private fun load(key: String,defValue:Boolean): Boolean{
        return SharedPreferencesUtils.getInstance(AppUtil.applicationContext).get(key,defValue)
    }

    private const val FIRST_OPEN_SHOW_AGREEMENT: String = "firstOpenShowAgreement"
    var firstOpenShowAgreement:Boolean
    get() {
        // Reads true until something has been saved.
        return load(FIRST_OPEN_SHOW_AGREEMENT,true)
    }
    set(value){
        save(FIRST_OPEN_SHOW_AGREEMENT,value)
    }
}
