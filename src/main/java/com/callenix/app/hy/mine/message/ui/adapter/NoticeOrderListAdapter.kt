/*
 * Binds order notices into the shared system-notice row layout. Each row shows the notification's
 * title, content and creation time, with the v2 view hidden. Tapping a row opens the web view
 * route with an order-detail URL built from the order id, and passes a localized page title.
 */
package com.callenix.app.hy.mine.message.ui.adapter

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutNoticeSystemListItemBinding
import com.callenix.app.hy.mine.model.vo.NoticeOrderItemResponse
import com.callenix.app.hy.misc.adapter.SimpleRVDBAdapter
import com.callenix.app.libbase.misc.WebViewPath

class NoticeOrderListAdapter(context: Context, list: List<NoticeOrderItemResponse>) :
    SimpleRVDBAdapter<NoticeOrderItemResponse, LayoutNoticeSystemListItemBinding>(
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
        // The shared layout's v2 view is hidden on every row of this list.
        binding.v2.visibility = View.GONE
        // A missing notification leaves the title and content set to null.
        binding.titleTextView.text = item.notification?.title
        binding.contentTextView.text = item.notification?.content
        binding.timeTextView.text = item.created_at
        binding.root.setOnClickListener {
            // The order id is converted to text before WebViewPath builds the detail URL, and that
            // URL is passed under the web_view_url key.
            ARouter.getInstance().build("/common/web_view_input_frame")
                .withString(
                    "web_view_url",
                    WebViewPath.getPeiwanOrderDetail(item.order_detail?.id.toString())
                )
                .withString("title", context.getString(R.string.order_details)).navigation()
        }
    }

}
