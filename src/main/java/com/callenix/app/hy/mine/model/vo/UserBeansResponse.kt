/*
 * Holds one page of bean records mapped from JSON by Gson, where each SerializedName ties a JSON
 * key to a field. Every field is nullable even though it has a default. The nested item type gives
 * the amount as a string and the operation as an integer code.
 */
package com.callenix.app.hy.mine.model.vo

import com.google.gson.annotations.SerializedName

/**
 * The paging fields sit beside the record list, and their JSON keys mix styles: per_page is snake
 * case while curPage and totalPage are camel case.
 */
data class UserBeansResponse(
        /** 当前页 */
        @SerializedName("curPage")
        var curPage: Int? = 0,
        /** 鼓豆记录表 */
        @SerializedName("data")
        var data: List<BeanItem>? = emptyList(),
        /** 每页数量 */
        @SerializedName("per_page")
        var perPage: Int? = 0,
        /** 总数量 */
        @SerializedName("total")
        var total: Int? = 0,
        /** 总页数 */
        @SerializedName("totalPage")
        var totalPage: Int? = 0
) {
    /**
     * 鼓豆实体类
     */
    data class BeanItem(
            /** 创建时间 */
            @SerializedName("created_at")
            var createdAt: String? = "",
            /** 鼓豆数量 */
            @SerializedName("number")
            var number: String? = "",
            /** 鼓豆备注 */
            @SerializedName("remark")
            var remark: String? = "",
            /** 相关订单号 */
            @SerializedName("sign")
            var sign: String? = "",
            /** 操作代码 */
            @SerializedName("type")
            var type: Int? = 0,
            /** 用户 id */
            @SerializedName("user_id")
            var userId: Int? = 0,
            /** 操作人 id */
            @SerializedName("zhw_id")
            var zhwId: Int? = 0
    )
}
