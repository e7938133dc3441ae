package com.callenix.app.hy.experience.model.vo

import com.google.gson.annotations.SerializedName

/**
 * 云游戏弹窗上报返回值
 */
data class CloudGameReportResponse(
    /**
     * 弹窗类型
     */
    @SerializedName("pop_type")
    var popType: Int? = 0,

    @SerializedName("status")
    var status: Int? = 0
)
