/*
 * Holds nullable payment-type strings, an AntiIndulge value and min_money.
 */
package com.callenix.app.hy.mine.wallet.model.vo

data class PayTypeResponse(
    var alipayType: String?,
    var wxpayType: String?,
    var antiIndulge: AntiIndulge?,
    var min_money: String?
)
