package com.callenix.app.hy.home.model.vo

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @description：首页轮播图
 */
@Parcelize
data class BannerItem(
    var id: String?,
    var banner_title: String?,
    var banner_image: String?,
    var banner_type: String?,
    var relation_id: String?,
    var relation_url: String?
) : Parcelable
