/*
 * Models a JSON response that Gson maps by the serialized names: a list of banners and a list of
 * game groups, each group holding its own list of games. Each field is nullable, so a JSON null
 * replaces its default, and callers must still check for null.
 */
package com.callenix.app.hy.experience.model.vo

import com.google.gson.annotations.SerializedName

data class CloudIndexResponse(
    @SerializedName("banner")
    var banner: List<Banner>? = emptyList(),
    @SerializedName("game")
    var game: List<GameGroup>? = emptyList(),
) {
    data class Banner(
        @SerializedName("banner_image")
        var bannerImage: String? = "",
        @SerializedName("banner_title")
        var bannerTitle: String? = "",
        @SerializedName("banner_type")
        var bannerType: Int? = 0, // 1 链接 2游戏
        @SerializedName("id")
        var id: Int? = 0,
        @SerializedName("relation_id")
        var relationId: Int? = 0,
        @SerializedName("relation_url")
        var relationUrl: String? = ""
    ) {
        /**
         * Named values for bannerType, so callers can compare against these constants instead of
         * bare numbers.
         */
        companion object {
            const val BANNER_TYPE_LINK = 1 // 链接
            const val BANNER_TYPE_GAME = 2 // 游戏
        }
    }

    /**
     * One module of the index, with a name and icon shown over its games; listType arrives as a
     * raw integer.
     */
    data class GameGroup(
        @SerializedName("game")
        var game: List<Game>? = emptyList(),
        @SerializedName("id")
        var id: Int? = 0,
        @SerializedName("list_type")
        var listType: Int? = 0,
        @SerializedName("module_icon")
        var moduleIcon: String? = "",
        @SerializedName("module_name")
        var moduleName: String? = ""
    ) {
        /**
         * A single game entry; isTrial and trialNumber arrive as integers rather than booleans, so
         * callers compare them numerically.
         */
        data class Game(
            @SerializedName("game_icon")
            var gameIcon: String? = "",
            @SerializedName("game_name")
            var gameName: String? = "",
            @SerializedName("id")
            var id: Int? = 0,
            @SerializedName("is_trial")
            var isTrial: Int? = 0,
            @SerializedName("trial_number")
            var trialNumber: Int? = 0
        )
    }
}
