/*
 * A Gson-mapped media entry that is made Parcelable by hand. It writes each nullable Int as a
 * presence flag followed by the value, and writes the URL as a plain string. CREATOR reads the
 * fields back in the same order, so writeToParcel and createFromParcel must change together.
 */
package com.callenix.app.hy.misc.vo

import android.os.Parcel
import android.os.Parcelable

data class Media(
    @com.google.gson.annotations.SerializedName("id")
    var id: Int? = 0,
    @com.google.gson.annotations.SerializedName("media_type")
    var mediaType: Int? = 0,
    @com.google.gson.annotations.SerializedName("media_url")
    var mediaUrl: String? = "",
    @com.google.gson.annotations.SerializedName("position")
    var position: Int? = 0,
    @com.google.gson.annotations.SerializedName("status")
    var status: Int? = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A non-null value writes 1 and then the value, while null writes a lone 0; e.g. id=5
        // gives 1,5 and id=null gives 0.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        } else {
            parcel.writeInt(0)
        }
        if (mediaType != null) {
            parcel.writeInt(1)
            parcel.writeInt(mediaType!!)
        } else {
            parcel.writeInt(0)
        }
        // Parcel.writeString accepts null and readString returns it, so the URL needs no flag.
        parcel.writeString(mediaUrl)
        if (position != null) {
            parcel.writeInt(1)
            parcel.writeInt(position!!)
        } else {
            parcel.writeInt(0)
        }
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Media> {
        // each nullable Int is preceded by a presence flag
        override fun createFromParcel(parcel: Parcel): Media {
            // The argument order must mirror the write order: id, mediaType, mediaUrl, position,
            // status. Each flag decides whether the next int is read.
            return Media(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        /**
         * The array slots start out null and are filled when the array is unparcelled.
         */
        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }

    }
}
