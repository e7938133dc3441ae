/*
 * Provides a base dialog that centers its window, stretches it to full screen width with
 * wrap-content height, and insets the content by the dp_37_5 dimension on the left and right. Both
 * constructors run the same window setup. The one-argument form uses CommonDialogStyle and the
 * other uses the caller's theme.
 */
package com.callenix.app.libbase.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup

import com.callenix.app.libbase.R

/**
 * 定制通用样式dialog
 */
open class CommonDialog: Dialog {
    constructor(context: Context): super(context, R.style.CommonDialogStyle) {
        // getWindow can return null, and then the setup is skipped.
        window?.apply {
            setGravity(Gravity.CENTER)
            val contentHorizontalPadding = this.context.resources.getDimensionPixelSize(R.dimen.dp_37_5)
            // The width is MATCH_PARENT, so this decor padding is what keeps the content away from
            // the screen edges.
            decorView.setPadding(contentHorizontalPadding, 0, contentHorizontalPadding, 0)
            // Reassigning attributes pushes the edited layout params back to the window.
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * Repeats the setup of the first constructor, so any change must be made in both.
     */
    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        window?.apply {
            setGravity(Gravity.CENTER)
            val contentHorizontalPadding = this.context.resources.getDimensionPixelSize(R.dimen.dp_37_5)
            decorView.setPadding(contentHorizontalPadding, 0, contentHorizontalPadding, 0)
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }
}
