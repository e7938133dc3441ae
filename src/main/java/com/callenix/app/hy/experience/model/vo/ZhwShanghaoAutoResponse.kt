/*
 * Gson model for a response that carries a message, one nested GamePackageInfo object and a list
 * of Tool entries. Every property is a nullable var with a default, so Kotlin generates a
 * no-argument constructor. Fields absent from the JSON keep those defaults, while an explicit JSON
 * null still overrides them.
 */
package com.callenix.app.hy.experience.model.vo

import com.google.gson.annotations.SerializedName

data class ZhwShanghaoAutoResponse(
        @SerializedName("game_package_info")var gamePackageInfo: GamePackageInfo? = null,
        @SerializedName("message")var message: String? = "",
        @SerializedName("tool")var tool: MutableList<Tool>? = null){

    /**
     * Nested object read from game_package_info; its message is separate from the outer message
     * field.
     */
    data class GamePackageInfo(
            @SerializedName("bao_name")var baoName: String? = "",
            @SerializedName("game_img")var gameImg: String? = "",
            @SerializedName("game_name")var gameName: String? = "",
            @SerializedName("message")var message: String? = "",
            @SerializedName("qq_login")var qqLogin: String? = "",
            @SerializedName("sh_type")var shType: String? = "",
            @SerializedName("status")var status: String? = ""
    )

    data class Tool(
            @SerializedName("game_name")var gameName: String? = "",
            @SerializedName("gameid")var gameid: String? = "",
            @SerializedName("id")var id: String? = "",
            @SerializedName("remarks")var remarks: String? = "",
            @SerializedName("signnature")var signnature: String? = "",
            @SerializedName("status")var status: String? = "",
            @SerializedName("tool_bao")var toolBao: String? = "",
            @SerializedName("tool_name")var toolName: String? = ""
    )

}
