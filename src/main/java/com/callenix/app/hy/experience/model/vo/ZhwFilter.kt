/*
 * Holds one filter option parsed by Gson from the JSON keys id, name and val; any field may be
 * null.
 */
package com.callenix.app.hy.experience.model.vo

import com.google.gson.annotations.SerializedName

data class ZhwFilter(
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("val")
    var value: String? = ""
)
