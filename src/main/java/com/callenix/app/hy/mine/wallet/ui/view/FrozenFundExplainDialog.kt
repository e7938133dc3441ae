/*
 * Shows a fixed explanation of frozen funds with a single close action. The layout gets the close
 * listener through a binding variable, and that listener cancels the dialog.
 */
package com.callenix.app.hy.mine.wallet.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutFrozenFundExplainDialogBinding
import com.callenix.app.libbase.widget.CommonDialog

/**
 * 冻结资金说明弹窗
 */
class FrozenFundExplainDialog(context: Context) : CommonDialog(context) {
    private val binding: LayoutFrozenFundExplainDialogBinding
    init {
        // The binding is assigned in init, and this has to happen before setContentView below
        // reads its root.
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_frozen_fund_explain_dialog, null, false
            ) as LayoutFrozenFundExplainDialogBinding
        setContentView(binding.root)
        binding.onCloseClickListener = View.OnClickListener { cancel() }
    }
}
