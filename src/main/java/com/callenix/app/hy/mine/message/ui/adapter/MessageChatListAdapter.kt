/*
 * BaseQuickAdapter binds each MessageListBean to layout_message_chat_list_item in convert, loading
 * the avatar as a circle and turning the author and note from HTML into plain text.
 */
package com.callenix.app.hy.mine.message.ui.adapter

import android.text.Html
import android.widget.ImageView

import com.callenix.app.hy.R
import com.callenix.app.hy.misc.util.ImageUtil
import com.callenix.peiwan.mvp.chatsocket.bean.MessageListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Chat tab rows: the peer's avatar and name, the last message, its time and the unread count.
 */
class MessageChatListAdapter(data: List<MessageListBean>) :
    BaseQuickAdapter<MessageListBean, BaseViewHolder>(R.layout.layout_message_chat_list_item, data) {

    /**
     * One formatter shared by all rows, formatting in the device's default time zone.
     */
    private val timeFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())

    override fun convert(helper: BaseViewHolder, item: MessageListBean) {
        ImageUtil.displayCircleImage(mContext, helper.getView<ImageView>(R.id.iv_head), item.avatar)
        // A null author or note becomes empty text.
        helper.setText(R.id.tv_title, Html.fromHtml(item.author ?: "").toString())
        helper.setText(R.id.tv_content, Html.fromHtml(item.note ?: "").toString())
        // dateline is in seconds
        helper.setText(R.id.tv_time, timeFormat.format(Date(item.dateline * 1000L)))
        // A null or non-numeric unread count counts as 0.
        val unread = item.unread?.toIntOrNull() ?: 0
        // Counts over 99 are capped: 120 shows "99+", 5 shows "5".
        helper.setText(R.id.rc_unread_message, if (unread > 99) "99+" else unread.toString())
        // The badge is hidden for 0 and shown otherwise.
        helper.setGone(R.id.rc_unread_message, unread > 0)
    }
}
