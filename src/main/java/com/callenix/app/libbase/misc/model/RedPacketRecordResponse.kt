/*
 * Carries one red packet record: amount, deadline, id, mobile, status, used money and user id, all
 * as nullable strings. Gson maps it from JSON, and it is parcelled so it can move between Android
 * components through CREATOR.
 */
package com.callenix.app.libbase.misc.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 红包记录
 */
data class RedPacketRecordResponse(
        //红包金额
        @SerializedName("amount") var amount: String? = "",
        //过期时间
        @SerializedName("deadline") var deadline: String? = "",
        //红包id
        @SerializedName("id") var id: String? = "",
        //电话
        @SerializedName("mobile") var mobile: String? = "",
        //状态
        @SerializedName("status") var status: String? = "",
        //使用金额
        @SerializedName("used_money") var usedMoney: String? = "",
        //用户id
        @SerializedName("user_id") var userId: String? = ""
) : Parcelable {
    /**
     * Reads the seven strings by position, so this order must match writeToParcel exactly;
     * swapping two lines on either side would put, for example, the deadline into amount.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    /**
     * Writes every field with writeString, which accepts null, so null fields come back as null
     * and not as the empty-string defaults.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(amount)
        writeString(deadline)
        writeString(id)
        writeString(mobile)
        writeString(status)
        writeString(usedMoney)
        writeString(userId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedPacketRecordResponse> = object : Parcelable.Creator<RedPacketRecordResponse> {
            override fun createFromParcel(source: Parcel): RedPacketRecordResponse {
                return RedPacketRecordResponse(source)
            }

            override fun newArray(size: Int): Array<RedPacketRecordResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
