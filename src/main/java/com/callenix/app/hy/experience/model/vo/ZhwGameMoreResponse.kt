/*
 * Gson model for a response with two lists of game entries, one under "hot" and one under "list".
 * Each field is nullable with an empty default, so callers must still handle null.
 */
package com.callenix.app.hy.experience.model.vo

import com.google.gson.annotations.SerializedName

/**
 * 折扣玩
 */
data class ZhwGameMoreResponse(
    @SerializedName("hot")
    var hot: List<GameData>? = listOf(),
    @SerializedName("list")
    var list: List<GameData>? = listOf()
){
    /**
     * A single game entry. Each field, including id, is typed as String, so any numeric value must
     * be parsed by the caller.
     */
    data class GameData(
        @SerializedName("app_logo")
        var appLogo: String? = "",
        @SerializedName("category_id")
        var categoryId: String? = "",
        @SerializedName("free_taste")
        var freeTaste: String? = "",
        @SerializedName("id")
        var id: String? = "",
        @SerializedName("ind")
        var ind: String? = "",
        @SerializedName("subhead")
        var subhead: String? = "",
        @SerializedName("title")
        var title: String? = ""
    )
}
