/*
 * Holds one JSON response whose seven string fields are each mapped from a snake_case key through
 * Gson's SerializedName, and every field is nullable and defaults to an empty string.
 */
package com.callenix.app.hy.experience.model.vo

import com.google.gson.annotations.SerializedName

data class PwRentRecResponse(
        @SerializedName("fate_value")
        var fateValue: String? = "",
        @SerializedName("is_match")
        var isMatch: String? = "",
        @SerializedName("is_pop")
        var isPop: String? = "",
        @SerializedName("order_id")
        var orderId: String? = "",
        @SerializedName("pw_avatar")
        var pwAvatar: String? = "",
        @SerializedName("pw_id")
        var pwId: String? = "",
        @SerializedName("pw_name")
        var pwName: String? = ""
)
