/*
 * Models a topic match payload made of a MatchTotal list and a TopInfo header, with
 * @SerializedName tying each property to its JSON key, and makes both parcelable. The outer
 * writeToParcel prefixes each nested object with an int presence flag. The list goes through
 * writeParcelable, which also records its class, while TopInfo writes its fields inline. The
 * Creator must consume the flags and values in the same order, and TopInfo does the same for its
 * own nullable fields.
 */
package com.callenix.app.hy.home.model.vo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Both properties default to fresh instances when a Kotlin constructor call omits them.
 * createFromParcel passes null explicitly when a flag is 0.
 */
data class TopicMatchResponse(
        @SerializedName("list") var list: MatchTotal? = MatchTotal(),
        @SerializedName("top_info") var topInfo: TopInfo? = TopInfo()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // each nested parcelable is preceded by a presence flag
        val list = this.list
        if (list != null) {
            parcel.writeInt(1)
            parcel.writeParcelable(list, 0)
        } else {
            parcel.writeInt(0)
        }
        val topInfo = this.topInfo
        if (topInfo != null) {
            parcel.writeInt(1)
            topInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }


    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<TopicMatchResponse> {
        override fun createFromParcel(parcel: Parcel): TopicMatchResponse {
            // readParcelable needs MatchTotal's class loader to resolve the class name that
            // writeParcelable stored. TopInfo is read inline through its CREATOR, which matches
            // the direct writeToParcel call.
            return TopicMatchResponse(
                    if (parcel.readInt() != 0) parcel.readParcelable<MatchTotal>(MatchTotal::class.java.classLoader) else null,
                    if (parcel.readInt() != 0) TopInfo.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<TopicMatchResponse?> {
            return arrayOfNulls(size)
        }
    }


    data class TopInfo(
            @SerializedName("is_follow") var isFollow: Boolean? = false,
            @SerializedName("topic_follow_number") var topicFollowNumber: Int? = 0,
            @SerializedName("topic_id") var topicId: Int? = 0,
            @SerializedName("tournament_type_name") var tournamentTypeName: String? = ""
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Example: isFollow=true, topicFollowNumber=null and topicId=7 write the ints 1,1, 0, 1,7,
         * then the name string. Reading gives flag 1 and value 1, so true; flag 0, so null; flag 1
         * and value 7.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // nullable values are written as a presence flag followed by the value
            val isFollow = this.isFollow
            if (isFollow != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (isFollow) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
            val topicFollowNumber = this.topicFollowNumber
            if (topicFollowNumber != null) {
                parcel.writeInt(1)
                parcel.writeInt(topicFollowNumber)
            } else {
                parcel.writeInt(0)
            }
            val topicId = this.topicId
            if (topicId != null) {
                parcel.writeInt(1)
                parcel.writeInt(topicId)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(tournamentTypeName)
        }

        class Creator : Parcelable.Creator<TopInfo> {
            override fun createFromParcel(parcel: Parcel): TopInfo {
                // The Boolean travels as an int, so any nonzero value read after a set flag
                // becomes true.
                return TopInfo(
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null,

                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TopInfo?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }
    }
}
