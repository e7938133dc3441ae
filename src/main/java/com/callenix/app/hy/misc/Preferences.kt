/*
 * appStarted reads "app_started" once, when the companion loads; saveAppStarted writes the stored
 * flag but leaves appStarted unchanged.
 */
package com.callenix.app.hy.misc

import com.callenix.app.libbase.util.SPUtil

class Preferences {

    companion object {

        @JvmStatic
        var appStarted = SPUtil.getBoolean("app_started")

        @JvmStatic
        fun saveAppStarted() {
            SPUtil.saveValue("app_started", true)
        }
    }
}
