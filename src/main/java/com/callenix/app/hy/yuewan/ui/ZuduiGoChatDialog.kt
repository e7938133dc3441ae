/*
 * Holds the avatar URLs and the other user's ID given through the setters, and draws the avatars
 * as circles each time the dialog starts. The chat button dismisses the dialog and passes the ID
 * to the callback; the close button only dismisses.
 */
package com.callenix.app.hy.yuewan.ui

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.callenix.app.hy.R
import com.callenix.app.hy.misc.util.ImageUtil
import com.callenix.app.libbase.widget.CommonDialog

/**
 * Shown on a mutual like: both avatars side by side and a button that hands the other user's ID to
 * the callback to open the chat.
 */
class ZuduiGoChatDialog constructor(context: Context) : CommonDialog(context) {

    private var leftImageUrl: String? = null
    private var rightImageUrl: String? = null
    /**
     * Read at click time, so a setUserID call between shows changes whom the next chat opens with.
     */
    private var userID: String? = null
    private var callback: ((userID: String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_zudui_go_chat)
        findViewById<TextView>(R.id.dialog_go_chat_btn)?.setOnClickListener {
            dismiss()
            // With no ID set, the dialog closes without calling back.
            userID?.let { callback?.invoke(it) }
        }
        findViewById<ImageView>(R.id.dialog_go_chat_close_btn)?.setOnClickListener { dismiss() }
    }

    // Avatars are loaded on every show, since the dialog is reused for each match.
    override fun onStart() {
        super.onStart()
        ImageUtil.displayCircleImage(context, findViewById(R.id.dialog_go_chat_left_iv), leftImageUrl)
        ImageUtil.displayCircleImage(context, findViewById(R.id.dialog_go_chat_right_iv), rightImageUrl)
    }

    /**
     * Takes effect at the next onStart, not while the dialog is already showing.
     */
    fun setLeftImageUrl(url: String?) {
        leftImageUrl = url
    }

    fun setRightImageUrl(url: String?) {
        rightImageUrl = url
    }

    fun setUserID(userID: String?) {
        this.userID = userID
    }

    fun setCallback(cb: ((userID: String) -> Unit)?) {
        callback = cb
    }
}
