/*
 * Mirrors OrderDetail field for field; as a distinct data class, values of the two types are not
 * interchangeable or equal.
 */
package com.callenix.app.hy.mine.model.vo

data class OrderDetailX (

    var class_name: String?,
    var dj_order_id: String?,
    var id: Int?,
    var pw_name: String?,
    var status: Int?,
    var user_id: Int?

)
