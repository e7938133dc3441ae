package com.callenix.app.hy.experience.rent

/**
 * 租号-数据相关常量
 */
object RentDataConstant {

    /**平台-iOS**/
    const val PLATFORM_IOS   = "ios"
    /**平台-Android**/
    const val PLATFORM_ANDROID   = "android"

    /**租号大分类-手游**/
    const val CATEGORY_MOBILE_GAME = 1

    /**租号大分类-端游**/
    const val CATEGORY_CLIENT_GAME = 2

    /**排序方式，上升**/
    const val ORDER_WAY_ASC  = "ASC"
    /**排序方式，下降**/
    const val ORDER_WAY_DESC = "DESC"

    /**排序类型，综合**/
    const val ORDER_TYPE_COMPLEX = "t"
    /**排序类型，价格**/
    const val ORDER_TYPE_PRICE = "p"
    /**排序类型，销量**/
    const val ORDER_TYPE_SALES = "s"
}
