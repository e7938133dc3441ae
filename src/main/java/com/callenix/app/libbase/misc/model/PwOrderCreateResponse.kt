/*
 * Holds the pw_id value that Gson reads from an order-creation response.
 */
package com.callenix.app.libbase.misc.model

import com.google.gson.annotations.SerializedName

data class PwOrderCreateResponse(
    @SerializedName("pw_id") var pwId: String? = ""
)
