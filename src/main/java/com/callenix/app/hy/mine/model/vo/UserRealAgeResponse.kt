/*
 * Gson model for a real-age check reply whose status is compared with the companion codes; its
 * default of 0 matches none of them.
 */
package com.callenix.app.hy.mine.model.vo

import com.google.gson.annotations.SerializedName

data class UserRealAgeResponse(
        @SerializedName("message") var message: String? = "",
        @SerializedName("status") var status: Int? = 0
) {
    companion object {
        const val STATUS_DEFAULT = 1
        const val STATUS_UNDER_18 = 2
        const val STATUS_CARD_ERROR = 3
    }
}
