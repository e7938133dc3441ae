/*
 * Gson model for a comment's reply detail, with the parent comment under comment_info and a page
 * of DynamicCommentReply entries under list.
 */
package com.callenix.app.hy.home.model.vo

import com.google.gson.annotations.SerializedName

/**
 * 动态评论回复详情
 * */
data class DynamicReplyDetailResponse(
    @SerializedName("comment_info")
    var commentInfo: CommentInfo? = CommentInfo(),
    @SerializedName("list")
    var list: ReplyList? = ReplyList()
) {
    /**
     * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor,
     * and Gson keeps these defaults for keys missing from the JSON. An explicit JSON null still
     * overwrites them with null. The isPraise key is camelCase, unlike its snake_case siblings.
     */
    data class CommentInfo(
        @SerializedName("avatar")
        var avatar: String? = "",
        @SerializedName("body")
        var body: String? = "",
        @SerializedName("created_at")
        var createdAt: String? = "",
        @SerializedName("gender")
        var gender: String? = "",
        @SerializedName("is_follow_user")
        var isFollowUser: Boolean? = false,
        @SerializedName("isPraise")
        var isPraise: Boolean? = false,
        @SerializedName("nickname")
        var nickname: String? = "",
        @SerializedName("praise_points")
        var praisePoints: Int? = 0,
        @SerializedName("reply_number")
        var replyNumber: Int? = 0
    )

    /**
     * Paging fields here are Ints, whereas DynamicList carries the same kind of values as strings.
     */
    data class ReplyList(
        @SerializedName("curPage")
        var curPage: Int? = 0,
        @SerializedName("data")
        var data: List<DynamicCommentReply>? = listOf(),
        @SerializedName("per_page")
        var perPage: Int? = 0,
        @SerializedName("total")
        var total: Int? = 0,
        @SerializedName("totalPage")
        var totalPage: Int? = 0
    )
}
