package com.callenix.app.hy.experience.model.vo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Result of placing a rent order. placeStatus: 0 placed, 1 balance too low (pay the difference by
 * the offered alipay/wxpay channels), 2 no real-name auth, 3 no pay password, 4 under age
 * (modifyAuthname 1 allows redoing the auth). On success it carries the rented account and times.
 */
@Parcelize
data class ZhwOrderPlaceResponse(
    @SerializedName("place_status")
    var placeStatus: Int? = null,
    @SerializedName("add_message")
    var addMessage: String? = "",
    @SerializedName("alipay_type")
    var alipayType: Int? = 0,
    @SerializedName("wxpay_type")
    var wxpayType: Int? = 0,
    @SerializedName("need_pay_money")
    var needPayMoney: String? = "",
    @SerializedName("pay_source")
    var paySource: Int? = null,
    @SerializedName("modify_authname")
    var modifyAuthname: Int? = 0,
    @SerializedName("order_id")
    var orderId: String? = "",
    @SerializedName("categoryid")
    var categoryid: String? = "",
    @SerializedName("stimer")
    var stimer: String? = "",
    @SerializedName("etimer")
    var etimer: String? = "",
    @SerializedName("rent_hours")
    var rentHours: String? = "",
    @SerializedName("zh")
    var zh: String? = "",
    @SerializedName("mm")
    var mm: String? = "",
    @SerializedName("dnf_second_pwd")
    var dnfSecondPwd: String? = "",
    @SerializedName("shfs")
    var shfs: String? = "",
    @SerializedName("unlock_code")
    var unlockCode: String? = ""
) : Parcelable
