/*
 * Handles a tap on a home banner page: it looks up the tapped item by position, sends the click to
 * Reporter and to the adapter's statistics view model, then hands the item to the adapter's click
 * callback if one is set.
 */
package com.callenix.app.hy.home.ui.adapter

import com.callenix.app.hy.home.model.vo.BannerItem
import com.callenix.app.hy.home.ui.viewholder.BannerViewHolder
import com.callenix.app.libbase.report.Reporter
import com.callenix.app.libcommon.utils.LOG
import com.youth.banner.listener.OnBannerListener

internal class BannerClickListener(
    private val list: List<BannerItem>?,
    private val adapter: DynamicListAdapter,
    private val holder: BannerViewHolder
) : OnBannerListener {
    override fun OnBannerClick(position: Int) {
        LOG.d("DynamicListAdapter", "Reporter: onBannerClick: ${position}")
        // getOrNull yields null for a null list or an out-of-range position, so both reports still
        // run, just with null fields.
        val bannerItem = list?.getOrNull(position)
        //log发送点击banner
        Reporter.getInstance().onBannerClick(
            adapter.getScene(),
            bannerItem?.id,
            bannerItem?.banner_title,
            bannerItem?.banner_type
        )
        adapter.statisticsViewModel.reportHomeBannerClick(bannerItem?.id ?: "")
        adapter.onBannerClickListener?.invoke(list!![position])
    }
}
