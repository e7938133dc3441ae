/*
 * Carries the fields of an order as nullable values and moves them between Android components as a
 * Parcelable. writeToParcel writes the fields in declared order. The Parcel constructor, reached
 * through CREATOR.createFromParcel, reads them back in that same order, so both sides must change
 * together. Strings go through writeString and readString, while the nullable Int quality is
 * framed by a presence flag.
 */
package com.callenix.peiwan.mvp.detail.bean

import android.os.Parcel
import android.os.Parcelable

data class PlaceOrderInfo(var pw_id: String?,
                          var pw_name: String?,
                          var class_id: String?,
                          var class_name: String?,
                          var quality: Int?,
                          var price: String?,
                          var qq: String?,
                          var mobile: String?,
                          var wx: String?,
                          var remark: String?,
                          var coupon_id: String?,
                          var room_id: String?,
                          var packet_id: String?,
                          var zhw_order_id: String?,
                          var experience_id: String?) : Parcelable {
    /**
     * Read order here must match writeToParcel exactly; a mismatch shifts every later read into
     * the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a non-zero flag precedes a present quality value
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pw_id)
        parcel.writeString(pw_name)
        parcel.writeString(class_id)
        parcel.writeString(class_name)
        // A null quality writes only 0; a value such as 5 writes 1 then 5, two ints the reader
        // consumes as flag and value.
        quality?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(price)
        parcel.writeString(qq)
        parcel.writeString(mobile)
        parcel.writeString(wx)
        parcel.writeString(remark)
        parcel.writeString(coupon_id)
        parcel.writeString(room_id)
        parcel.writeString(packet_id)
        parcel.writeString(zhw_order_id)
        parcel.writeString(experience_id)
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlaceOrderInfo> {
        override fun createFromParcel(parcel: Parcel): PlaceOrderInfo {
            return PlaceOrderInfo(parcel)
        }

        /**
         * Every slot starts null, hence the nullable element type.
         */
        override fun newArray(size: Int): Array<PlaceOrderInfo?> {
            return arrayOfNulls(size)
        }
    }
}
