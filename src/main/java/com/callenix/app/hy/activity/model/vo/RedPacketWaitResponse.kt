/*
 * Models the red packet hall reply: one Packet plus recommended content and module type, with Gson
 * mapping the snake_case keys.
 */
package com.callenix.app.hy.activity.model.vo

import com.google.gson.annotations.SerializedName

/**
 * When the packet key is absent, packet keeps its default empty Packet. It becomes null only if
 * the JSON sends null.
 */
data class RedPacketWaitResponse(
    @SerializedName("packet")
    var packet: Packet? = Packet(),

    @SerializedName("recommand_content")
    var recommandContent: String? = "",

    @SerializedName("recommand_module")
    var recommandModule: String? = "" // 接口返回的模块类型
) {
    /**
     * Money amounts stay strings as received.
     */
    data class Packet(
        @SerializedName("amount")
        var amount: String? = "",
        @SerializedName("deadline")
        var deadline: String? = "",
        @SerializedName("id")
        var id: Int? = 0,
        @SerializedName("mobile")
        var mobile: String? = "",
        @SerializedName("status")
        var status: Int? = 0,
        @SerializedName("used_money")
        var usedMoney: String? = "",
        @SerializedName("user_id")
        var userId: Int? = 0
    )
}
