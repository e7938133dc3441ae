/*
 * Holds a post list entry built on BaseMultiTypeItem, filled by Gson from the JSON key named in
 * each SerializedName. Every property starts as null, so a missing key leaves it null.
 */
package com.callenix.app.hy.home.model.vo

import com.google.gson.annotations.SerializedName

// 帖子
class PostItem : BaseMultiTypeItem() {
    @SerializedName("avatar")
    var avatar: String ?= null
    @SerializedName("nickname")
    var nickname: String ?= null
    @SerializedName("images")
    var imageList: List<String> ?= null
    @SerializedName("detailUrl")
    var detailUrl: String ?= null
    @SerializedName("content")
    var contentText: String ?= null
    /**
     * The comment, share and dz counts arrive as strings, not numbers.
     */
    @SerializedName("comment")
    var commentCount: String? ?= null
    @SerializedName("shared")
    var sharedCount: String? ?= null
    @SerializedName("dz")
    var dzCount: String? ?= null
    @SerializedName("tag")
    var tag: String? ?= null
}
