package com.callenix.app.hy.mine.model.vo

import com.google.gson.annotations.SerializedName

/**
 * PUBG 绝地求生数据查询返回结果类
 */
data class PubgIndexResponse(
    @SerializedName("headshotKills")
    var headshotKills: Int? = 0,

    @SerializedName("kd")
    var kd: Double? = 0.0,

    @SerializedName("rankPoints")
    var rankPoints: Int? = 0,

    @SerializedName("rate10")  // 十大吃鸡率
    var rate10: Double? = 0.0,

    @SerializedName("roundsPlayed")
    var roundsPlayed: Int? = 0,

    @SerializedName("wins")
    var wins: Int? = 0
)
