/*
 * Parcelable price list plus a price string. The list is written with a custom layout that the
 * companion's readPriceList mirrors field for field.
 */
package com.callenix.app.hy.mine.wallet.model.vo

import android.os.Parcel
import android.os.Parcelable

data class DiamondPriceResponse(var list: MutableList<DiamondPrice>?, var price: String?) : Parcelable {
    /**
     * The list must be read before price, because writeToParcel writes it first.
     */
    constructor(parcel: Parcel) : this(
            readPriceList(parcel),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = list
        // presence flag, then size, then each item without a per-item marker
        if (list != null) {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiamondPriceResponse> {
        override fun createFromParcel(parcel: Parcel): DiamondPriceResponse {
            return DiamondPriceResponse(parcel)
        }

        override fun newArray(size: Int): Array<DiamondPriceResponse?> {
            return arrayOfNulls(size)
        }

        /**
         * A 0 marker gives null. Otherwise the size is read, then that many DiamondPrice records.
         * For example, two items are stored as 1, 2 and then two record pairs. An empty list is
         * stored as 1, 0 and comes back as an empty list, not null.
         */
        private fun readPriceList(parcel: Parcel): MutableList<DiamondPrice>? {
            if (parcel.readInt() == 0) {
                return null
            }
            var count = parcel.readInt()
            val list = ArrayList<DiamondPrice>(count)
            while (count != 0) {
                list.add(DiamondPrice.createFromParcel(parcel))
                count--
            }
            return list
        }
    }
}
