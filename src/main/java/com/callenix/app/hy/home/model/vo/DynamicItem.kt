/*
 * DynamicItem holds one feed entry (author, detail list, topic, counters and jump settings) and
 * lets Android pass it between components as a Parcel. writeToParcel flattens the fields in a
 * fixed order, and the secondary constructor reads them back in that same order, so both must
 * change together or every later field is misread. Nullable Strings go through
 * writeString/readString directly, while nullable Ints, Booleans and nested objects get a leading
 * 1/0 presence int. CREATOR is the hook Android calls to rebuild instances.
 */
package com.callenix.app.hy.home.model.vo

import android.os.Parcel
import android.os.Parcelable

/**
 * equals, hashCode and copy cover every constructor property, including the nested user, detail
 * and topic values; pivot defaults to null so callers may omit it.
 */
data class DynamicItem(
    var id: String?,
    var topic_id: String?,
    var content: String?,
    var user_id: String?,
    var praise_points: String?,
    var share_number: String?,
    var comment_count: String?,
    var video_count: Int?,
    var match_tournament_type_id: String?,
    var isPraise: Boolean?,
    var user: User?,
    var detail: List<Detail>?,
    var topic: Topic?,
    var created_at: String?,
    var admin_id: String?,
    var user_type: String?,
    var is_top: String?,
    var status: String?,
    var updated_at: String?,
    var is_follow: String?,
    var cover_img: String?,
    var created_to_word: String?,
    var material_type: String?,
    var dynamic_number: String?,
    var is_follow_user: Boolean?,
    var jump_icon_url: String?,
    var jump_copy: String?,
    var jump_type: String?,
    var jump_location: String?,
    var pivot: PivotData? = null
) : Parcelable {
    // Nullable values are preceded by a 1/0 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) User.CREATOR.createFromParcel(parcel) as User else null,
        if (parcel.readInt() != 0) {
            // The size is read only after a presence flag of 1, so an empty list comes back as an
            // empty list, not null: flag 1, size 0 gives zero repeat iterations.
            val size = parcel.readInt()
            ArrayList<Detail>(size).apply {
                // Elements are non-null by type, and the !! turns a null read into an immediate
                // exception rather than a null inside the list.
                repeat(size) { add(parcel.readParcelable<Detail>(Detail::class.java.classLoader)!!) }
            }
        } else null,
        if (parcel.readInt() != 0) Topic.CREATOR.createFromParcel(parcel) as Topic else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) PivotData.CREATOR.createFromParcel(parcel) as PivotData else null
    ) {
    }

    /**
     * Every write below has a matching read at the same position in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(topic_id)
        parcel.writeString(content)
        parcel.writeString(user_id)
        parcel.writeString(praise_points)
        parcel.writeString(share_number)
        parcel.writeString(comment_count)
        // Copying the var into a local lets the null check smart-cast it to Int.
        val videoCount = video_count
        if (videoCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(videoCount)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(match_tournament_type_id)
        val praise = isPraise
        if (praise != null) {
            parcel.writeInt(1)
            // Booleans become ints: isPraise = false writes 1 then 0, and the reader turns the
            // second int back into false with != 0.
            parcel.writeInt(if (praise) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        val author = user
        if (author != null) {
            parcel.writeInt(1)
            // Only User's own fields are written, with no class name, so the reader must call
            // User.CREATOR itself at this exact position.
            author.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val details = detail
        if (details != null) {
            parcel.writeInt(1)
            // Elements are written one by one with writeParcelable, so the reader's readParcelable
            // finds Detail's @Parcelize creator (not visible to Kotlin source as Detail.CREATOR).
            parcel.writeInt(details.size)
            for (item in details) {
                parcel.writeParcelable(item, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        val dynamicTopic = topic
        if (dynamicTopic != null) {
            parcel.writeInt(1)
            // Written inline like User, so reading relies on Topic.CREATOR being used at the
            // matching position.
            dynamicTopic.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(created_at)
        parcel.writeString(admin_id)
        parcel.writeString(user_type)
        parcel.writeString(is_top)
        parcel.writeString(status)
        parcel.writeString(updated_at)
        parcel.writeString(is_follow)
        parcel.writeString(cover_img)
        parcel.writeString(created_to_word)
        parcel.writeString(material_type)
        parcel.writeString(dynamic_number)
        val followUser = is_follow_user
        if (followUser != null) {
            parcel.writeInt(1)
            // Same 1/0 encoding as isPraise, so null, true and false all survive the round trip.
            parcel.writeInt(if (followUser) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(jump_icon_url)
        parcel.writeString(jump_copy)
        parcel.writeString(jump_type)
        parcel.writeString(jump_location)
        val pivotData = pivot
        if (pivotData != null) {
            parcel.writeInt(1)
            // Pivot is the final value written, matching the last constructor argument read.
            pivotData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Zero declares that the Parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
     * lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<DynamicItem> {
        override fun createFromParcel(parcel: Parcel): DynamicItem {
            return DynamicItem(parcel)
        }

        /**
         * Returns an array of nulls that Parcel code fills when reading arrays of DynamicItem.
         */
        override fun newArray(size: Int): Array<DynamicItem?> {
            return arrayOfNulls(size)
        }
    }

}
