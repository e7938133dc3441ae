package com.callenix.app.hy.misc.vo

import com.google.gson.annotations.SerializedName

/**
 * 获取是否关注
 */
data class UserFollowResponse(
        //关注状态
        @SerializedName("follow_status")
        var followStatus: Int? = 0,
        @SerializedName("extra")
        var extra: Extra?
)
