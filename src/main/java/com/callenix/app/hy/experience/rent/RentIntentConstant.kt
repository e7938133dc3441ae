/*
 * Holds the string keys that rent screens use to pass values such as the experience card, account
 * details, order id and refresh flag between components.
 */
package com.callenix.app.hy.experience.rent

/**
 * 租号-意图相关常量
 */
object RentIntentConstant {

    const val EXPERIENCE_CARD = "experience_card"

    const val ACCOUNT_DETAILS = "account_details"

    const val ACT_ID = "act_id"

    const val SELECT_PACKAGE_INDEX = "select_package_position"

    const val ORDER_SUCCESS_RESULT = "order_success_result"

    const val ORDER_ID = "order_id"

    const val REFRESH_DATA = "refresh_data"

    const val RED_PACKET_RECORD = "red_packet_record"
}
