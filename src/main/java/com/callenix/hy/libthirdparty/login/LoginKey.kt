/*
 * Holds constant string keys for account data fields; the private constructor blocks
 * instantiation.
 */
package com.callenix.hy.libthirdparty.login

class LoginKey private constructor() {

    companion object {
        //关于账号信息的数据key
        const val GENDER = "gender"
        const val ICON_URL = "iconurl"
        const val NICK_NAME = "name"
        const val UID = "uid"
    }

}
