/*
 * Parcelable media record linked by dynamic_id; only media_time_length is non-null, and its
 * default lets constructor calls omit it.
 */
package com.callenix.app.hy.home.model.vo

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Detail(
    var id: String?,
    var dynamic_id: String?,
    var media_url: String?,     //视频  地址
    var cover_img_url: String?,  //视频 封面
    var media_time_length: String  = "",
    var media_type: String?         //0 图片    1 视频
) : Parcelable
