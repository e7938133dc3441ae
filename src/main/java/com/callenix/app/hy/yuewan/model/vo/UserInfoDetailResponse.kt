/*
 * Maps a user profile payload onto Kotlin properties through Gson; each @SerializedName names the
 * snake_case JSON key for its field.
 */
package com.callenix.app.hy.yuewan.model.vo

import com.callenix.app.hy.misc.vo.Media
import com.callenix.app.hy.misc.vo.PubgGameData
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-argument constructor and Gson keeps these
 * defaults for keys missing from the JSON.
 */
data class UserInfoDetailResponse(
        @SerializedName("avatar")
        var avatar: String? = "",
        @SerializedName("fans_number")
        var fansNumber: Int? = 0,
        @SerializedName("follow_number")
        var followNumber: Int? = 0,
        @SerializedName("game_data")
        var gameData: PubgGameData? = null,
        @SerializedName("gender")
        var gender: Int? = 0,
        @SerializedName("id")
        var id: Int? = 0,
        @SerializedName("is_follow")
        var isFollow: Int? = 0,
        @SerializedName("media_data")
        var mediaData: List<Media>? = null,
        @SerializedName("nickname")
        var nickname: String? = "",
        @SerializedName("sign")
        var sign: String? = "",
        @SerializedName("user_dj_uid")
        var userDjUid: String? = ""
)
