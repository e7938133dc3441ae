/*
 * Models the splash advert response, which Gson maps from JSON by the SerializedName keys: a list
 * of adverts plus pop_status and pop_time. Both classes are Parcelable, so they can be put into a
 * Bundle or an Intent. Each writeToParcel writes its fields in a fixed order, and the matching
 * private Parcel constructor reads them in that same order, so the two must change together. The
 * list and each nullable Int start with a 1 or 0 flag, which keeps null apart from a real value.
 */
package com.callenix.app.hy.main.model.vo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StartAdvertResponse constructor(
        @SerializedName("data") var data: List<Advert?>? = emptyList(),
        @SerializedName("pop_status") var popStatus: Int? = 0,
        @SerializedName("pop_time") var popTime: Int? = 0
) : Parcelable {
    data class Advert(
            @SerializedName("advert_image") var advertImage: String? = "",
            @SerializedName("advert_title") var advertTitle: String? = "",
            @SerializedName("id") var id: Int? = 0,
            @SerializedName("jump_type") var jumpType: String? = "",
            @SerializedName("pop_time") var popTime: Int? = 0,
            @SerializedName("relation_id") var relationId: String? = "",
            @SerializedName("relation_url") var relationUrl: String? = ""
    ) : Parcelable {

        companion object {
            const val JUMP_RENT = "1"
            const val JUMP_CLOUD = "2"
            const val JUMP_PEIWAN = "3"
            const val JUMP_WEB = "4"
            const val JUMP_CHAT_ROOM = "5"
            @JvmField val CREATOR = object : Parcelable.Creator<Advert> {
                override fun createFromParcel(parcel: Parcel): Advert {
                    return Advert(parcel)
                }

                override fun newArray(size: Int): Array<Advert?> {
                    return arrayOfNulls(size)
                }
            }

        }

        // Nullable ints are stored as a presence flag followed by the value
        private constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString()
        )

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes in the order the private constructor reads: image, title, id with its flag,
         * jumpType, popTime with its flag, relationId, relationUrl. For example, id = 7 writes 1
         * and then 7, while a null id writes only 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(advertImage)
            parcel.writeString(advertTitle)
            // The var is copied to a local so that Kotlin can smart-cast it to Int after the null
            // check.
            val id = this.id
            if (id != null) {
                parcel.writeInt(1)
                parcel.writeInt(id)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(jumpType)
            val popTime = this.popTime
            if (popTime != null) {
                parcel.writeInt(1)
                parcel.writeInt(popTime)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(relationId)
            parcel.writeString(relationUrl)
        }
    }


    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<StartAdvertResponse> {
            override fun createFromParcel(parcel: Parcel): StartAdvertResponse {
                return StartAdvertResponse(parcel)
            }

            override fun newArray(size: Int): Array<StartAdvertResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Nullable values are stored as a presence flag followed by the value
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) {
                // size is read only when the list flag was 1, and each element has its own flag.
                // So [a, null] reads as 1, 2, 1, a's fields, 0, while an empty list reads as 1, 0
                // and becomes an empty ArrayList.
                val size = parcel.readInt()
                ArrayList<Advert?>(size).apply {
                    repeat(size) {
                        add(if (parcel.readInt() != 0) Advert.CREATOR.createFromParcel(parcel) else null)
                    }
                }
            } else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = this.data
        if (data != null) {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (advert in data) {
                if (advert != null) {
                    parcel.writeInt(1)
                    // The advert's fields are written straight into this parcel rather than
                    // through writeParcelable, so no class name is stored; that is why reading
                    // calls Advert.CREATOR itself.
                    advert.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        val popStatus = this.popStatus
        if (popStatus != null) {
            parcel.writeInt(1)
            parcel.writeInt(popStatus)
        } else {
            parcel.writeInt(0)
        }
        val popTime = this.popTime
        if (popTime != null) {
            parcel.writeInt(1)
            parcel.writeInt(popTime)
        } else {
            parcel.writeInt(0)
        }
    }
}
