package com.callenix.app.hy.experience.rent

/**
 * 租号-路由地址
 */
object RentRoutePath {

    /**账号列表**/
    const val RENT_ACCOUNT_LIST = "/experience/rent_account/list"

    /**订单确认**/
    const val RENT_ORDER_CONFIRM = "/experience/rent_account/order/confirm"

    /**投诉**/
    const val RENT_COMPLAIN = "/experience/rent_account/order/complain"

    /**下单成功**/
    const val RENT_SUCCESSFULLY_ORDERED = "/experience/rent_successfully_ordered"

    /**租号详情**/
    const val RENT_ACCOUNT_DETAILS = "/experience/rent_account/details"
}
