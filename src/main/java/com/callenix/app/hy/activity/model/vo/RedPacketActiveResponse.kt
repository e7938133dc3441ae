/*
 * Holds the result of grabbing a red packet, with Gson mapping the JSON keys to the fields named
 * in each SerializedName.
 */
package com.callenix.app.hy.activity.model.vo

import com.google.gson.annotations.SerializedName

/**
 * 抢红包结果，recommandModule 取值见 RECOMMEND_MODULE_* 常量
 */
data class RedPacketActiveResponse(
    @SerializedName("msg")
    var msg: String? = "",

    @SerializedName("recommand_content")
    var recommandContent: String? = "",

    @SerializedName("recommand_module")
    var recommandModule: String? = ""
) {
    /**
     * Values that recommandModule is compared against.
     */
    companion object {
        const val RECOMMEND_MODULE_CLOUD = "cloud"
        const val RECOMMEND_MODULE_ZHW = "zhw"
        const val RECOMMEND_MODULE_PW = "pw"
    }
}
