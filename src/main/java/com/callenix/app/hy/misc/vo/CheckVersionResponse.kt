/*
 * Gson maps version-check JSON onto this class, binding snake_case keys to nullable properties
 * that default to empty strings or zero.
 */
package com.callenix.app.hy.misc.vo

data class CheckVersionResponse(
    @com.google.gson.annotations.SerializedName("curr_version")
    var currVersion: String? = "",
    @com.google.gson.annotations.SerializedName("description")
    var description: String? = "",
    @com.google.gson.annotations.SerializedName("is_update")
    var isUpdate: Int? = 0,
    @com.google.gson.annotations.SerializedName("md5")
    var md5: String? = "",
    @com.google.gson.annotations.SerializedName("size")
    var size: String? = "",
    @com.google.gson.annotations.SerializedName("title")
    var title: String? = "",
    @com.google.gson.annotations.SerializedName("update_type")
    var updateType: Int? = 0,
    @com.google.gson.annotations.SerializedName("url")
    var url: String? = ""
) {
    /**
     * These are the values of update_type; the default 0 equals UPDATE_TYPE_IGNORE, and
     * VersionUpdateDialog hides its negative button only for UPDATE_TYPE_FORCE.
     */
    companion object {
        /** 是否需要以及啥类型的更新  */
        const val UPDATE_TYPE_IGNORE = 0//忽略
        const val UPDATE_TYPE_PROMPT = 1//提示
        const val UPDATE_TYPE_FORCE = 2//强制
    }
}
