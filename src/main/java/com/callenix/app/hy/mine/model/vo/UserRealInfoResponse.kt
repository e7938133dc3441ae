/*
 * Gson model for a user's real-name record: name and card are strings, while auth, modifyAuthname
 * and modifySwitch are ints that stay 0 when their keys are absent.
 */
package com.callenix.app.hy.mine.model.vo

import com.google.gson.annotations.SerializedName

data class UserRealInfoResponse(
    @SerializedName("auth")
    var auth: Int? = 0,
    @SerializedName("card")
    var card: String? = "",
    @SerializedName("modify_authname")
    var modifyAuthname: Int? = 0,
    @SerializedName("modify_switch")
    var modifySwitch: Int? = 0,
    @SerializedName("name")
    var name: String? = ""
)
