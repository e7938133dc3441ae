/*
 * Defines the string keys for the nickname and signature profile fields.
 */
package com.callenix.app.hy.mine.editprofile

object EditProfileConstant {
    const val NICKNAME = "nickname" //昵称
    const val SIGNATURE = "signature" //签名
}
