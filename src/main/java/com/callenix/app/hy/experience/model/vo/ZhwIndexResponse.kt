/*
 * Gson model for an index response with three category lists, cate1 to cate3, all using the same
 * Cate item type.
 */
package com.callenix.app.hy.experience.model.vo

import com.google.gson.annotations.SerializedName

/**
 * 折扣玩
 */
data class ZhwIndexResponse(
    @SerializedName("cate1")
    var cate1: List<Cate>? = listOf(),
    @SerializedName("cate2")
    var cate2: List<Cate>? = listOf(),
    @SerializedName("cate3")
    var cate3: List<Cate>? = listOf()
){
    /**
     * The JSON keys categoryid and imgurl have no underscores, and Gson binds them only through
     * these exact SerializedName strings.
     */
    data class Cate(
        @SerializedName("categoryid")
        var categoryid: String? = "",
        @SerializedName("id")
        var id: String? = "",
        @SerializedName("imgurl")
        var imgurl: String? = "",
        @SerializedName("title")
        var title: String? = ""
    )
}
