package com.callenix.app.hy.home.model.vo

import com.google.gson.annotations.SerializedName

/**
 * 动态详情：动态本身及其评论分页
 */
data class DynamicDetailResponse(
    @SerializedName("dynamic_detail")
    var dynamicDetail: DynamicItem? = null,
    @SerializedName("comment_list")
    var commentList: CommentList? = CommentList()
) {
    /**
     * One page of comments; total counts every comment of the dynamic.
     */
    data class CommentList(
        @SerializedName("data")
        var data: List<DynamicComment?>? = listOf(),
        @SerializedName("total")
        var total: Int? = 0
    )
}
