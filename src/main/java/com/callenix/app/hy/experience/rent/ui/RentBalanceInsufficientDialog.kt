/*
 * Shows a balance-insufficient dialog where the user picks a pay method and taps top up. Chained
 * setters fill the HTML message, hide pay options and register the top-up listener. Each show()
 * resets the radio group and checks the first visible option. The top-up button then hands the
 * dialog and the pay type code from getSelectedPayType to the listener.
 */
package com.callenix.app.hy.experience.rent.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import androidx.core.text.HtmlCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutRentBalanceInsufficientDialogBinding
import com.callenix.app.hy.misc.util.visibleOrGone
import com.callenix.app.libbase.widget.CommonDialog

/**
 * 余额不足
 */
class RentBalanceInsufficientDialog(context: Context) : CommonDialog(context) {

    companion object {
        /**支付宝**/
        const val PAY_TYPE_ALIPAY = 1

        /**微信**/
        const val PAY_TYPE_WECHAT = 2
    }

    /**
     * Null until setOnTopUpClickListener runs, so a top-up tap before that does nothing.
     */
    private var onTopUpClickListener: ((RentBalanceInsufficientDialog, Int) -> Unit)? = null
    private val binding: LayoutRentBalanceInsufficientDialogBinding =
        DataBindingUtil.inflate<LayoutRentBalanceInsufficientDialogBinding>(
            LayoutInflater.from(context),
            R.layout.layout_rent_balance_insufficient_dialog,
            null,
            false
        )
    private val dialog: RentBalanceInsufficientDialog

    init {
        setContentView(binding.root)
        dialog = this@RentBalanceInsufficientDialog
        binding.setOnCloseClickListener { cancel() }
        binding.btnTopUp.setOnClickListener {
            onTopUpClickListener?.invoke(dialog, getSelectedPayType())
        }
    }

    /**
     * Maps the checked radio id to 1 or 2. It returns 0 when nothing is checked, as when show()
     * found no visible option.
     */
    fun getSelectedPayType(): Int {
        return when (binding.rgPayType.checkedRadioButtonId) {
            R.id.rb_alipay -> PAY_TYPE_ALIPAY
            R.id.rb_wechat -> PAY_TYPE_WECHAT
            else           -> 0
        }
    }

    /**
     * A null message clears the text. Otherwise the string is parsed as legacy-mode HTML.
     */
    fun setMessage(message: String?): RentBalanceInsufficientDialog {
        binding.tvContent.text =
                message?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null) }
        return this
    }

    /**
     * Hiding the radio button too matters, because show() picks its default only among visible
     * radio buttons.
     */
    fun enableAlipay(enable: Boolean): RentBalanceInsufficientDialog {
        binding.groupAlipay.visibleOrGone(enable)
        binding.rbAlipay.visibleOrGone(enable)
        return this
    }

    fun enableWechat(enable: Boolean): RentBalanceInsufficientDialog {
        binding.groupWechat.visibleOrGone(enable)
        binding.rbWechat.visibleOrGone(enable)
        return this
    }

    fun setOnTopUpClickListener(listener: (RentBalanceInsufficientDialog, Int) -> Unit)
            : RentBalanceInsufficientDialog {
        onTopUpClickListener = listener
        return this
    }

    /**
     * Clearing first drops the pick from an earlier showing, so the default is worked out again
     * from current visibility.
     */
    override fun show() {
        binding.rgPayType.clearCheck()
        // 默认选中第一个可见的支付方式
        for (child in binding.rgPayType.children) {
            // Skips any non-RadioButton children of the group.
            if (child !is RadioButton) continue
            if (child.visibility == View.VISIBLE) {
                child.isChecked = true
                break
            }
        }
        super.show()
    }
}
