/*
 * Gson-mapped navigation item whose fields are all nullable with defaults; the companion constants
 * are key strings, and AppManager looks up SQUARE.
 */
package com.callenix.app.hy.experience.model.vo

import com.google.gson.annotations.SerializedName

data class CloudNavItem (
    @SerializedName("id")
    var id: Int? = 0,

    @SerializedName("name")
    var name: String? = "",

    @SerializedName("status")
    var status: Int? = 0,

    @SerializedName("symbol")
    var symbol: String? = ""
){
    companion object{
        const val COULD_GAME = "cloud_game"
        const val PW = "dj_play"
        const val SQUARE = "square"
        const val ZHW = "zhw"
    }
}
