/*
 * Holds shared constants: a login request code and a broadcast action name.
 */
package com.callenix.app.libbase

class AppConstant private constructor() {

    companion object {

        const val REQUEST_CODE_LOGIN = 0x1001

        //异地登录的广播
        const val ACTION_LOGIN_ANYWHERE_ELSE = "login_anywhere_else"
    }
}
