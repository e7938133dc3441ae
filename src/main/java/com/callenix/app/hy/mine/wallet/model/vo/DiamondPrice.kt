/*
 * Parcelable pair of money and diamonds strings. Both are written and read in the same order.
 */
package com.callenix.app.hy.mine.wallet.model.vo

import android.os.Parcel
import android.os.Parcelable

data class DiamondPrice(var money: String?, var diamonds: String?) : Parcelable {
    /**
     * Reads money first, then diamonds, to match the order in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(money)
        parcel.writeString(diamonds)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up CREATOR to unparcel this class, and DiamondPriceResponse calls
     * createFromParcel directly for each list item.
     */
    companion object CREATOR : Parcelable.Creator<DiamondPrice> {
        override fun createFromParcel(parcel: Parcel): DiamondPrice {
            return DiamondPrice(parcel)
        }

        override fun newArray(size: Int): Array<DiamondPrice?> {
            return arrayOfNulls(size)
        }
    }
}
