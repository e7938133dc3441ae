/*
 * Holds the created and updated stamps plus the dynamic and user ids of a link record, and can
 * travel inside a Parcel. writeToParcel and CREATOR.createFromParcel must stay in step. Both
 * handle created_at, dynamic_id, updated_at and user_id in that order, and each nullable Int is
 * preceded by a 1 or 0 presence flag.
 */
package com.callenix.app.hy.home.model.vo

import android.os.Parcel
import android.os.Parcelable

/**
 * 关联信息
 */
data class PivotData(
    var created_at: String?,
    var dynamic_id: Int?,
    var updated_at: String?,
    var user_id: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(created_at)
        // nullable ints are written with a presence flag first
        if (dynamic_id != null) {
            parcel.writeInt(1)
            parcel.writeInt(dynamic_id!!)
        } else {
            // For null only the 0 flag is written and no value follows, so the reader must not
            // read a value after a 0.
            parcel.writeInt(0)
        }
        parcel.writeString(updated_at)
        if (user_id != null) {
            parcel.writeInt(1)
            parcel.writeInt(user_id!!)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PivotData> {
        override fun createFromParcel(parcel: Parcel): PivotData {
            // Arguments are evaluated left to right, so each flag read is followed at once by its
            // value read, matching the write order; flag 0 gives null and uses one int, and flag 1
            // uses two.
            return PivotData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PivotData?> {
            return arrayOfNulls(size)
        }
    }

}
