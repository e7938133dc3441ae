/*
 * Gson model for a user profile response. Each property reads the JSON key named in its
 * annotation; djbalance has none, so it reads the key "djbalance". Balance, diamond and the totals
 * are typed as strings, and counts, gender and payPass as ints.
 */
package com.callenix.app.hy.mine.model.vo

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Gson builds
 * through it, so keys missing from the JSON keep these defaults, while an explicit JSON null still
 * stores null.
 */
data class UserInfoResponse(
        @SerializedName("user_id")
        var userID: String? = "",
        @SerializedName("avatar")
        var avatar: String? = "",
        @SerializedName("balance")
        var balance: String? = "",
        @SerializedName("diamond")
        var diamond: String? = "0",
        @SerializedName("fans_number")
        var fansNumber: Int? = 0,
        @SerializedName("follow_number")
        var followNumber: Int? = 0,
        @SerializedName("gender")
        var gender: Int? = 0,
        @SerializedName("identify")
        var identify: String? = "",
        @SerializedName("nickname")
        var nickname: String? = "",
        @SerializedName("pay_pass")
        var payPass: Int? = 0,
        @SerializedName("phone")
        var phone: String? = "",
        @SerializedName("sign")
        var sign: String? = "",
        @SerializedName("username")
        var username: String? = "",
        @SerializedName("zhw_id")
        var zhwId: String? = "",
        var djbalance: String? = "",
        @SerializedName("rent_verify")
        var rentVerify: String? = "",
        @SerializedName("red_packet")
        var redPacket: String? = "",
        @SerializedName("integral_total")
        var totalIntegral:String? = "",
        @SerializedName("beans_balance")
        var beanBalance:String? = "", //金豆数乐币数
)
