/*
 * Gson decodes alipayType, wxpayType, min_money and a nested antiIndulge object into this class,
 * and any missing key keeps its 0, empty-string or new-AntiIndulge default.
 */
package com.callenix.app.hy.experience.model.vo

import com.google.gson.annotations.SerializedName

data class ZhwOrderWayResponse(
    @field:SerializedName("alipayType")
    var alipayType: Int? = 0,
    @field:SerializedName("antiIndulge")
    var antiIndulge: AntiIndulge? = AntiIndulge(),
    @field:SerializedName("min_money")
    var minMoney: String? = "",
    @field:SerializedName("wxpayType")
    var wxpayType: Int? = 0
) {
    /**
     * Gson fills this from the antiIndulge JSON object, and its own defaults give it a no-arg
     * constructor.
     */
    data class AntiIndulge(
        @field:SerializedName("message")
        var message: String? = "",
        @field:SerializedName("status")
        var status: Int? = 0
    )
}
