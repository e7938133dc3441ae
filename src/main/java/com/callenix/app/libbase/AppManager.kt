/*
 * Keeps app-wide state in a singleton: a one-shot logout flag, a saved agreement flag, and a map
 * of navigation switches that the display checks read. Only firstOpenShowAgreement survives a
 * restart, through SPUtil; everything else lives in memory.
 */
package com.callenix.app.libbase

import android.text.TextUtils
import com.callenix.app.libbase.util.SPUtil

object AppManager {

    private var logoutMsg = false

    var hasNewVersion = false

    @JvmStatic
    fun readLogoutMsg(): Boolean {
        // Read-and-clear: returns true once after writeLogoutMsg, then false until it is written
        // again.
        return if (logoutMsg) {
            logoutMsg = false
            true
        } else {
            false
        }
    }


    @JvmStatic
    fun writeLogoutMsg() {
        logoutMsg = true
    }


    var defaultTabIdx = 0


    private const val FIRST_OPEN_SHOW_AGREEMENT = "firstOpenShowAgreement"


    var channel: String? = null


    var firstOpenShowAgreement: Boolean
        get() = load(FIRST_OPEN_SHOW_AGREEMENT, true)
        set(value) {
            save(FIRST_OPEN_SHOW_AGREEMENT, value)
        }

    private fun save(key: String, value: Boolean) {
        SPUtil.saveValue(key, value)
    }

    private fun load(key: String, defValue: Boolean): Boolean {
        return SPUtil.getBoolean(key, defValue)
    }

    private var map = HashMap<String, String?>()

    fun putNavData(key: String, value: String?) {
        map.put(key, value)
    }

    fun hasNavData(): Boolean {
        return map.isNotEmpty()
    }

    val navMap: HashMap<String, String?>
        get() {
            return map
        }

    fun displaySquare(): Boolean {
        // Shown by default: true for "1" or an absent key, false for any other value.
        return "1" == map["square"] || map["square"] == null
    }

    fun displayZHW(): Boolean {
        return "1" == map["zhw"]
    }

    fun displayCloudGame(): Boolean {
        return "1" == map["cloud_game"]
    }

    //是否展示陪玩
    fun displayPeiWan(): Boolean {
        return "1" == map["dj_play"]
    }

    fun hasPeiWan(): Boolean {
        // Unlike displayPeiWan, this is true for any non-empty value, not only "1".
        return !TextUtils.isEmpty(map["dj_play"])
    }
}
