/*
 * Holds one page of dynamic items plus its paging fields as strings, and flattens it into an
 * Android Parcel and back. writeToParcel and CREATOR.createFromParcel must stay in lockstep: the
 * item block comes first, then curPage, total, totalPage and per_page in that order, so adding or
 * reordering a field means changing both sides.
 */
package com.callenix.app.hy.home.model.vo

import android.os.Parcel
import android.os.Parcelable

data class DynamicList(
    var `data`: MutableList<DynamicItem>?,
    var curPage: String?,
    var total: String?,
    var totalPage: String?,
    var per_page: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then size, then each item
        val items = this.data
        // A null list writes only 0, while an empty list writes 1 then 0, so the two come back
        // from the parcel as distinct values.
        if (items != null) {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                // Items are written inline with no class name, so the reader has to call
                // DynamicItem.createFromParcel directly rather than readParcelable.
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(curPage)
        parcel.writeString(total)
        parcel.writeString(totalPage)
        parcel.writeString(per_page)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DynamicList> {
        override fun createFromParcel(parcel: Parcel): DynamicList {
            val items = if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                val list = ArrayList<DynamicItem>(count)
                while (count != 0) {
                    list.add(DynamicItem.createFromParcel(parcel))
                    count--
                }
                list
            } else {
                null
            }
            return DynamicList(
                items,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DynamicList?> {
            return arrayOfNulls(size)
        }
    }
}
