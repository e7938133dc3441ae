/*
 * Holds one comment on a dynamic, mapped from JSON field names through Gson's SerializedName and
 * flattened into an Android Parcel. writeToParcel writes the fields in constructor order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must always change
 * together. Nested replies and the author are written and read by DynamicCommentReply's and User's
 * own parcel code, inline in the same parcel.
 */
package com.callenix.app.hy.home.model.vo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * user has no default value, so every direct construction must pass it, while the other fields
 * default to an empty string, zero or an empty list.
 */
data class DynamicComment(
    @SerializedName("body")
    var body: String? = "",
    @SerializedName("created_at")
    var createdAt: String? = "",
    @SerializedName("dynamic_comment_reply")
    var dynamicCommentReply: List<DynamicCommentReply?>? = listOf(),
    @SerializedName("dynamic_id")
    var dynamicId: Int? = 0,
    @SerializedName("id")
    var id: Int? = 0,
    @SerializedName("isPraise")
    var isPraise: String? = "",
    @SerializedName("praise_points")
    var praisePoints: Int? = 0,
    @SerializedName("user")
    var user: User?,
    @SerializedName("user_id")
    var userId: Int? = 0
) :Parcelable{
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no presence flag because writeString and readString carry null themselves.
        parcel.writeString(body)
        parcel.writeString(createdAt)
        // The mutable property is copied into a local so the null check, the size and the loop all
        // see the same list.
        val replies = dynamicCommentReply
        if (replies != null) {
            parcel.writeInt(1)
            // The count is written once and each element then gets its own flag, so a list [reply,
            // null] is written as 1, 2, 1, the reply's fields, then 0.
            parcel.writeInt(replies.size)
            for (reply in replies) {
                if (reply != null) {
                    parcel.writeInt(1)
                    reply.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        val dynamicId = this.dynamicId
        if (dynamicId != null) {
            parcel.writeInt(1)
            parcel.writeInt(dynamicId)
        } else {
            parcel.writeInt(0)
        }
        val id = this.id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(isPraise)
        val praisePoints = this.praisePoints
        if (praisePoints != null) {
            parcel.writeInt(1)
            parcel.writeInt(praisePoints)
        } else {
            parcel.writeInt(0)
        }
        val user = this.user
        if (user != null) {
            parcel.writeInt(1)
            user.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val userId = this.userId
        if (userId != null) {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Constructor arguments are read positionally, so their order must match the write order in
     * writeToParcel field for field.
     */
    companion object CREATOR : Parcelable.Creator<DynamicComment> {
        override fun createFromParcel(parcel: Parcel): DynamicComment {
            return DynamicComment(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // A count of 0 yields an empty list rather than null, so an empty list and a
                    // null list stay distinct after the round trip.
                    var count = parcel.readInt()
                    val list = ArrayList<DynamicCommentReply?>(count)
                    while (count != 0) {
                        list.add(
                            if (parcel.readInt() != 0) DynamicCommentReply.CREATOR.createFromParcel(parcel) as DynamicCommentReply
                            else null
                        )
                        count--
                    }
                    list
                } else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) User.CREATOR.createFromParcel(parcel) as User else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        /**
         * Every slot of the new array starts as null.
         */
        override fun newArray(size: Int): Array<DynamicComment?> {
            return arrayOfNulls(size)
        }
    }

}
