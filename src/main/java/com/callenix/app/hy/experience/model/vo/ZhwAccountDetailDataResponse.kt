/*
 * Gson target for an account detail response: the outer class keeps typed lists of HaoInfo
 * name/value pairs and Pic records, while dingdanInRent, dnfRoleList, equip, question and others
 * stay untyped as Any.
 */
package com.callenix.app.hy.experience.model.vo

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor: absent keys keep their
 * empty list or string, but an explicit JSON null still sets null.
 */
data class ZhwAccountDetailDataResponse(
        @SerializedName("dingdanInRent")
        var dingdanInRent: List<Any>? = listOf(),
        @SerializedName("dnfRoleList")
        var dnfRoleList: List<Any>? = listOf(),
        @SerializedName("equip")
        var equip: List<Any>? = listOf(),
        @SerializedName("haoDesc")
        var haoDesc: String? = "",
        @SerializedName("haoInfo")
        var haoInfo: List<HaoInfo>? = listOf(),
        @SerializedName("others")
        var others: Any? = null,
        @SerializedName("picList")
        var picList: List<Pic>? = listOf(),
        @SerializedName("question")
        var question: List<Any>? = listOf()
) {
    /**
     * One name/value entry of haoInfo, with both parts kept as strings.
     */
    data class HaoInfo(
            @SerializedName("name")
            var name: String? = "",
            @SerializedName("value")
            var value: String? = ""
    )

    data class Pic(
            @SerializedName("id")
            var id: String? = "",
            @SerializedName("jkx_hid")
            var jkxHid: String? = "",
            @SerializedName("jkx_pic")
            var jkxPic: String? = "",
            @SerializedName("jkx_userid")
            var jkxUserid: String? = ""
    )

    /**
     * dtClick and dtNum are read as Int, so a non-numeric JSON value in either field makes Gson
     * fail.
     */
    data class Equip(
            @SerializedName("dt_click")
            var dtClick: Int? = 0,
            @SerializedName("dt_id")
            var dtId: String? = "",
            @SerializedName("dt_name")
            var dtName: String? = "",
            @SerializedName("dt_num")
            var dtNum: Int? = 0,
            @SerializedName("dt_value")
            var dtValue: String? = ""
    )
}
