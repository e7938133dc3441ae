/*
 * One detail entry, all nullable strings; the adapter shows channel, updated_at, amount and
 * surplus_integral.
 */
package com.callenix.app.hy.mine.integral.model.vo

data class IntegralItem(var id: String?,
                        var amount: String?,
                        var sign: String?,
                        var surplus_integral: String?,
                        var channel: String?,
                        var updated_at: String?
)
