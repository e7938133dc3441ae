/*
 * Provides a bottom dialog with a close button and one confirm button. Its label, click action and
 * white style are set through chainable setters that write to the data-binding object.
 */
package com.callenix.app.libbase.widget

import android.content.Context
import android.view.LayoutInflater

import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil

import com.callenix.app.libbase.R
import com.callenix.app.libbase.databinding.LayoutSimpleBottomDialogBinding

class SimpleBottomDialog(context: Context): CommonBottomDialog(context) {

    private val binding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.layout_simple_bottom_dialog, null, false
    ) as LayoutSimpleBottomDialogBinding

    init {
        setContentView(binding.root)

        // Close cancels the dialog, so any cancel listener runs.
        binding.setOnCloseClickListener { cancel() }
    }

    /**
     * Resolves the string resource and delegates to the CharSequence overload.
     */
    fun setConfirmText(@StringRes id: Int) = setConfirmText(context.getString(id))
    fun setConfirmText(text: CharSequence): SimpleBottomDialog {
        binding.confirmText = text
        return this
    }
    fun setOnConfirmClickListener(listener: ((SimpleBottomDialog) -> Unit)?): SimpleBottomDialog {
        // The listener receives this dialog and must dismiss it itself; passing null makes the
        // confirm click do nothing.
        binding.setOnConfirmClickListener { listener?.invoke(this) }
        return this
    }

    fun setButtonStyleWhite(): SimpleBottomDialog {
        binding.btnConfirm.apply {
            setBackgroundResource(R.drawable.shape_common_btn_white)
            // Opaque dark gray in ARGB; toInt is needed because the literal does not fit in Int
            // and is typed Long.
            setTextColor(0xFF333333.toInt())
        }
        return this
    }
}
