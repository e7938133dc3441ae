/*
 * Shows the dialog_zudui_set_card layout with two buttons: the instant button closes the dialog
 * and then runs the optional callback, and the back button only closes it.
 */
package com.callenix.app.hy.yuewan.ui

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.callenix.app.hy.R
import com.callenix.app.libbase.widget.CommonDialog

class ZuduiSetCardsDialog constructor(context: Context) : CommonDialog(context) {

    var callback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_zudui_set_card)
        initUI()
    }

    private fun initUI() {
        val buyNowBtn = findViewById<TextView>(R.id.dialog_set_card_instantly_btn)
        buyNowBtn.setOnClickListener {
            // The dialog is cancelled before the callback runs, so it is already closed even if
            // the callback opens another screen or throws.
            cancel()
            callback?.invoke()
        }
        val iv= findViewById<ImageView>(R.id.dialog_set_card_back_btn)
        iv.setOnClickListener { cancel() }
    }
}
