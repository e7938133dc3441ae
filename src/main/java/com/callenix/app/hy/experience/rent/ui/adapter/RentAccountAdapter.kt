/*
 * Fills a vertical list with rentable accounts: the icon, a title with an optional platform badge,
 * zone/server, hourly price, recent rent count and two conditional tags. The adapter starts with
 * an empty list and installs its own LinearLayoutManager when it is attached, so the host only
 * attaches it and supplies data through the base class. Row taps go to the base class's
 * onItemClickListener with the view, position and account.
 */
package com.callenix.app.hy.experience.rent.ui.adapter

import android.app.Activity
import android.text.SpannableStringBuilder
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutRentAccountItemBinding
import com.callenix.app.hy.experience.model.vo.ZhwAccountListResponse
import com.callenix.app.hy.misc.adapter.SimpleRVDBAdapter
import com.callenix.app.hy.misc.util.appendImageSpan
import com.callenix.app.hy.misc.util.formatTwoDecimal
import com.callenix.app.hy.misc.util.visibleOrGone
import com.callenix.app.hy.misc.util.ImageUtil

class RentAccountAdapter(private val activity: Activity): SimpleRVDBAdapter<ZhwAccountListResponse.Account, LayoutRentAccountItemBinding>(activity,
    emptyList(),
    R.layout.layout_rent_account_item) {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(activity)
    }

    override fun onBindViewHolder(
        holder: Holder<LayoutRentAccountItemBinding>,
        position: Int
    ) {
        val item = list[position]
        holder.binding.apply {
            // The lambda captures position at bind time; with no listener set, a tap does nothing.
            root.setOnClickListener { view ->
                onItemClickListener?.let {
                    it.invoke(view, position, item)
                }
            }
            ImageUtil.displayImageCenterCrop(activity, ivIcon, item.imgurl, dimen(R.dimen.dp_10))
            tvTitle.text = SpannableStringBuilder().apply {
                // Only the exact values "ios" and "android" add a badge image before the name; any
                // other value, null included, shows the name alone.
                when (item.yx) {
                    "ios" -> {
                        appendImageSpan(
                            activity,
                            R.mipmap.rent_account_tag_ios,
                            dimen(R.dimen.dp_30),
                            dimen(R.dimen.dp_16)
                        )
                    }
                    "android" -> {
                        appendImageSpan(
                            activity,
                            R.mipmap.rent_account_tag_android,
                            dimen(R.dimen.dp_30),
                            dimen(R.dimen.dp_16)
                        )
                    }
                }
                append(item.pn)
            }
            tvZone.text = "${item.gameZoneName}/${item.gameServerName}"
            tvPrice.text = context.getString(R.string.rent_price_per_hour, item.pmoney.formatTwoDecimal())
            tvRecentRentTimes.text =
                context.getString(R.string.rent_count_recent, item.cRecentRank.toString())
            // A null or non-numeric szq counts as 0 and hides the tag, while "2" shows it.
            tvTagRentIn2Hour.visibleOrGone((item.szq?.toDoubleOrNull() ?: 0.0) > 0)
            tvTagRentIn2Hour.text = context.getString(R.string.rent_tag_rent_least_hour, item.szq)
            // The deposit-free tag shows when bzmoney is null, non-numeric or zero: "0.00" shows
            // it and "50" hides it.
            tvTagDepositFree.visibleOrGone((item.bzmoney?.toDoubleOrNull() ?: 0.0) == 0.0)
        }
    }

    /**
     * Converts a dimension resource to whole pixels for image and badge sizes.
     */
    private fun dimen(@DimenRes res: Int): Int {
        return activity.resources.getDimensionPixelSize(res)
    }
}
