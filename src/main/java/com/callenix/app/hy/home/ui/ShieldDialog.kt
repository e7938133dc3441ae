/*
 * Bottom dialog with one action button and one cancel button for the dynamic identified by
 * dynamicID. Callers set dynamicID, isMine, isCollect and the callbacks before showing it. Each
 * time the dialog is shown, onStart relabels the action button from the flags. The action button
 * passes dynamicID to callback and the cancel button passes it to cancelCb; both then cancel the
 * dialog.
 */
package com.callenix.app.hy.home.ui

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.callenix.app.hy.R
import com.callenix.app.libbase.widget.CommonBottomDialog

class ShieldDialog(context: Context) : CommonBottomDialog(context) {
    var callback: ((String?) -> Unit)? = null
    var cancelCb: ((String?) -> Unit)? = null

    var dynamicID: String? = null
    var isMine: Boolean = false
    var isCollect: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_shield_topic)
        initUI()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart rather than onCreate, so flag changes made between shows are picked up.
        updateUI()
    }

    private fun initUI() {
        findViewById<TextView>(R.id.dialog_shield_topic_btn).setOnClickListener { onShieldButtonClick() }
        findViewById<TextView>(R.id.dialog_shield_cancel_btn).setOnClickListener() {
            cancelCb?.invoke(dynamicID)
            cancel()
        }
    }

    private fun updateUI() {
        // isMine decides first. If isMine and isCollect are both true, the button reads
        // cancel_collect. If only isMine is true, it reads delete_dynamic. If isMine is false, it
        // always shows the shield text, whatever isCollect is.
        if (isMine) {
            if (isCollect) {
                findViewById<TextView>(R.id.dialog_shield_topic_btn).text =
                        context.resources.getString(R.string.cancel_collect)
            } else {
                findViewById<TextView>(R.id.dialog_shield_topic_btn).text =
                        context.resources.getString(R.string.delete_dynamic)
            }
        } else {
            findViewById<TextView>(R.id.dialog_shield_topic_btn).text =
                    context.resources.getString(R.string.shield_dynamic_content)
        }
    }

    private fun onShieldButtonClick() {
        // The same callback runs whatever label is shown, so the caller must choose the action
        // from its own flags.
        callback?.invoke(dynamicID)
        cancel()
    }
}
