/*
 * Holds the result of createCloudGameOrder, read from the order_no, trial_time and package_name
 * JSON keys.
 */
package com.callenix.app.hy.experience.model.vo

import com.google.gson.annotations.SerializedName

data class CloudGameOrderResponse(
    @SerializedName("order_no")
    var orderNo: String = "",
    @SerializedName("trial_time")
    var trialTime: String = "",
    @SerializedName("package_name")
    var packageName: String = ""
)
