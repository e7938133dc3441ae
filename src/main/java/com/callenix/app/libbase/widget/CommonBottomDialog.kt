/*
 * Gives subclasses a title-less dialog window that sits at the bottom, spans the width and draws
 * no frame of its own.
 */
package com.callenix.app.libbase.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.view.WindowManager

/**
 * A dialog pinned to the bottom of the screen at full width; subclasses set the content.
 */
open class CommonBottomDialog(context: Context) : Dialog(context) {

    init {
        // before the subclasses' own init sets their content (a feature asked for later throws)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    /**
     * Runs on every show, after the content is set, so these window settings are applied again
     * each time. The transparent background lets the content's own background show.
     */
    override fun onStart() {
        super.onStart()
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
