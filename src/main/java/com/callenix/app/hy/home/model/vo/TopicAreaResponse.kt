/*
 * Holds one topic area's name, follow count, dynamic count, follow flag and nested DynamicList,
 * and flattens them into an Android Parcel. writeToParcel emits four strings, then an int presence
 * flag and, only when the list is non-null, the list's own parcel data. Creator.createFromParcel
 * reads the same sequence back in the same order, so adding or reordering a field means changing
 * both sides together.
 */
package com.callenix.app.hy.home.model.vo

import android.os.Parcel
import android.os.Parcelable

data class TopicAreaResponse(
        var topic_name:String?,
        var topic_follow_number:String?,
        var dynamic_number:String?,
        var is_follow:String?,
        var list:DynamicList?
):Parcelable{

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topic_name)
        parcel.writeString(topic_follow_number)
        parcel.writeString(dynamic_number)
        parcel.writeString(is_follow)
        // presence flag followed by the nested parcelable
        val list = this.list
        if (list != null) {
            parcel.writeInt(1)
            list.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
    class Creator : Parcelable.Creator<TopicAreaResponse> {
        override fun createFromParcel(parcel: Parcel): TopicAreaResponse {
            // Arguments are read in the same order they were written. A flag of 0 leaves list null
            // and reads nothing more, while a nonzero flag passes the current parcel position to
            // DynamicList.CREATOR.
            return TopicAreaResponse(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) DynamicList.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<TopicAreaResponse?> {
            return arrayOfNulls(size)
        }
    }


}
