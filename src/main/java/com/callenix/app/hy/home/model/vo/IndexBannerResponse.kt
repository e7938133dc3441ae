/*
 * Maps a home index JSON response through Gson into nested data classes: one banner, plus one list
 * object holding a single dynamic post, a single game and a single topic. Every field is a
 * nullable String defaulting to empty, and every nested object defaults to a fresh instance.
 * Because every constructor parameter has a default, Kotlin emits a no-argument constructor that
 * Gson can call, so keys missing from the JSON keep these defaults, while an explicit JSON null
 * still sets the field to null.
 */
package com.callenix.app.hy.home.model.vo

import com.google.gson.annotations.SerializedName

/**
 * Readers should still null-check banner and list, since a JSON null replaces the default
 * instances.
 */
data class IndexBannerResponse(
        @SerializedName("banner")
        var banner: Banner? = Banner(),
        @SerializedName("list")
        var list: List? = List()
){
    /**
     * Fields such as bannerType and relationId are plain strings, so any branching on them or
     * lookup by them is left to callers.
     */
    data class Banner(
            @SerializedName("banner_image")
            var bannerImage: String? = "",
            @SerializedName("banner_title")
            var bannerTitle: String? = "",
            @SerializedName("banner_type")
            var bannerType: String? = "",
            @SerializedName("id")
            var id: String? = "",
            @SerializedName("relation_id")
            var relationId: String? = "",
            @SerializedName("relation_url")
            var relationUrl: String? = ""

    )
    /**
     * Inside IndexBannerResponse this nested class shadows the standard List type. The list field
     * is therefore one object with three members, not a collection, and a JSON array under the
     * list key would not fit this shape.
     */
    data class List(
            @SerializedName("dynamic")
            var dynamic: Dynamic? = Dynamic(),
            @SerializedName("game")
            var game: Game? = Game(),
            @SerializedName("topic")
            var topic: Topic? = Topic()
    ){
        /**
         * Counts such as commentCount and praisePoints, and flags such as isFollow and isTop,
         * arrive as strings, so callers must parse them, for example with toIntOrNull.
         */
        data class Dynamic(
                @SerializedName("admin_id")
                var adminId: String? = "",
                @SerializedName("comment_count")
                var commentCount: String? = "",
                @SerializedName("content")
                var content: String? = "",
                @SerializedName("created_at")
                var createdAt: String? = "",
                @SerializedName("id")
                var id: String? = "",
                @SerializedName("is_follow")
                var isFollow: String? = "",
                @SerializedName("is_top")
                var isTop: String? = "",
                @SerializedName("match_tournament_type_id")
                var matchTournamentTypeId: String? = "",
                @SerializedName("praise_points")
                var praisePoints: String? = "",
                @SerializedName("share_number")
                var shareNumber: String? = "",
                @SerializedName("status")
                var status: String? = "",
                @SerializedName("topic_id")
                var topicId: String? = "",
                @SerializedName("updated_at")
                var updatedAt: String? = "",
                @SerializedName("user_id")
                var userId: String? = "",
                @SerializedName("user_type")
                var userType: String? = "",
                @SerializedName("video_count")
                var videoCount: String? = ""
        )
        /**
         * The trial counters and isTrial are kept as strings, so numeric use needs parsing first.
         */
        data class Game(
                @SerializedName("created_at")
                var createdAt: String? = "",
                @SerializedName("game_icon")
                var gameIcon: String? = "",
                @SerializedName("game_name")
                var gameName: String? = "",
                @SerializedName("id")
                var id: String? = "",
                @SerializedName("introduce")
                var introduce: String? = "",
                @SerializedName("is_trial")
                var isTrial: String? = "",
                @SerializedName("package_name")
                var packageName: String? = "",
                @SerializedName("status")
                var status: String? = "",
                @SerializedName("trial_false_number")
                var trialFalseNumber: String? = "",
                @SerializedName("trial_true_number")
                var trialTrueNumber: String? = "",
                @SerializedName("updated_at")
                var updatedAt: String? = ""
        )
        /**
         * The matchTournamentTypeId field here is a plain string, so matching it against the one
         * in Dynamic means comparing strings.
         */
        data class Topic(
                @SerializedName("id")
                var id: String? = "",
                @SerializedName("img_url")
                var imgUrl: String? = "",
                @SerializedName("match_tournament_type_id")
                var matchTournamentTypeId: String? = "",
                @SerializedName("room_id")
                var roomId: String? = "",
                @SerializedName("topic_name")
                var topicName: String? = "",
                @SerializedName("topic_type")
                var topicType: String? = ""
        )
    }
}
