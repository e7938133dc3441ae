package com.callenix.app.hy.mine.model.vo

import com.google.gson.annotations.SerializedName

/**
 * 用户身份实名认证数据结果接口
 */
data class UserIdentifyAuthResponse(
        /** 认证状态码 */
        @SerializedName("auth")
        var auth: Int? = 0,
        /** 身份证号 */
        @SerializedName("card")
        var card: String? = "",
        /** 姓名 */
        @SerializedName("name")
        var name: String? = ""
)
