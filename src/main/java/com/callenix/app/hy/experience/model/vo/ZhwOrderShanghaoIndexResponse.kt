/*
 * Holds one JSON response as decoded by Gson. Each property is tied to its JSON key by
 * @field:SerializedName, so the Kotlin names can differ from the mixed PascalCase and snake_case
 * keys. Every property has a default, which gives the class a no-arg constructor for Gson to start
 * from. A key missing from the JSON keeps its empty-string or zero default, while an explicit JSON
 * null overwrites it, so every type is nullable.
 */
package com.callenix.app.hy.experience.model.vo

import com.google.gson.annotations.SerializedName

/**
 * All of these constructor properties take part in the generated equals, hashCode and copy, so two
 * responses are equal only when every field matches.
 */
data class ZhwOrderShanghaoIndexResponse(
    @field:SerializedName("Description")
    var description: String? = "",
    @field:SerializedName("Duanwei")
    var duanwei: String? = "", //段位名称
    @field:SerializedName("DuanweiKuang")
    var duanweiKuang: String? = "", //段位框
    @field:SerializedName("Etimer")
    var etimer: String? = "",
    @field:SerializedName("fast_token")
    var fastToken: String? = "",
    @field:SerializedName("GameTitle")
    var gameTitle: String? = "", //游戏图片
    @field:SerializedName("Gameid")
    var gameid: String? = "", //游戏ID
    @field:SerializedName("Heros")
    var heros: String? = "", //角色图片
    @field:SerializedName("is_guard")
    var isGuard: Int? = 0,
    @field:SerializedName("Juese")
    var juese: String? = "", //角色
    @field:SerializedName("Offline")
    var offline: String? = "",
    @field:SerializedName("OrderId")
    var orderId: String? = "", // 订单号
    @field:SerializedName("Paiwei")
    var paiwei: String? = "", //排位
    @field:SerializedName("Password")
    var password: String? = "", //密码
    @field:SerializedName("Pifu")
    var pifu: String? = "",
    @field:SerializedName("Qufu")
    var qufu: String? = "", //区服名称
    @field:SerializedName("sandbox_login")
    var sandboxLogin: Int? = 0,
    @field:SerializedName("Stimer")
    var stimer: String? = "",
    @field:SerializedName("systime")
    var systime: String? = "",
    @field:SerializedName("TimeSeconds")
    var timeSeconds: Int? = 0,
    @field:SerializedName("UserName")
    var userName: String? = "", //账号
    @field:SerializedName("Zq")
    var zq: String? = "",
    @field:SerializedName("Zt")
    var zt: String? = ""
)
