/*
 * Looks up the Banner view once at construction, so binding code can use it directly.
 */
package com.callenix.app.hy.home.ui.viewholder

import android.view.View
import com.callenix.app.hy.R
import com.youth.banner.Banner

class BannerViewHolder(itemView: View) : BaseItemViewHolder(itemView) {
    val banner: Banner = itemView.findViewById(R.id.home_recommend_vp_banner)
}
