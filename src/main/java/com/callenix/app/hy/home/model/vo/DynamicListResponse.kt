/*
 * Wraps a type string, an optional banner list and an optional DynamicList page, and parcels them
 * in the order type, banners, page. Banners go through writeParcelable, which records each item's
 * class. The page is written inline by DynamicList itself behind its own presence flag.
 * createFromParcel reads the values back in exactly that sequence.
 */
package com.callenix.app.hy.home.model.vo

import android.os.Parcel
import android.os.Parcelable

data class DynamicListResponse(
    var type: String?,
    var banner: List<BannerItem>?,
    var list: DynamicList?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // Presence flag, then size, then each item
        val banners = this.banner
        if (banners != null) {
            parcel.writeInt(1)
            parcel.writeInt(banners.size)
            for (item in banners) {
                // On reading, each banner is asserted non-null with !!, so a null element written
                // here would make createFromParcel throw.
                parcel.writeParcelable(item, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        val dynamicList = this.list
        if (dynamicList != null) {
            parcel.writeInt(1)
            // This write has no class header, so the reader checks the 1/0 flag and then calls
            // DynamicList.createFromParcel itself.
            dynamicList.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DynamicListResponse> {
        override fun createFromParcel(parcel: Parcel): DynamicListResponse {
            val type = parcel.readString()
            val banners = if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                val items = ArrayList<BannerItem>(count)
                while (count != 0) {
                    items.add(parcel.readParcelable<BannerItem>(BannerItem::class.java.classLoader)!!)
                    count--
                }
                items
            } else {
                null
            }
            val dynamicList = if (parcel.readInt() != 0) DynamicList.createFromParcel(parcel) else null
            return DynamicListResponse(type, banners, dynamicList)
        }

        override fun newArray(size: Int): Array<DynamicListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
