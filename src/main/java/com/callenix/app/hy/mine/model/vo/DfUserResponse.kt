package com.callenix.app.hy.mine.model.vo

import com.google.gson.annotations.SerializedName

/**
 * 用户是否存在响应
 */
data class DfUserResponse(
        @SerializedName("is_exist")
        var isExist: String? = "", //	是否存在
        @SerializedName("uid")
        var uid: String? = "", //	所属uid
)
