/*
 * Gson maps a paged list of follow notifications onto these nested data classes: the wrapper
 * carries paging counts and follow records, each nesting the fan user's avatar, id and nickname.
 * Every property has a default, so absent keys keep it, yet an explicit JSON null still yields
 * null.
 */
package com.callenix.app.hy.mine.model.vo

import com.google.gson.annotations.SerializedName

/**
 * SerializedName ties snake_case keys like per_page to camelCase properties; the other keys
 * already match their property names.
 */
data class NoticeFollowResponse(
    @SerializedName("curPage")
    var curPage: Int? = 0,
    @SerializedName("data")
    var `data`: List<FollowItem>? = listOf(),
    @SerializedName("per_page")
    var perPage: Int? = 0,
    @SerializedName("total")
    var total: Int? = 0,
    @SerializedName("totalPage")
    var totalPage: Int? = 0
) {
    /**
     * Flags such as isFriend and readStatus stay raw Int codes, not booleans.
     */
    data class FollowItem(
        @SerializedName("created_at")
        var createdAt: String? = "",
        @SerializedName("dj_user_id")
        var djUserId: Int? = 0,
        @SerializedName("fans_user")
        var fansUser: FansUser? = FansUser(),
        @SerializedName("follow_id")
        var followId: Int? = 0,
        @SerializedName("follow_source")
        var followSource: Int? = 0,
        @SerializedName("follow_user_type")
        var followUserType: Int? = 0,
        @SerializedName("id")
        var id: Int? = 0,
        @SerializedName("identify")
        var identify: String? = "",
        @SerializedName("is_friend")
        var isFriend: Int? = 0,
        @SerializedName("read_status")
        var readStatus: Int? = 0,
        @SerializedName("relation_id")
        var relationId: String? = "",
        @SerializedName("updated_at")
        var updatedAt: String? = "",
        @SerializedName("user_id")
        var userId: Int? = 0,
        @SerializedName("user_type")
        var userType: Int? = 0
    ) {
        data class FansUser(
            @SerializedName("avatar")
            var avatar: String? = "",
            @SerializedName("id")
            var id: Int? = 0,
            @SerializedName("nickname")
            var nickname: String? = ""
        )
    }
}
