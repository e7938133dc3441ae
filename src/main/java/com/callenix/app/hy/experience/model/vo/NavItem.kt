/*
 * Holds one navigation entry parsed by Gson; each field is nullable, so a JSON null replaces its
 * default.
 */
package com.callenix.app.hy.experience.model.vo

import com.google.gson.annotations.SerializedName

data class NavItem(

    @SerializedName("id")
    var id: Int? = 0,

    @SerializedName("name")
    var name: String? = "",

    @SerializedName("status")
    var status: Int? = 0,

    @SerializedName("symbol")
    var symbol: String? = ""
)
