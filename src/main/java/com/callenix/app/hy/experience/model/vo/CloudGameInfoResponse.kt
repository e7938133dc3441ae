/*
 * Holds the game details that getCloudGameInfo returns inside BaseResponse. Gson maps each
 * snake_case JSON key to a property through SerializedName. Nested Media entries carry the game's
 * media records.
 */
package com.callenix.app.hy.experience.model.vo

import com.google.gson.annotations.SerializedName

data class CloudGameInfoResponse(
    @SerializedName("game_icon")
    var gameIcon: String = "",
    @SerializedName("game_name")
    var gameName: String = "",
    @SerializedName("id")
    var id: Int?=0,
    @SerializedName("introduce")
    var introduce: String = "",
    @SerializedName("is_trial")
    var isTrial: Int?=0,
    @SerializedName("media")
    var media: List<Media> =emptyList(),
    @SerializedName("status")
    var status: Int?=0,
    @SerializedName("tag_list")
    var tagList: List<String> = emptyList(),
    @SerializedName("trial_number")
    var trialNumber: Int?=0
) {
    /**
     * One entry of the media list, linked back to its game through gameId.
     */
    data class Media(
        @SerializedName("game_id")
        var gameId: Int?=0,
        @SerializedName("id")
        var id: Int?=0,
        @SerializedName("media_type")
        var mediaType: Int?=0,
        @SerializedName("media_url")
        var mediaUrl: String = ""
    )
}
