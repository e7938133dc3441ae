/*
 * Codes exchanged with the server as compile-time constants: follow states, media types, dynamic
 * follow flags, pay sources and pay types, quick-rent flags, share targets and the platform code.
 */
package com.callenix.app.hy.misc

object ApiDataConstant {
    const val MODULE_NAME_PUBLISH_DYNAMIC = "publish"

    /**
     * 关注状态
     * 0：未关注
     * 1：已关注
     * 2：相互关注
     */
    const val FOLLOW_STATUS_NOT_FOLLOW = 0
    const val FOLLOW_STATUS_FOLLOWED = 1
    const val FOLLOW_STATUS_MUTUAL_FOLLOW = 2

    const val MEDIA_TYPE_PIC = 1
    const val MEDIA_TYPE_VIDEO = 2

    /**
     * 是否已关注动态
     * 0：未关注  1：已关注
     */
    const val FOLLOWED_DYNAMIC = "1"
    /**
     * Unlike the Int follow statuses above, these two flags are Strings, so they must be compared
     * with "1" and "0", not with numbers.
     */
    const val UN_FOLLOWED_DYNAMIC = "0"

    const val PAY_SOURCE_MINE = 201
    const val PAY_SOURCE_ORDER = 203

    /**
     * HYExternalCall passes PAY_TYPE_YU_E (3) when it places a balance order.
     */
    const val PAY_TYPE_ALIPAY = 2

    //H5支付 - 扫码支付
    const val PAY_TYPE_QRCODE = 101

    //H5支付 - form表单提交
    const val PAY_TYPE_FORM = 102

    //H5支付 - 直链跳转
    const val PAY_TYPE_LINK = 103

    //H5支付 - JSON_ARRAY
    const val PAY_TYPE_JSON_ARRAY = 104

    //H5支付
    const val PAY_TYPE_ELSE = 105

    //微信
    const val PAY_TYPE_WEIXIN = 1

    //余额支付
    const val PAY_TYPE_YU_E = 3

    const val NOT_QUICK_RENT = 0

    const val QUICK_RENT = 1

    /**
     * Same value, 2, as FOLLOW_STATUS_MUTUAL_FOLLOW.
     */
    const val STATUS_MUTUAL_FOLLOW = 2

    const val SHARE_TYPE_WECHAT_CIRCLE = "friend"
    const val SHARE_TYPE_WECHAT_FRIENDS = "wechat"

    const val PLATFORM_ANDROID = 301
}
