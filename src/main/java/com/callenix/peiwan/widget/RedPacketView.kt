/*
 * Shows a red packet amount. The view inflates its layout into itself, and both setMoney overloads
 * pass through one formatter, with text parsed to a Double first.
 */
package com.callenix.peiwan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.callenix.peiwan.R

import java.text.DecimalFormat

/**
 * 展示红包金额的view
 *
 */
class RedPacketView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {

    private var tvMoney: TextView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_red_packet, this)
        tvMoney = findViewById(R.id.tv_red_packet_money)
    }

    fun setMoney(money: String?) {
        tvMoney?.text = formatTwoDecimal(money)
    }

    fun setMoney(money: Double?) {
        tvMoney?.text = formatTwoDecimal(money)
    }

    private fun formatTwoDecimal(value: String?): String = formatTwoDecimal(value?.toDoubleOrNull())

    /**
     * Null or unparsable input shows 0.00, and 3.456 shows 3.46, using the default locale's
     * decimal mark.
     */
    private fun formatTwoDecimal(value: Double?): String = DecimalFormat("0.00").format(value ?: 0.0)

}
