/*
 * Holds an experience card's id and price, filled by Gson from the JSON keys "id" and "price". It
 * is passed between Android components as a Parcelable, rebuilt through CREATOR, which reads
 * fields in the same order writeToParcel writes them.
 */
package com.callenix.app.libbase.misc.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 体验卡信息
 */
data class ExperienceCardResponse(
        //id
        @SerializedName("id") var id: Int? = 0,
        //价格
        @SerializedName("price") var price: String? = ""
) : Parcelable {

    /**
     * Reads a presence flag first and reads the id only when that flag is non-zero, so a null id
     * comes back as null.
     */
    constructor(source: Parcel) : this(
            if (source.readInt() != 0) source.readInt() else null,
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A non-null id is written as the pair 1, id (id 5 gives the ints 1 then 5), while null
        // writes only 0, so the reader takes one int.
        if (id != null) {
            writeInt(1)
            writeInt(id!!)
        } else {
            writeInt(0)
        }
        writeString(price)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExperienceCardResponse> = object : Parcelable.Creator<ExperienceCardResponse> {
            override fun createFromParcel(source: Parcel): ExperienceCardResponse {
                return ExperienceCardResponse(source)
            }

            override fun newArray(size: Int): Array<ExperienceCardResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
