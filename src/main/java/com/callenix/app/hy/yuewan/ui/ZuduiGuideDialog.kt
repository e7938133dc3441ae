/*
 * Inflates the guide layout and closes on its one button; it keeps no state.
 */
package com.callenix.app.hy.yuewan.ui

import android.content.Context
import android.os.Bundle
import android.widget.TextView

import com.callenix.app.hy.R
import com.callenix.app.libbase.widget.CommonDialog

/**
 * First-visit tips for the team-up cards: swipe right to like, left to pass.
 */
class ZuduiGuideDialog constructor(context: Context) : CommonDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_zudui_guide)
        findViewById<TextView>(R.id.dialog_zudui_guide_btn)?.setOnClickListener { dismiss() }
    }
}
