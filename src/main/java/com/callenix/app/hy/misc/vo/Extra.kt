/*
 * Holds a user's and a followed user's uid, avatar and nickname as nullable strings.
 */
package com.callenix.app.hy.misc.vo

data class Extra(
    var user_dj_uid: String?,
    var follow_user_dj_uid: String?,
    var user_avatar: String?,
    var follow_user_avatar: String?,
    var user_dj_nickname: String?,
    var follow_user_dj_nickname: String?
)
