/*
 * When the read-more link of a single-media feed item is tapped, the item's web page opens through
 * the adapter with its position and id. The binding's hasVideo value, read at tap time, is passed
 * as the video flag.
 */
package com.callenix.app.hy.home.ui.adapter

import com.callenix.app.hy.databinding.LayoutHomeRecommendSingleMediaItemBinding
import com.callenix.app.hy.home.model.vo.DynamicItem
import com.callenix.app.hy.home.ui.viewholder.DynamicSingleMediaViewHolder
import com.callenix.app.hy.misc.view.ReadMoreTextView

private class SingleMediaReadMoreListener(
    private val item: DynamicItem,
    private val adapter: DynamicListAdapter,
    private val binding: LayoutHomeRecommendSingleMediaItemBinding,
    private val position: Int,
    private val inlinedItem: DynamicItem,
    private val holder: DynamicSingleMediaViewHolder
) : ReadMoreTextView.OnReadMoreClickListener {
    override fun onClick() {
        adapter.jumpToWebViewPage(position, binding.hasVideo, item.id)
    }
}
