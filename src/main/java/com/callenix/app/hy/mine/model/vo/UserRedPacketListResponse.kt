/*
 * Gson model of the red packet record answer: one of two paged lists, each with curPage, totalPage
 * and its own row type. Every property has a default, so Kotlin gives each class a no-argument
 * constructor, and a key missing from the JSON keeps its default while an explicit JSON null still
 * sets null.
 */
package com.callenix.app.hy.mine.model.vo

import com.google.gson.annotations.SerializedName

/**
 * 红包记录：list_type 1 为获得的红包（award_red_packet），2 为使用的红包（cost_red_packet），
 * 只有所请求的那一类有值。
 */
data class UserRedPacketListResponse(
        @SerializedName("award_red_packet")
        var awardRedPacket: AwardRedPacketList? = null,
        @SerializedName("cost_red_packet")
        var costRedPacket: CostRedPacketList? = null
) {
    /**
     * curPage and totalPage are nullable despite their 0 defaults, so a reader handles null as
     * well as 0.
     */
    data class AwardRedPacketList(
            @SerializedName("curPage")
            var curPage: Int? = 0,
            @SerializedName("totalPage")
            var totalPage: Int? = 0,
            @SerializedName("data")
            var data: List<AwardRedPacket>? = emptyList()
    ) {
        /**
         * 获得的红包：金额、来源类型、获得时间和失效时间
         */
        data class AwardRedPacket(
                @SerializedName("amount")
                var amount: String? = "",
                @SerializedName("type_detail")
                var typeDetail: TypeDetail? = null,
                @SerializedName("created_at")
                var createdAt: String? = "",
                @SerializedName("deadline")
                var deadline: String? = ""
        )

        /**
         * Only name is read from the nested type_detail object.
         */
        data class TypeDetail(
                @SerializedName("name")
                var name: String? = ""
        )
    }

    /**
     * The same paging shape as the award list; its rows carry no deadline or type detail.
     */
    data class CostRedPacketList(
            @SerializedName("curPage")
            var curPage: Int? = 0,
            @SerializedName("totalPage")
            var totalPage: Int? = 0,
            @SerializedName("data")
            var data: List<CostRedPacket>? = emptyList()
    ) {
        /**
         * 使用的红包：用途和金额
         */
        data class CostRedPacket(
                @SerializedName("cost_name")
                var costName: String? = "",
                @SerializedName("packet_cost")
                var packetCost: String? = "",
                @SerializedName("created_at")
                var createdAt: String? = ""
        )
    }
}
