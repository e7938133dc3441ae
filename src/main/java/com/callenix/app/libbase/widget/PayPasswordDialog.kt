/*
 * Provides a payment-password dialog. It inflates its layout through data binding and wires
 * cancel, confirm, forgot-password and keyboard actions in init. When shown, it focuses the field
 * and raises the keyboard. Confirming with text hides the keyboard and passes the dialog and the
 * password to the listener set by the caller. The dialog is never dismissed here, so the listener
 * must dismiss it.
 */
package com.callenix.app.libbase.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter

import com.callenix.app.libbase.R
import com.callenix.app.libbase.databinding.LayoutPayPasswordDialogBinding
import com.callenix.app.libbase.template.widget.ToastUtil

/**
 * 支付密码弹窗
 */
class PayPasswordDialog(context: Context) : CommonDialog(context) {

    /**
     * Inflated with no parent and not attached, and setContentView in init attaches it.
     */
    private val binding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.layout_pay_password_dialog, null, false
    ) as LayoutPayPasswordDialogBinding

    /**
     * Stays null until the setter is called, and then confirming only hides the keyboard.
     */
    private var onConfirmPasswordClickListener: ((Dialog, String) -> Unit)? = null

    init {
        setContentView(binding.root)
        binding.apply {
            setOnNegativeClickListener { cancel() }
            setOnPositiveClickListener { executeConfirmPassword() }
            tvForgetPassword.setOnClickListener {
                ARouter.getInstance().build("/mine/reset_pay_password").navigation()
            }
            // The IME Go action with a non-empty field confirms and consumes the event. With an
            // empty field it returns false, so no toast is shown, unlike the confirm button.
            etPassword.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    if (etPassword.text.length > 0) {
                        v.clearFocus()
                        executeConfirmPassword()
                        return@setOnEditorActionListener true
                    }
                }
                false
            }
        }
    }

    /**
     * Replaces any earlier listener and returns this for chaining.
     */
    fun setOnConfirmPasswordClickListener(listener: (Dialog, String) -> Unit): PayPasswordDialog {
        onConfirmPasswordClickListener = listener
        return this
    }

    override fun show() {
        super.show()
        // Posting defers the focus and keyboard request until the content view has been laid out
        // in the shown window.
        binding.root.post {
            binding.etPassword.let {
                showKeyboard(it)
            }
        }
    }

    internal fun executeConfirmPassword() {
        // An empty field shows the hint toast and skips the listener, and the dialog stays open.
        if (binding.etPassword.text.isEmpty()) {
            ToastUtil.showShortToast(context, R.string.pay_password_dialog_input_hint)
            return
        }
        hideKeyboard(binding.etPassword)
        onConfirmPasswordClickListener?.invoke(this, binding.etPassword.text.toString())
    }

    private fun showKeyboard(view: View) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    private fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the field's window token, so it has an effect only while the dialog's window is
        // attached.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
