/*
 * Builds a centered, fixed-width dialog whose title, body, button labels, button handlers and
 * close-button visibility are variables on one data-binding object inflated when the dialog is
 * made. Each setter writes one binding variable and returns the same dialog, so calls can be
 * chained before it is shown. The resource-id overloads resolve the string and pass it to the text
 * overload. Click handlers receive this dialog, and the close button always cancels it.
 */
package com.callenix.app.libbase.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.callenix.app.libbase.R
import com.callenix.app.libbase.databinding.LayoutSimpleDialogBinding

class SimpleDialog(context: Context):CommonDialog(context) {
    /**
     * Inflated with a null parent and not attached; the init block installs its root as the dialog
     * content.
     */
    private val binding: LayoutSimpleDialogBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.layout_simple_dialog,null,false)

    init {
        setContentView(binding.root)

        binding.setOnCloseClickListener { cancel() }

        // The window is only adjusted when present: decor padding is cleared, the width comes from
        // the dp_300 dimension resource and the height follows the content.
        window?.run {
            setGravity(Gravity.CENTER)
            decorView.setPadding(0,0,0,0)
            val lp = attributes
            lp.width = context.resources.getDimensionPixelSize(R.dimen.dp_300)
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Reassigning attributes is what applies the changed width and height to the window;
            // editing lp alone does not.
            attributes = lp
        }
    }

    fun setTitleText(@StringRes id:Int):SimpleDialog = setTitleText(context.getString(id))

    fun setTitleText(text:CharSequence?):SimpleDialog = apply {
        binding.title = text
    }

    fun setContentText(@StringRes id:Int):SimpleDialog = setContentText(context.getString(id))

    fun setContentText(text: CharSequence?):SimpleDialog = apply {
        binding.content = text
    }

    /**
     * With no listener the positive button falls back to cancelling the dialog, unlike the
     * setPositiveButton overloads, which leave the handler unset when given null.
     */
    fun setDefaultPositiveButton(listener: ((SimpleDialog) -> Unit)? = null):SimpleDialog =
        setPositiveButton(R.string.confirm, listener?: { it.cancel() })

    fun setPositiveButton(@StringRes id: Int,listener: ((SimpleDialog) -> Unit)? = null):SimpleDialog =
        setPositiveButton(context.getString(id),listener)

    fun setPositiveButton(text: CharSequence?,listener: ((SimpleDialog) -> Unit)? = null):SimpleDialog = apply {
        binding.positive = text
        // A null listener keeps whatever handler an earlier call set.
        if (listener != null){
            binding.setOnPositiveClickListener { listener.invoke(this) }
        }
    }

    fun setDefaultNegativeButton(listener: ((SimpleDialog) -> Unit)? = null):SimpleDialog =
        setNegativeButton(R.string.cancel,listener)

    /**
     * This overload turns a null listener into a cancel action, so setDefaultNegativeButton() with
     * no argument also cancels on click.
     */
    fun setNegativeButton(@StringRes id: Int,listener: ((SimpleDialog) -> Unit)? = null):SimpleDialog =
        setNegativeButton(context.getString(id),listener?:{ it.cancel() })

    fun setNegativeButton(text: CharSequence,listener: ((SimpleDialog) -> Unit)? = null):SimpleDialog = apply {
        binding.negative = text
        if (listener != null) {
            binding.setOnNegativeClickListener { listener.invoke(this) }
        }
    }

    fun showCloseButton(show:Boolean = true):SimpleDialog = apply {
        binding.showCloseBtn = show
    }

}
