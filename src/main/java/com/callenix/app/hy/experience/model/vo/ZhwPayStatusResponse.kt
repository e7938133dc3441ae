/*
 * Gson model for pay_status; a missing field leaves it 0.
 */
package com.callenix.app.hy.experience.model.vo

import com.google.gson.annotations.SerializedName

data class ZhwPayStatusResponse(
        @SerializedName("pay_status")var payStatus: Int? = 0
)
