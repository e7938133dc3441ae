/*
 * Drives a four-column grid for a rent home screen, where banner and title rows span the full
 * width and content cells take one column each. Each list entity is mapped to a view type, which
 * picks a data-binding layout and holder, and clicks leave through three nullable callback
 * properties. A single tracked banner view auto-plays only when scrolling comes to rest with
 * position 0 first visible, and stops on any other scroll state or on detach. onStart, onStop and
 * bindBannerHolder coordinate this through the shared bannerStarted flag.
 */
package com.callenix.app.hy.experience.rent.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.entity.BaseAdapterEntity
import com.callenix.app.hy.databinding.LayoutRentHomeItemBannerBinding
import com.callenix.app.hy.databinding.LayoutRentHomeItemContentBinding
import com.callenix.app.hy.databinding.LayoutRentHomeItemTitleBinding
import com.callenix.app.hy.experience.model.vo.ZhwIndexBannerResponse
import com.callenix.app.hy.experience.rent.ui.entity.RentHomeBannerEntity
import com.callenix.app.hy.experience.rent.ui.entity.RentHomeItemEntity
import com.callenix.app.hy.experience.rent.ui.entity.RentHomeTitleEntity
import com.callenix.app.hy.misc.util.ImageUtil
import com.callenix.app.hy.misc.util.dimen
import com.callenix.app.libbase.report.Reporter
import com.callenix.app.libcommon.utils.LOG
import com.youth.banner.Banner
import com.youth.banner.loader.ImageLoader

class RentHomeAdapter(private val fragment: Fragment, private var list: List<BaseAdapterEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TYPE_BANNER = 0
        private const val TYPE_TITLE = 1
        private const val TYPE_CONTENT = 2

        const val TAG = "RentHomeAdapter"
    }

    /**
     * Throws if the fragment has no context yet, so the adapter must be built while the fragment
     * is attached.
     */
    private val context = fragment.context!!

    var onItemClickListener: ((RentHomeItemEntity) -> Unit)? = null
    var onItemTitleMoreClickListener: ((RentHomeTitleEntity) -> Unit)? = null
    var onBannerClickListener: ((ZhwIndexBannerResponse.BannerItem) -> Unit)? = null
    private val inflater = LayoutInflater.from(context)
    /**
     * Null until the adapter is attached, so onStart does nothing before then.
     */
    private var mLayoutManager: GridLayoutManager? = null


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Replaces whatever layout manager the RecyclerView had, so the span rules here always
        // apply.
        mLayoutManager = GridLayoutManager(context, 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Any type other than content, including the -1 of an unknown entity, takes
                    // all 4 spans; content cells take 1, so up to four sit on each row.
                    return if (getItemViewType(position) != TYPE_CONTENT) 4 else 1
                }
            }
        }
        recyclerView.layoutManager = mLayoutManager
        // Ties auto-play to scrolling: idle calls onStart, and dragging or settling calls onStop.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onStart()
                } else {
                    onStop()
                }
            }
        })
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        onStop()
        // Removes every scroll listener on the RecyclerView, not only the one added on attach.
        recyclerView.clearOnScrollListeners()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        val entity = list[position]
        return when (entity) {
            is RentHomeBannerEntity -> TYPE_BANNER
            is RentHomeTitleEntity -> TYPE_TITLE
            is RentHomeItemEntity -> TYPE_CONTENT
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_BANNER -> {
                val binding = DataBindingUtil.inflate<LayoutRentHomeItemBannerBinding>(inflater, R.layout.layout_rent_home_item_banner, parent, false)
                BannerHolder(binding)
            }
            TYPE_TITLE -> {
                val binding = DataBindingUtil.inflate<LayoutRentHomeItemTitleBinding>(inflater, R.layout.layout_rent_home_item_title, parent, false)
                TitleHolder(binding)
            }
            TYPE_CONTENT -> {
                val binding = DataBindingUtil.inflate<LayoutRentHomeItemContentBinding>(inflater, R.layout.layout_rent_home_item_content, parent, false)
                ContentHolder(binding)
            }
            else -> object : RecyclerView.ViewHolder(View(context)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.apply {
            val lp = layoutParams as? ViewGroup.MarginLayoutParams
            if (lp != null) {
                // Recycled views may still carry the first row's margin, so every position other
                // than 0 is reset to 0.
                lp.topMargin = if (position == 0) this@RentHomeAdapter.context.dimen(R.dimen.dp_12) else 0
                layoutParams = lp
            }
        }
        val entity = list[position]
        // The cast is safe as long as the list is unchanged, because the holder type came from
        // getItemViewType for this same entity.
        if (holder is BannerHolder) {
            bindBannerHolder(holder, entity as RentHomeBannerEntity)
        } else if (holder is TitleHolder) {
            bindTitleHolder(holder, entity as RentHomeTitleEntity)
        } else if (holder is ContentHolder) {
            bindContentHolder(holder, entity as RentHomeItemEntity)
        }
    }

    /**
     * The banner widget that is currently set up, compared by identity to detect a newly bound
     * banner view.
     */
    private var bannerView: Banner? = null

    private fun bindBannerHolder(holder: BannerHolder, item: RentHomeBannerEntity) {
        holder.binding.apply {
            // The banner is set up once per banner view; later binds of the same view do not reload
            // images, so a changed banner list is not shown.
            if (bannerView !== rentBanner) {
                // Stops the previously tracked banner so that only one plays.
                bannerView?.stopAutoPlay()
                bannerView = rentBanner
                rentBanner
                    .setImages(item.list.map { it.bannerImage ?: "" })
                    .setImageLoader(object : ImageLoader() {
                        override fun displayImage(c: Context, path: Any, imageView: ImageView?) {
                            imageView?.let {
                                ImageUtil.displayImage(fragment, imageView, path.toString())
                            }
                        }
                    })
                    .setOnBannerListener { position ->
                        LOG.d(TAG, "Reporter: onBannerClick: $position")
                        val bannerItem = item.list.getOrNull(position)
                        // A missing item still reports, with id and type reading "null", since
                        // toString on a null value returns that text.
                        Reporter.getInstance().onBannerClick("zhw", bannerItem?.id.toString(),
                                bannerItem?.bannerTitle, bannerItem?.bannerType.toString())
                        onBannerClickListener?.invoke(item.list[position])
                    }
                    .setSwitchReportListener { position ->
                        LOG.d(TAG, "Reporter: onBannerSwitch: $position")
                        val bannerItem = item.list.getOrNull(position)
                        Reporter.getInstance().onBannerSwitch("zhw", bannerItem?.id.toString(),
                                bannerItem?.bannerTitle, bannerItem?.bannerType.toString())
                    }
                    .isAutoPlay(bannerStarted)
                    .start()
            }
        }
    }

    private fun bindTitleHolder(holder: TitleHolder, item: RentHomeTitleEntity) {
        holder.binding.apply {
            ivIcon.setImageResource(item.iconResId)
            tvTitle.text = item.title
            // Sets binding variables that the title layout reads for the more button's visibility
            // and click.
            showMoreBtn = item.showMoreButton
            onMoreClickListener = View.OnClickListener {
                onItemTitleMoreClickListener?.invoke(item)
            }
        }
    }

    private fun bindContentHolder(holder: ContentHolder, item: RentHomeItemEntity) {
        holder.binding.apply {
            tvName.text = item.cate.title ?: ""
            ImageUtil.displayImageCenterCrop(fragment, ivIcon, item.cate.imgurl, context.dimen(R.dimen.dp_5))
            // The listener is replaced on each bind, so a recycled cell reports the item it now
            // shows.
            root.setOnClickListener {
                onItemClickListener?.invoke(item)
            }
        }
    }

    private class BannerHolder(val binding: LayoutRentHomeItemBannerBinding) : RecyclerView.ViewHolder(binding.root)

    private class TitleHolder(val binding: LayoutRentHomeItemTitleBinding) : RecyclerView.ViewHolder(binding.root)

    private class ContentHolder(val binding: LayoutRentHomeItemContentBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * True after onStart has begun auto-play and false after onStop; it keeps both calls
     * idempotent.
     */
    private var bannerStarted = false

    /**
     * Starts auto-play only when the first visible position is 0; for example, with position 3
     * first visible nothing happens and the flag stays false, so a later idle scroll retries. The
     * flag is set even when no banner view is bound yet, and the banner then picks it up through
     * isAutoPlay during its first bind.
     */
    fun onStart() {
        if (!bannerStarted) {
            mLayoutManager?.let {
                val pos = it.findFirstVisibleItemPosition()
                if (pos == 0) {
                    bannerView?.isAutoPlay(true)?.startAutoPlay()
                    bannerStarted = true
                }
            }
        }
    }

    /**
     * Does nothing unless auto-play was started, so repeated scroll events cost nothing.
     */
    fun onStop() {
        if (bannerStarted) {
            bannerView?.stopAutoPlay()
            bannerStarted = false
        }
    }
}
