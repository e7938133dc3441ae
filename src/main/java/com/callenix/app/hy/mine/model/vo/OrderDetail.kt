/*
 * Holds one order detail record with two ids, two names, an order id string and an integer status,
 * all nullable.
 */
package com.callenix.app.hy.mine.model.vo

data class OrderDetail (


    var class_name: String?,
    var dj_order_id: String?,
    var id: Int?,
    var pw_name: String?,
    var status: Int?,
    var user_id: Int?



)
