/*
 * Carries one reply to a dynamic comment, filled from JSON through Gson's serialized names and
 * passed between Android components as a Parcelable. writeToParcel flattens the fields into a
 * Parcel in constructor order, and each CREATOR rebuilds an object by reading the same sequence
 * back. Nullable numbers, the boolean and nested objects are each written after an int presence
 * flag. The nested GetToCommentBody and the User values are written inline in the middle of the
 * parent's stream, so each nested reader must consume exactly what its writer produced.
 */
package com.callenix.app.hy.home.model.vo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson can set null for missing or null JSON keys, whatever the
 * Kotlin defaults are. getToCommentBody, getToCommentName and user have no default, so callers
 * must pass them.
 */
data class DynamicCommentReply(
        @SerializedName("body") var body: String? = "",
        @SerializedName("created_at") var createdAt: String? = "",
        @SerializedName("dynamic_comment_id") var dynamicCommentId: Int? = 0,
        @SerializedName("dynamic_reply_id_user_id") var dynamicReplyIdUserId: Int? = 0,
        @SerializedName("get_to_comment_body") var getToCommentBody: GetToCommentBody?,
        @SerializedName("get_to_comment_name") var getToCommentName: User?,
        @SerializedName("id") var id: Int? = 0,
        @SerializedName("is_dynamic_reply") var isDynamicReply: String? = "",
        @SerializedName("isPraise") var isPraise: Boolean? = false,
        @SerializedName("praise_points") var praisePoints: Int? = 0,
        @SerializedName("user") var user: User?,
        @SerializedName("user_id") var userId: Int? = 0
) : Parcelable {

    /**
     * Returning 0 declares that no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    /**
     * The write order must mirror the argument order in createFromParcel exactly, because Parcel
     * data has no field names. Swapping two writes here without the matching reads would shift
     * every later value. Strings need no flag since writeString accepts null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(body)
        dest.writeString(createdAt)
        if (dynamicCommentId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(dynamicCommentId!!)
        }
        if (dynamicReplyIdUserId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(dynamicReplyIdUserId!!)
        }
        if (getToCommentBody == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // Passing flags 0 writes the nested object's fields straight into this parcel, so its
            // layout becomes part of this class's layout.
            getToCommentBody!!.writeToParcel(dest, 0)
        }
        if (getToCommentName == null) dest.writeInt(0) else {
            dest.writeInt(1)
            getToCommentName!!.writeToParcel(dest, 0)
        }
        when (id) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(id!!)
            }
        }
        dest.writeString(isDynamicReply)
        when (isPraise) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                // The boolean is stored as a flag followed by 0 or 1. true writes 1,1, false
                // writes 1,0 and null writes a single 0, which the reader maps back through the
                // two readInt calls.
                dest.writeInt((if (isPraise!!) 1 else 0))
            }
        }
        when (praisePoints) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(praisePoints!!)
            }
        }
        when (user) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                user!!.writeToParcel(dest, 0)
            }
        }
        when (userId) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(userId!!)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<com.callenix.app.hy.home.model.vo.DynamicCommentReply> = object : Parcelable.Creator<DynamicCommentReply> {
            // Each nullable field is preceded by a presence flag (non-zero when a value follows)
            override fun createFromParcel(source: Parcel): DynamicCommentReply = DynamicCommentReply(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) GetToCommentBody.CREATOR.createFromParcel(source) else null,
                    if (source.readInt() != 0) User.CREATOR.createFromParcel(source) as User else null,
                    if (source.readInt() != 0) source.readInt() else null,
                    source.readString(),
                    if (source.readInt() != 0) source.readInt() != 0 else null,
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) User.CREATOR.createFromParcel(source) as User else null,
                    if (source.readInt() != 0) source.readInt() else null
            )

            // The new array holds only nulls, which the Parcelable contract uses as slots when
            // unparcelling arrays.
            override fun newArray(size: Int): Array<DynamicCommentReply?> = arrayOfNulls(size)
        }
    }
    /**
     * Holds the body and ids of the comment being replied to, using the same flag-prefixed
     * encoding as the outer class.
     */
    data class GetToCommentBody(
            @SerializedName("body") var body: String? = "",
            @SerializedName("dynamic_reply_id") var dynamicReplyId: Int? = 0,
            @SerializedName("id") var id: Int? = 0
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * Example: body "hi", dynamicReplyId null, id 5 writes the string "hi", then 0, then 1 and
         * 5.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(body)
            if (dynamicReplyId == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(dynamicReplyId!!)
            }
            if (id == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(id!!)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<com.callenix.app.hy.home.model.vo.DynamicCommentReply.GetToCommentBody> = object : Parcelable.Creator<GetToCommentBody> {
                // The reads follow the same order as writeToParcel above, so a flag of 0 yields
                // null and consumes no value int.
                override fun createFromParcel(source: Parcel): GetToCommentBody = GetToCommentBody(
                        source.readString(),
                        if (source.readInt() != 0) source.readInt() else null,
                        if (source.readInt() != 0) source.readInt() else null
                )

                override fun newArray(size: Int): Array<GetToCommentBody?> = arrayOfNulls(size)
            }
        }
    }
}
