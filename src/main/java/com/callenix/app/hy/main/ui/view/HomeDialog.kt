/*
 * Shows a popup image from an IndexPopupResponse. Tapping the image passes the dialog and the data
 * to a caller-set callback, and tapping elsewhere on the root dismisses it.
 */
package com.callenix.app.hy.main.ui.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutHomeDialogBinding
import com.callenix.app.hy.home.model.vo.IndexPopupResponse
import com.callenix.app.hy.misc.util.ImageUtil
import com.callenix.app.libbase.widget.CommonDialog

class HomeDialog(context: Context) : CommonDialog(context) {

    private var onContentClickListener: ((Dialog, IndexPopupResponse) -> Unit)? = null

    private val binding = DataBindingUtil.inflate<LayoutHomeDialogBinding>(
            LayoutInflater.from(context), R.layout.layout_home_dialog, null, false)

    init {
        // Zero decor padding lets the content reach the window edges.
        this.window?.decorView?.setPadding(0, 0, 0, 0)
        setContentView(binding.root)
        binding.root.setOnClickListener {
            this.dismiss()
        }
    }

    fun show(data: IndexPopupResponse) {
        with(binding) {
            // The image's own click listener takes its taps, so they reach the callback rather
            // than the root's dismiss. The callback receives the dialog so it can close it.
            ImageUtil.displayImage(context, ivHome, data.popupImgUrl, android.R.color.transparent)
            ivHome.setOnClickListener {
                onContentClickListener?.invoke(this@HomeDialog, data)
            }
        }
        // This resolves to the no-argument Dialog.show, not this overload, and each call first
        // rebinds the image and its click data.
        this.show()
    }

    fun setOnContentClickListener(listener: (Dialog, IndexPopupResponse) -> Unit) = apply { this.onContentClickListener = listener }
}
