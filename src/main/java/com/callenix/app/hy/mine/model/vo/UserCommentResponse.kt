/*
 * Describes one paged JSON response of comment entries for Gson to fill, with @SerializedName
 * binding each JSON key to its property so Kotlin names can differ from the wire names. Each entry
 * in data holds a reply record, a comment record, a message type and a user, and both records
 * point at the same Dynamic shape, which holds a Topic and a list of TournamentType. Every
 * constructor parameter has a default, so Kotlin emits a no-argument constructor that Gson can
 * call. Keys missing from the JSON keep their defaults, but keys sent as null still set the
 * property to null.
 */
package com.callenix.app.hy.mine.model.vo

import com.google.gson.annotations.SerializedName

/**
 * Paging counts are stored as sent; nothing here checks that data holds at most perPage items or
 * that curPage stays within totalPage.
 */
data class UserCommentResponse(
    @SerializedName("curPage")
    var curPage: Int? = 0,
    @SerializedName("data")
    var `data`: List<CommentData>? = listOf(),
    @SerializedName("per_page")
    var perPage: Int? = 0,
    @SerializedName("total")
    var total: Int? = 0,
    @SerializedName("totalPage")
    var totalPage: Int? = 0
) {
    /**
     * Both nested records are built by default even when the JSON carries only one of them, so a
     * missing record appears as an instance with zero ids and empty strings rather than as null.
     */
    data class CommentData(
        @SerializedName("dynamciCommentReplys")
        var dynamciCommentReplys: DynamciCommentReplys? = DynamciCommentReplys(),
        @SerializedName("dynamciComments")
        var dynamciComments: DynamciComments? = DynamciComments(),
        @SerializedName("message_type")
        var messageType: Int? = 0,
        @SerializedName("user")
        var user: User? = User()
    ) {
        /**
         * getToCommentName reuses User, so the target of a reply is read with the same avatar, id
         * and nickname fields as its author.
         */
        data class DynamciCommentReplys(
            @SerializedName("body")
            var body: String? = "",
            @SerializedName("created_at")
            var createdAt: String? = "",
            @SerializedName("dynamic")
            var dynamic: Dynamic? = Dynamic(),
            @SerializedName("dynamic_comment")
            var dynamicComment: DynamicComment? = DynamicComment(),
            @SerializedName("dynamic_comment_id")
            var dynamicCommentId: Int? = 0,
            @SerializedName("dynamic_id")
            var dynamicId: Int? = 0,
            @SerializedName("dynamic_reply_id_user_id")
            var dynamicReplyIdUserId: Int? = 0,
            @SerializedName("get_to_comment_name")
            var getToCommentName: User? = User(),
            @SerializedName("id")
            var id: Int? = 0,
            @SerializedName("is_dynamic_reply")
            var isDynamicReply: Int? = 0,
            @SerializedName("user_id")
            var userId: Int? = 0
        ) {
            /**
             * Holds the comment that a reply belongs to, together with that comment's own User.
             */
            data class DynamicComment(
                @SerializedName("body")
                var body: String? = "",
                @SerializedName("comment_reply_num")
                var commentReplyNum: Int? = 0,
                @SerializedName("id")
                var id: Int? = 0,
                @SerializedName("user")
                var user: User? = User(),
                @SerializedName("user_id")
                var userId: Int? = 0
            )
        }

        /**
         * Holds its text in comment, where DynamciCommentReplys uses body.
         */
        data class DynamciComments(
            @SerializedName("comment")
            var comment: String? = "",
            @SerializedName("created_at")
            var createdAt: String? = "",
            @SerializedName("dynamic")
            var dynamic: Dynamic? = Dynamic(),
            @SerializedName("dynamic_id")
            var dynamicId: Int? = 0,
            @SerializedName("id")
            var id: Int? = 0,
            @SerializedName("user_id")
            var userId: Int? = 0
        )

        /**
         * tournamentType defaults to null rather than to an empty list, so unlike data it needs a
         * null check when the key is absent.
         */
        data class Dynamic(
            @SerializedName("comment_num")
            var commentNum: Int? = 0,
            @SerializedName("content")
            var content: String? = "",
            @SerializedName("id")
            var id: Int? = 0,
            @SerializedName("praise_points")
            var praisePoints: Int? = 0,
            @SerializedName("share_number")
            var shareNumber: Int? = 0,
            @SerializedName("topic")
            var topic: Topic? = Topic(),
            @SerializedName("topic_id")
            var topicId: Int? = 0,
            @SerializedName("tournament_type")
            var tournamentType: List<TournamentType>? = null,
            @SerializedName("video_count")
            var videoCount: Int? = 0
        ) {
            data class Topic(
                @SerializedName("id")
                var id: Int? = 0,
                @SerializedName("topic_name")
                var topicName: String? = ""
            )

            /**
             * Carries its own topicId alongside the one on Dynamic, and nothing here keeps the two
             * equal.
             */
            data class TournamentType(
                @SerializedName("id")
                var id: Int? = 0,
                @SerializedName("topic_id")
                var topicId: Int? = 0,
                @SerializedName("tournament_type_name")
                var tournamentTypeName: String? = ""
            )
        }

        /**
         * Shared by CommentData, the reply target and DynamicComment; a missing avatar or nickname
         * becomes an empty string, not null.
         */
        data class User(
            @SerializedName("avatar")
            var avatar: String? = "",
            @SerializedName("id")
            var id: Int? = 0,
            @SerializedName("nickname")
            var nickname: String? = ""
        )
    }
}
