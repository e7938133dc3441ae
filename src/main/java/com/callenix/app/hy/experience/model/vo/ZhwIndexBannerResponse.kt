/*
 * Gson model for a list of banners, each with an image, a title, an integer type code and a
 * related id and URL.
 */
package com.callenix.app.hy.experience.model.vo

import com.google.gson.annotations.SerializedName

/**
 * 折扣玩
 */
data class ZhwIndexBannerResponse(
    @SerializedName("list")
    var list: List<BannerItem>? = listOf()

){
    /**
     * Unlike the string-only game models, the type and id fields here are Int and default to 0.
     */
    data class BannerItem(
        @SerializedName("banner_image")
        var bannerImage: String? = "",
        @SerializedName("banner_title")
        var bannerTitle: String? = "",
        @SerializedName("banner_type")
        var bannerType: Int? = 0,
        @SerializedName("id")
        var id: Int? = 0,
        @SerializedName("relation_id")
        var relationId: Int? = 0,
        @SerializedName("relation_url")
        var relationUrl: String? = ""
    ){
        /**
         * These are the known bannerType values; the default 0 matches neither, so such a banner
         * falls outside both cases.
         */
        companion object{
            const val BANNER_TYPE_LINK = 1
            const val BANNER_TYPE_GAME = 2
        }
    }
}
