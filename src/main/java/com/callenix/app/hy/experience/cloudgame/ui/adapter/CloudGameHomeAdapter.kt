/*
 * Feeds a cloud game home screen into a RecyclerView by turning each entry of list into a banner,
 * a section title, a full-width game row or a one-third-width grid cell, chosen by the entry's
 * class. When attached, the adapter installs its own three-column grid layout manager and a scroll
 * listener. That listener calls onStop while scrolling and onStart when idle to pause and resume
 * banner autoplay. bannerView and bannerStarted are shared by binding and those calls. Click
 * callbacks are stored by chained setters and read only at click time, so they can be set before
 * or after binding.
 */
package com.callenix.app.hy.experience.cloudgame.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.entity.BaseAdapterEntity
import com.callenix.app.hy.databinding.LayoutCloudGameHomeItemBannerBinding
import com.callenix.app.hy.databinding.LayoutCloudGameHomeItemGridBinding
import com.callenix.app.hy.databinding.LayoutCloudGameHomeItemListBinding
import com.callenix.app.hy.databinding.LayoutCloudGameHomeItemTitleBinding
import com.callenix.app.hy.experience.cloudgame.ui.entity.CloudHomeBannerEntity
import com.callenix.app.hy.experience.cloudgame.ui.entity.CloudHomeGridEntity
import com.callenix.app.hy.experience.cloudgame.ui.entity.CloudHomeListEntity
import com.callenix.app.hy.experience.cloudgame.ui.entity.CloudHomeTitleEntity
import com.callenix.app.hy.experience.model.vo.CloudIndexResponse
import com.callenix.app.hy.misc.util.ImageUtil
import com.callenix.app.hy.misc.util.dimen
import com.callenix.app.libbase.report.Reporter
import com.callenix.app.libcommon.utils.LOG
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader

class CloudGameHomeAdapter(private val fragment: Fragment, private var list: List<BaseAdapterEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read once at construction, so the fragment must already have a context or the !! throws.
     */
    private val context = fragment.context!!
    private val inflater = LayoutInflater.from(context)
    /**
     * A click whose listener is still null does nothing.
     */
    private var onBannerClickListener: ((CloudIndexResponse.Banner) -> Unit)? = null
    private var onGameClickListener: ((CloudIndexResponse.GameGroup.Game) -> Unit)? = null
    private var onPlayClickListener: ((CloudIndexResponse.GameGroup.Game) -> Unit)? = null
    /**
     * True only between an onStart that found the banner visible and the next onStop; also passed
     * as the initial autoplay flag when a banner view is first set up.
     */
    private var bannerStarted = false
    /**
     * The banner view last set up by bindBannerHolder; comparing against it is how a re-bind of
     * the same view is detected.
     */
    private var bannerView: Banner? = null

    /**
     * Each setter returns this so the three can be chained after construction.
     */
    fun setOnBannerClickListener(listener: (CloudIndexResponse.Banner) -> Unit): CloudGameHomeAdapter {
        this.onBannerClickListener = listener
        return this
    }

    fun setOnGameClickListener(listener: (CloudIndexResponse.GameGroup.Game) -> Unit): CloudGameHomeAdapter {
        this.onGameClickListener = listener
        return this
    }

    fun setOnPlayClickListener(listener: (CloudIndexResponse.GameGroup.Game) -> Unit): CloudGameHomeAdapter {
        this.onPlayClickListener = listener
        return this
    }

    /**
     * Null until the adapter is attached, so onStart does nothing before then.
     */
    private var mLayoutManager: GridLayoutManager? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Example: a title followed by four grid games gives a full-width title row, a row of
        // three games, then one game alone; unknown types take the full width.
        mLayoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false).also {
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (getItemViewType(position)) {
                        TYPE_BANNER -> 3
                        TYPE_TITLE -> 3
                        TYPE_LIST -> 3
                        TYPE_GRID -> 1
                        else -> 3
                    }
                }
            }
            // Replaces any layout manager the RecyclerView already had.
            recyclerView.layoutManager = it
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any state other than idle, dragging or settling, counts as moving and stops
                // autoplay.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onStart()
                } else onStop()
            }
        })
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        onStop()
        // Removes every scroll listener on that RecyclerView, not only the one added on attach.
        recyclerView.clearOnScrollListeners()
    }

    companion object {
        const val TAG = "CloudGameHomeAdapter"
        /**
         * These values link getItemViewType, the span lookup and onCreateViewHolder; -1 marks an
         * unknown entry.
         */
        private const val TYPE_BANNER = 0
        private const val TYPE_TITLE = 1
        private const val TYPE_LIST = 2
        private const val TYPE_GRID = 3
    }

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is CloudHomeBannerEntity -> TYPE_BANNER
            is CloudHomeTitleEntity -> TYPE_TITLE
            is CloudHomeListEntity -> TYPE_LIST
            is CloudHomeGridEntity -> TYPE_GRID
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_BANNER -> {
                val binding = DataBindingUtil.inflate<LayoutCloudGameHomeItemBannerBinding>(inflater, R.layout.layout_cloud_game_home_item_banner, parent, false)
                BannerHolder(binding)
            }
            TYPE_TITLE -> {
                val binding = DataBindingUtil.inflate<LayoutCloudGameHomeItemTitleBinding>(inflater, R.layout.layout_cloud_game_home_item_title, parent, false)
                TitleHolder(binding)
            }
            TYPE_LIST -> {
                val binding = DataBindingUtil.inflate<LayoutCloudGameHomeItemListBinding>(inflater, R.layout.layout_cloud_game_home_item_list, parent, false)
                ListItemHolder(binding)
            }
            TYPE_GRID -> {
                val binding = DataBindingUtil.inflate<LayoutCloudGameHomeItemGridBinding>(inflater, R.layout.layout_cloud_game_home_item_grid, parent, false)
                GridItemHolder(binding)
            }
            else -> {
                // An empty placeholder for type -1; onBindViewHolder has no branch for it, so it
                // is never bound.
                object : RecyclerView.ViewHolder(View(context)) {}
            }
        }
    }

    /**
     * Each cast holds because the holder was created from the view type of the entry's class at
     * this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BannerHolder -> bindBannerHolder(holder, (list[position] as CloudHomeBannerEntity).list)
            is TitleHolder -> bindTitleHolder(holder, (list[position] as CloudHomeTitleEntity).gameGroup)
            is ListItemHolder -> bindListItemHolder(holder, (list[position] as CloudHomeListEntity).game)
            is GridItemHolder -> bindGridItemHolder(holder, (list[position] as CloudHomeGridEntity).game)
        }
    }

    private fun bindBannerHolder(holder: BannerHolder, banners: List<CloudIndexResponse.Banner>) = holder.binding.apply {
        // The banner is set up once per banner view, the first time that view is bound. Later binds
        // of the same view, including a new banner list, leave its first images and callbacks in place.
        if (bannerView != cloudBanner) {
            bannerView = cloudBanner
            // A null bannerImage becomes an empty path, so image positions stay aligned with
            // banners.
            cloudBanner
                    .setImages(banners.map { it.bannerImage ?: "" })
                    .setImageLoader(object : ImageLoader() {
                        override fun displayImage(c: Context?, path: Any?, imageView: ImageView?) {
                            if (imageView != null) {
                                ImageUtil.displayImage(fragment, imageView, path.toString())
                            }
                        }
                    })
                    .setOnBannerListener { position ->
                        LOG.d("CloudGameHomeAdapter", "Reporter: onBannerClick: $position")
                        // Reporting uses getOrNull, and a null id or type is reported as the
                        // string "null" by toString on the nullable value.
                        val banner = banners.getOrNull(position)
                        Reporter.getInstance().onBannerClick("cloud_game", banner?.id.toString(), banner?.bannerTitle, banner?.bannerType.toString())
                        onBannerClickListener?.invoke(banners[position])
                    }.setSwitchReportListener {
                        LOG.d("CloudGameHomeAdapter", "Reporter: onBannerSwitch: $it")
                        val banner = banners.getOrNull(it)
                        Reporter.getInstance().onBannerSwitch("cloud_game", banner?.id.toString(), banner?.bannerTitle, banner?.bannerType.toString())
                    }.isAutoPlay(bannerStarted).start()
        }
    }

    private fun bindTitleHolder(holder: TitleHolder, item: CloudIndexResponse.GameGroup) = holder.binding.apply {
        // Null module name or icon falls back to an empty string.
        tvTitle.text = item.moduleName ?: ""
        ImageUtil.displayImage(fragment, ivIcon, item.moduleIcon ?: "")
    }

    private fun bindListItemHolder(holder: ListItemHolder, item: CloudIndexResponse.GameGroup.Game) = holder.binding.apply {
        // A null trialNumber is shown as "0".
        tvTrialCount.text = context.getString(R.string.cloud_game_item_trial_count, item.trialNumber?.toString()
                ?: "0")
        bindContentData(item, ivIcon, tvName, btnTrial, root)
    }

    private fun bindGridItemHolder(holder: GridItemHolder, item: CloudIndexResponse.GameGroup.Game) = holder.binding.apply {
        bindContentData(item, ivIcon, tvName, btnTrial, root)
    }

    /**
     * Shared by list and grid items; listeners are set again on each bind, so a recycled view
     * reports the game it currently shows.
     */
    private fun bindContentData(data: CloudIndexResponse.GameGroup.Game, iv: ImageView, tv: TextView, btn: View, root: View) {
        ImageUtil.displayImageCenterCrop(fragment, iv, data.gameIcon, context.dimen(R.dimen.dp_10))
        tv.text = data.gameName ?: ""
        root.setOnClickListener { onGameClickListener?.invoke(data) }
        btn.setOnClickListener { onPlayClickListener?.invoke(data) }
        // Only isTrial equal to 1 enables the play button; any other value, including null,
        // disables it.
        btn.isEnabled = data.isTrial == 1
    }

    // Banner autoplay only runs while the banner is the first visible item
    fun onStart() {
        // Guarded so repeated idle events do not restart autoplay.
        if (!bannerStarted) {
            // Position 0 is treated as the banner; if it is not first visible, bannerStarted stays
            // false and a later idle event tries again.
            if (mLayoutManager?.findFirstVisibleItemPosition() == 0) {
                bannerView?.isAutoPlay(true)?.startAutoPlay()
                bannerStarted = true
            }
        }
    }

    fun onStop() {
        // Clears the flag so the next idle event can restart autoplay.
        if (bannerStarted) {
            bannerView?.stopAutoPlay()
            bannerStarted = false
        }
    }

    /**
     * Each holder only carries its binding for the matching bind method.
     */
    private class BannerHolder(val binding: LayoutCloudGameHomeItemBannerBinding) : RecyclerView.ViewHolder(binding.root)
    private class TitleHolder(val binding: LayoutCloudGameHomeItemTitleBinding) : RecyclerView.ViewHolder(binding.root)
    private class ListItemHolder(val binding: LayoutCloudGameHomeItemListBinding) : RecyclerView.ViewHolder(binding.root)
    private class GridItemHolder(val binding: LayoutCloudGameHomeItemGridBinding) : RecyclerView.ViewHolder(binding.root)
}
