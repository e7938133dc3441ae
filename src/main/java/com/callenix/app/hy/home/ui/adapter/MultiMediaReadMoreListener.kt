/*
 * When the read-more link of a multi-media feed item is tapped, the item's web page opens through
 * the adapter, which receives its position, false as the video flag and the item's id.
 */
package com.callenix.app.hy.home.ui.adapter

import com.callenix.app.hy.databinding.LayoutHomeRecommendMultiMediaItemBinding
import com.callenix.app.hy.home.model.vo.DynamicItem
import com.callenix.app.hy.misc.view.ReadMoreTextView

private class MultiMediaReadMoreListener(
    private val item: DynamicItem,
    private val adapter: DynamicListAdapter,
    private val binding: LayoutHomeRecommendMultiMediaItemBinding,
    private val position: Int,
    private val inlinedItem: DynamicItem
) : ReadMoreTextView.OnReadMoreClickListener {
    override fun onClick() {
        adapter.jumpToWebViewPage(position, false, item.id)
    }
}
