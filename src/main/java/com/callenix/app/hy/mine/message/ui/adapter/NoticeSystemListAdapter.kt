/*
 * Binds system notices into the shared notice row, showing title, content and the pivot's creation
 * time. Tapping a row routes to the message detail page with those same three strings, so the
 * detail page needs no further lookup.
 */
package com.callenix.app.hy.mine.message.ui.adapter

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutNoticeSystemListItemBinding
import com.callenix.app.hy.mine.model.vo.NoticeSystemItemResponse
import com.callenix.app.hy.misc.adapter.SimpleRVDBAdapter

class NoticeSystemListAdapter(context: Context, list: List<NoticeSystemItemResponse>) :
    SimpleRVDBAdapter<NoticeSystemItemResponse, LayoutNoticeSystemListItemBinding>(
        context,
        list,
        R.layout.layout_notice_system_list_item
    ) {
    override fun onBindViewHolder(
        holder: Holder<LayoutNoticeSystemListItemBinding>,
        position: Int
    ) {
        val item = list[position]
        val binding = holder.binding
        binding.titleTextView.text = item.title
        binding.contentTextView.text = item.content
        // The time comes from the pivot record; if there is no pivot, the time field is set to
        // null.
        binding.timeTextView.text = item.pivot?.created_at
        binding.root.setOnClickListener {
            // The time is sent under the play_time key.
            ARouter.getInstance().build("/mine/message_detail")
                .withString("title", item.title)
                .withString("content", item.content)
                .withString("play_time", item.pivot?.created_at)
                .navigation()
        }
    }
}
