/*
 * Reports each banner page switch to Reporter with the adapter's scene and the shown item's id,
 * title and type.
 */
package com.callenix.app.hy.home.ui.adapter

import com.callenix.app.hy.home.model.vo.BannerItem
import com.callenix.app.hy.home.ui.viewholder.BannerViewHolder
import com.callenix.app.libbase.report.Reporter
import com.callenix.app.libcommon.utils.LOG
import com.youth.banner.Banner

private class BannerSwitchListener(
    private val list: List<BannerItem>?,
    private val adapter: DynamicListAdapter,
    private val holder: BannerViewHolder
) : Banner.SwitchReportListener {
    override fun onSwitch(position: Int) {
        LOG.d("DynamicListAdapter", "Reporter: onBannerSwitch: ${position}")
        // getOrNull keeps a null list or an out-of-range position from throwing, so the report is
        // then sent with null fields.
        val bannerItem = list?.getOrNull(position)
        Reporter.getInstance().onBannerSwitch(
            adapter.getScene(),
            bannerItem?.id,
            bannerItem?.banner_title,
            bannerItem?.banner_type
        )
    }
}
