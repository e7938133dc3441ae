/*
 * Holds the pay request result: trade number, type, data string and order id.
 */
package com.callenix.app.hy.mine.wallet.model.vo

data class PayInfoResponse(var trade_no: String?,
                           var type: Int?,
                           var data: String?,
                           var order_id: String?)
