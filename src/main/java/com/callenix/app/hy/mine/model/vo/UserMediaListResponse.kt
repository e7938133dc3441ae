/*
 * Gson wrapper for a media list response; list stays null when the JSON has no "list" key.
 */
package com.callenix.app.hy.mine.model.vo

import com.callenix.app.hy.misc.vo.Media
import com.google.gson.annotations.SerializedName

data class UserMediaListResponse(
        @SerializedName("list") var list: List<Media>? = null
)
