/*
 * Binds the notice detail layout and copies three string extras into its text views, with no
 * request or view model.
 */
package com.callenix.app.hy.mine.message.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityMessageNoticeDetailBinding

/**
 * /mine/message_detail: one system notice, with the title, content and play_time extras its list row passes.
 */
class MessageNoticeDetailActivity : TemplateBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // apply runs on the binding, so layoutTitle and the views below are its fields.
        DataBindingUtil.setContentView<ActivityMessageNoticeDetailBinding>(this, R.layout.activity_message_notice_detail).apply {
            initTitleLayout(layoutTitle)
            btnBack.setOnClickListener { finish() }
            // A missing extra gives null, and a TextView shows null as empty text.
            tvContentTitle.text = intent.getStringExtra("title")
            tvContent.text = intent.getStringExtra("content")
            tvDate.text = intent.getStringExtra("play_time")
        }
    }
}
