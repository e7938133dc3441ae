/*
 * Models the home-page popup as read by Gson, with each property taken from the JSON key named in
 * its SerializedName. Built in Kotlin, it starts at 0 or an empty string. jumpType is meant to be
 * compared with the codes in the companion object.
 */
package com.callenix.app.hy.home.model.vo

import com.google.gson.annotations.SerializedName

/**
 * 首页弹窗实体类
 */
class IndexPopupResponse(
    // ID
    @SerializedName("id")
    var id: Int? = 0,
    // 跳转类型
    @SerializedName("jump_type")
    var jumpType: Int? = 0,
    // 跳转url
    @SerializedName("jump_url")
    var jumpUrl: String? = "",
    // 弹窗图片地址
    @SerializedName("popup_img_url")
    var popupImgUrl: String? = "",
    // 弹窗标题
    @SerializedName("popup_title")
    var popupTitle: String? = ""
) {

    /**
     * The five jump codes run from 1 to 5, so a jumpType that is null or outside that range
     * matches none of them.
     */
    companion object {
        /**
         * 租号
         */
        const val JUMP_TYPE_RENT = 1
        /**
         * 云游戏
         */
        const val JUMP_TYPE_CLOUD = 2
        /**
         * 陪玩
         */
        const val JUMP_TYPE_PW = 3
        /**
         * 网页地址
         */
        const val JUMP_TYPE_WEB = 4
        /**
         * 聊天室
         */
        const val JUMP_TYPE_CHAT_ROOM = 5
    }
}
