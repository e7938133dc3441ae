/*
 * Holds a topic's id, name and image URL, and can be passed between Android components as a
 * Parcelable.
 */
package com.callenix.app.hy.home.model.vo

import android.os.Parcel
import android.os.Parcelable

/**
 * 话题
 */
data class Topic(
    var id: String?,
    var topic_name: String?,
    var img_url: String?
) : Parcelable {

    /**
     * The write order id, topic_name, img_url must match the read order in createFromParcel, and
     * writeString accepts null, so null fields come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(topic_name)
        parcel.writeString(img_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Topic> {
        override fun createFromParcel(parcel: Parcel): Topic {
            // The constructor argument order reads the three strings back in the same sequence
            // writeToParcel wrote them.
            return Topic(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Topic?> {
            return arrayOfNulls(size)
        }
    }

}
