/*
 * Bottom dialog that shows a gift's value and the number of diamonds an exchange would give, with
 * close, exchange and explain actions. Callers chain the setters, each of which returns the
 * dialog, to fill the two texts and register the callbacks. The callbacks are read only when a
 * click happens, so they may also be set after the dialog is shown.
 */
package com.callenix.app.hy.mine.wallet.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutDiamondGiftExchangeDialogBinding
import com.callenix.app.libbase.widget.CommonBottomDialog

/**
 * 钻石礼物兑换弹窗
 */
class DiamondGiftExchangeDialog(context: Context) : CommonBottomDialog(context) {
    private val binding: LayoutDiamondGiftExchangeDialogBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_diamond_gift_exchange_dialog, null, false
        ) as LayoutDiamondGiftExchangeDialogBinding
    private var onExchangeClickListener: (() -> Unit)? = null
    private var onExplainClickListener: (() -> Unit)? = null

    init {
        setContentView(binding.root)
        binding.btnClose.setOnClickListener { cancel() }
        // The explain action is wired through a binding variable instead of a view listener, so
        // the layout decides which view triggers it.
        binding.onExchangeExplainClickListener = View.OnClickListener {
            onExplainClickListener?.invoke()
        }
        binding.btnExchange.setOnClickListener {
            // The dialog is cancelled before the callback runs, so the exchange callback starts
            // while the dialog is already being dismissed.
            cancel()
            onExchangeClickListener?.invoke()
        }
    }

    /**
     * 设置礼物价值（钻石）
     */
    fun setGiftValue(value: Int): DiamondGiftExchangeDialog {
        binding.tvTotalValue.text = "\u00d7 $value"
        return this
    }

    /**
     * 设置兑换得到的钻石价值
     */
    fun setDiamondValue(value: Int): DiamondGiftExchangeDialog {
        binding.tvExchangeDiamondAmount.text = "$value${context.getString(R.string.diamond)}"
        return this
    }

    /**
     * 点击兑换说明回调
     */
    fun setOnExplainClickListener(listener: () -> Unit): DiamondGiftExchangeDialog {
        this.onExplainClickListener = listener
        return this
    }

    /**
     * 点击兑换回调
     */
    fun setOnExchangeClickListener(listener: () -> Unit): DiamondGiftExchangeDialog {
        this.onExchangeClickListener = listener
        return this
    }
}
