/*
 * Describes one JSON record for Gson, which fills each field from the key named in its
 * SerializedName annotation. The outer class holds the record's own values. It holds a list of
 * Detail media entries and one nested User. Every parameter has a default, so Kotlin also
 * generates a no-argument constructor. Through that constructor, keys missing from the JSON keep
 * their defaults, while an explicit JSON null still sets the field to null.
 */
package com.callenix.app.hy.home.model.vo

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable vars, so callers must null-check even defaulted fields. isFollow and
 * isTop are plain Ints rather than Booleans. user defaults to an empty User, not null, when the
 * key is absent.
 */
data class DynamicWithResponse(
    @SerializedName("admin_id")
    var adminId: String? = "",
    @SerializedName("comment_count")
    var commentCount: Int? = 0,
    @SerializedName("content")
    var content: String? = "",
    @SerializedName("cover_img")
    var coverImg: String? = "",
    @SerializedName("created_at")
    var createdAt: String? = "",
    @SerializedName("created_to_word")
    var createdToWord: String? = "",
    @SerializedName("detail")
    var detail: List<Detail>? = listOf(),
    @SerializedName("id")
    var id: Int? = 0,
    @SerializedName("is_follow")
    var isFollow: Int? = 0,
    @SerializedName("is_top")
    var isTop: Int? = 0,
    @SerializedName("match_tournament_type_id")
    var matchTournamentTypeId: String? = "",
    @SerializedName("praise_points")
    var praisePoints: Int? = 0,
    @SerializedName("share_number")
    var shareNumber: Int? = 0,
    @SerializedName("status")
    var status: String? = "",
    @SerializedName("topic_id")
    var topicId: Int? = 0,
    @SerializedName("updated_at")
    var updatedAt: String? = "",
    @SerializedName("user")
    var user: User? =User(),
    @SerializedName("user_id")
    var userId: Int? = 0,
    @SerializedName("user_type")
    var userType: String? = "",
    @SerializedName("video_count")
    var videoCount: Int? = 0
) {
    /**
     * Detail is one entry of the detail array. dynamicId is a separate field from id, and
     * mediaType is kept as a raw String, so any check against it is a string comparison.
     */
    data class Detail(
        @SerializedName("cover_img_url")
        var coverImgUrl: String? = "",
        @SerializedName("dynamic_id")
        var dynamicId: Int? = 0,
        @SerializedName("id")
        var id: Int? = 0,
        @SerializedName("media_type")
        var mediaType: String? = "",
        @SerializedName("media_url")
        var mediaUrl: String? = ""

    )

    /**
     * User's status is a Boolean, unlike the outer status String, so the JSON must send true or
     * false there. The same key under the outer record is read as text.
     */
    data class User(
        @SerializedName("avatar")
        var avatar: String? = "",
        @SerializedName("channel_number")
        var channelNumber: String? = "",
        @SerializedName("created_at")
        var createdAt: String? = "",
        @SerializedName("deleted_at")
        var deletedAt: String? = "",
        @SerializedName("dj_identify")
        var djIdentify: String? = "",
        @SerializedName("email")
        var email: String? = "",

        @SerializedName("gender")
        var gender: Int? = 0,
        @SerializedName("id")
        var id: Int? = 0,
        @SerializedName("invite_code")
        var inviteCode: String? = "",

        @SerializedName("nickname")
        var nickname: String? = "",
        @SerializedName("phone")
        var phone: String? = "",
        @SerializedName("qq_unionid")
        var qqUnionid: String? = "",
        @SerializedName("register_ip")
        var registerIp: String? = "",
        @SerializedName("register_source")
        var registerSource: Int? = 0,
        @SerializedName("salt")
        var salt: String? = "",
        @SerializedName("sign")
        var sign: String? = "",
        @SerializedName("status")
        var status: Boolean? = false,
        @SerializedName("updated_at")
        var updatedAt: String? = "",
        @SerializedName("user_type")
        var userType: Int? = 0,
        @SerializedName("weixin_unionid")
        var weixinUnionid: String? = "",
        @SerializedName("zhw_id")
        var zhwId: Int? = 0,
        @SerializedName("zhw_login_data")
        var zhwLoginData: String? = "",
        @SerializedName("zhw_username")
        var zhwUsername: String? = ""
    )
}
