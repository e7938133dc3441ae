/*
 * Parcelable author record. Its four strings travel through a Parcel in a fixed order, and only
 * gender "2" selects the female icon.
 */
package com.callenix.app.hy.home.model.vo

import android.os.Parcel
import android.os.Parcelable

/**
 * Author of a dynamic, comment or reply. gender "2" is female, any other value male.
 */
data class User(
    var id: String? = null,
    var nickname: String? = null,
    var avatar: String? = null,
    var gender: String? = null
) : Parcelable {

    val isFemaleIcon: Boolean
        get() = gender == "2"

    /**
     * Written in the order createFromParcel reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(nickname)
        parcel.writeString(avatar)
        parcel.writeString(gender)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Reads the strings back in the order writeToParcel wrote them: id, nickname, avatar,
            // gender. Changing the order on one side only would swap fields.
            return User(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
