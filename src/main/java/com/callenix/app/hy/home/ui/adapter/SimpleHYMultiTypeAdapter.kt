/*
 * Feeds a RecyclerView list of posts: an optional banner row sits at adapter position 0, followed
 * by one card per item of the dynamics data list, shown as a single-media or multi-media card.
 * Card layouts get the adapter as their data-binding handler. Its public click methods receive the
 * tapped view, row position and ids, then navigate through ARouter or call the activity-scoped
 * ShareViewModel. Actions that may update or remove a row first record currentItemPosition, and
 * the observers registered in init act on that row when results arrive. Praise changes from
 * elsewhere arrive over the message bus while the adapter is attached, and banner autoplay is
 * started and stopped by the lifecycle and scroll methods.
 */
package com.callenix.app.hy.home.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.LayoutHomeRecommendMultiMediaItemBinding
import com.callenix.app.hy.databinding.LayoutHomeRecommendSingleMediaItemBinding
import com.callenix.app.hy.home.model.vo.BannerItem
import com.callenix.app.hy.home.model.vo.CollectResultResponse
import com.callenix.app.hy.home.model.vo.DynamicItem
import com.callenix.app.hy.home.model.vo.DynamicList
import com.callenix.app.hy.home.ui.ShieldDialog
import com.callenix.app.hy.home.ui.viewholder.BannerViewHolder
import com.callenix.app.hy.home.ui.viewholder.BaseItemViewHolder
import com.callenix.app.hy.home.ui.viewholder.DynamicMultiMediaViewHolder
import com.callenix.app.hy.home.ui.viewholder.DynamicSingleMediaViewHolder
import com.callenix.app.hy.home.viewmodel.ShareViewModel
import com.callenix.app.hy.misc.eventbus.PraiseChangeMessage
import com.callenix.app.hy.misc.util.DeviceUtils
import com.callenix.app.hy.misc.util.formatBy
import com.callenix.app.hy.misc.util.gone
import com.callenix.app.hy.misc.util.invisible
import com.callenix.app.hy.misc.util.parseToDateByDefault
import com.callenix.app.hy.misc.util.toIntOrZero
import com.callenix.app.hy.misc.util.visible
import com.callenix.app.hy.misc.util.ImageUtil
import com.callenix.app.hy.misc.view.ReadMoreTextView
import com.callenix.app.libbase.misc.MessageBus
import com.callenix.app.libbase.misc.WebViewPath
import com.callenix.app.libbase.template.widget.ToastUtil
import com.callenix.app.libbase.util.QiNiuUploadManager
import com.callenix.app.libbase.widget.ShareDialog
import com.callenix.app.libcommon.utils.LOG
import com.callenix.app.libcommon.utils.StringUtil
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

/**
 * The banner row exists whenever banners is non-null, even for an empty list. In that case every
 * item's adapter position is its data index plus one, and each position-to-index conversion below
 * subtracts this offset.
 */
class SimpleHYMultiTypeAdapter(
    internal val context: TemplateBaseActivity,
    private var banners: List<BannerItem>?,
    private var dynamics: DynamicList?
) : RecyclerView.Adapter<BaseItemViewHolder>() {
    companion object {
        const val TAG = "SimpleHYMultiTypeAdapter"
        /**
         * The banner type is distinct from the two card types. getItemViewType gives the single
         * type to items with zero or one media entry and the multi type to items with two or more.
         */
        private const val ITEM_BANNER = -1
        private const val ITEM_SINGLE_MEDIA = 7
        private const val ITEM_MULTI_MEDIA = 8
    }

    var onBannerClickListener: ((BannerItem) -> Unit)? = null
    /**
     * Corner radius in pixels applied to card images and video thumbnails.
     */
    private val imageRadius = context.resources.getDimensionPixelSize(R.dimen.dp_4)
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * RecyclerView this adapter is attached to; used to find a visible holder to refresh in place
     * when a praise change arrives over the bus.
     */
    private var parent: RecyclerView? = null
    var callback: OnItemButtonClickListener? = null
    /**
     * Adapter position of the row whose share, shield, image or video action was last tapped, or
     * -1 for none. The ViewModel result observers act on this row, and removal resets it to -1.
     */
    private var currentItemPosition: Int = -1
    /**
     * True while banner autoplay runs; stops onStart and onStop from starting or stopping it
     * twice.
     */
    private var animationStarted = false
    /**
     * Set on attach by casting the RecyclerView's layout manager, so the list must use a
     * LinearLayoutManager. While this is null, autoplay cannot start and the scroll methods do
     * nothing.
     */
    private var linearLayoutManager: LinearLayoutManager? = null

    /**
     * Both dialogs are created on first use and reused, with their fields set again before each
     * show.
     */
    private var shareDialog: ShareDialog? = null
    private var unInterestedDialog: ShieldDialog? = null
    /**
     * Together with isMine this selects the page mode. When both are true the list is the user's
     * own collection: every item counts as collected, and un-collecting removes the row.
     */
    var isCollect: Boolean = false

    var isMine: Boolean = false
    /**
     * Banner widget of the first bound banner holder; once it is set, later banner binds return
     * early.
     */
    private var bannerView: Banner? = null

    internal lateinit var viewModel: ShareViewModel

    init {
        // Obtained from the hosting activity, so other users of ShareViewModel in the same
        // activity share these LiveData results. Each observer lives as long as the activity's
        // lifecycle.
        viewModel = ViewModelProviders.of(context).get(ShareViewModel::class.java)
        viewModel.successMessage.observe(context, Observer<String> {
            ToastUtil.showSuccessToast(context, it)
        })
        viewModel.praiseResult.observe(context, Observer<Boolean> {
            LOG.d(TAG, "praiseResult onChanged() $it")
        })

        viewModel.unInterestResult.observe(context, Observer<Boolean> {
            LOG.d(TAG, "unInterestResult onChanged() $it")

            // Removes the recorded row whatever Boolean the not-interested result carries.
            removeCurrentItem()
        })
        viewModel.removeResult.observe(context, Observer<Boolean> {
            // A delete result on the user's own post likewise drops the recorded row regardless of
            // its value.
            removeCurrentItem()
        })

        // On the own collection page an un-collect result removes the row. Elsewhere the recorded
        // row's is_follow is rewritten from the response: "1" when is_follow is true, otherwise
        // "0". isCollected reads this flag later. The share dialog is closed in both cases.
        viewModel.collectResult.observe(context, Observer<CollectResultResponse> {
            if (isMine && isCollect) {// 自己的收藏页，取消收藏后，应该删除掉
                removeCurrentItem()
            } else {
                if (currentItemPosition > -1 && currentItemPosition < itemCount) {
                    // Example: with a banner and currentItemPosition 4, data index 3 is updated.
                    val offset = if (getBannerSize() > 0) {
                        1
                    } else {
                        0
                    }
                    dynamics?.data?.get(currentItemPosition - offset)?.apply {
                        this.is_follow = if (it.is_follow == true) "1" else "0"
                    }
                }
            }
            hideShareDialog()
        })
    }

    /**
     * Removes the recorded row only if its position is still in range, then clears it so a second
     * result cannot remove another row.
     */
    private fun removeCurrentItem() {
        if (currentItemPosition > -1 && currentItemPosition < itemCount) {
            removeDynamicItem(currentItemPosition)
            currentItemPosition = -1
        }
    }

    /**
     * Replaces both sources and redraws everything. Passing null banners drops the banner row and
     * shifts every card up one position.
     */
    fun set(b: List<BannerItem>?, d: DynamicList?) {
        banners = b
        dynamics = d
        notifyDataSetChanged()
    }

    /**
     * Appends a page of items, creating the data list when it is missing. Returns null and adds
     * nothing when dynamics itself is null. The whole list is redrawn, not only the inserted
     * range.
     */
    fun add(list: List<DynamicItem>): Unit? {
        return dynamics?.run {
            if (data == null) {
                data = mutableListOf()
            }
            data?.apply {
                addAll(list)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Registering on attach and unregistering on detach keeps onPraiseChange active only while the
     * adapter is attached.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        parent = recyclerView
        recyclerView.layoutManager?.let {
            linearLayoutManager = it as LinearLayoutManager
        }

        MessageBus.register(this)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        MessageBus.unRegister(this)
    }

    /**
     * Applies a praise toggle made elsewhere. Every row with the same id gets isPraise set and its
     * count moved by one: "9" becomes "10" on praise and "8" on un-praise, and a non-numeric count
     * starts from 0. A visible holder is updated in place without a rebind. Rows off screen show
     * the new values from the data on their next bind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPraiseChange(message: PraiseChangeMessage) {
        val dynamicId = message.dynamicId ?: return
        for (position in getPositionListByDynamicId(dynamicId)) {
            val itemData: DynamicItem = getDynamicItem(position)
                ?: break
            if (itemData.id == dynamicId) {
                itemData.isPraise = message.isPraise
                itemData.praise_points =
                    (toIntOrZero(itemData.praise_points) + (if (message.isPraise) 1 else -1)).toString()
                val viewHolder = parent?.findViewHolderForAdapterPosition(position)

                var dzIconView: View? = null
                var countTv: TextView? = null
                var dzAnimationView: LottieAnimationView? = null
                when (viewHolder) {
                    is DynamicSingleMediaViewHolder -> {
                        dzIconView = viewHolder.binding.homeRecommendItemSingleDzIconView
                        countTv = viewHolder.binding.homeRecommendItemSingleDzCountTv
                        dzAnimationView = viewHolder.binding.homeRecommendItemSingleDzAnimation
                    }
                    is DynamicMultiMediaViewHolder -> {
                        dzIconView = viewHolder.binding.homeRecommendItemMultiDzIconView
                        countTv = viewHolder.binding.homeRecommendItemMultiDzCountTv
                        dzAnimationView = viewHolder.binding.homeRecommendItemMultiDzAnimation
                    }
                }
                // Shows the static icon with the new selected state and hides the Lottie view, so
                // no praise animation from an earlier local tap stays on screen.
                dzIconView?.visible()
                dzIconView?.isSelected = itemData.isPraise ?: false
                // The tag keeps the raw count string, which onPraise parses on the next tap.
                countTv?.tag = itemData.praise_points
                countTv?.text = StringUtil.convertToKW(itemData.praise_points, false)

                dzAnimationView?.gone()
            } else {
                break
            }
        }
    }

    /**
     * Any view type other than banner or single media gets the multi-media card. Both card
     * bindings receive this adapter as their handler variable.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder {
        return when (viewType) {
            ITEM_BANNER -> {
                val view = inflater.inflate(R.layout.layout_home_recommend_vp_item, parent, false)
                BannerViewHolder(view)
            }
            ITEM_SINGLE_MEDIA -> {
                val binding = DataBindingUtil.inflate<LayoutHomeRecommendSingleMediaItemBinding>(
                    inflater,
                    R.layout.layout_home_recommend_single_media_item,
                    parent,
                    false
                )
                binding.handler = this
                DynamicSingleMediaViewHolder(context, binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<LayoutHomeRecommendMultiMediaItemBinding>(
                    inflater,
                    R.layout.layout_home_recommend_multi_media_item,
                    parent,
                    false
                )
                binding.handler = this
                DynamicMultiMediaViewHolder(binding)
            }
        }
    }

    /**
     * One row for the banner when present, plus one per data item; for example, non-null banners
     * and 5 items give 6.
     */
    override fun getItemCount(): Int {
        return getBannerSize() + getDynamicListSize()
    }

    private fun getBannerSize(): Int {
        return if (banners != null) 1 else 0
    }

    private fun getDynamicListSize(): Int {
        // Zero when dynamics or its data list is null.
        return dynamics?.data?.size?.let { 0 + it } ?: 0
    }

    /**
     * Number of media entries of the item at an adapter position, after the banner offset is
     * removed; 0 when any link in the chain is null.
     */
    private fun getDynamicItemMediaSize(position: Int): Int {
        return dynamics?.let {
            dynamics?.data?.get(position - getBannerSize())?.detail?.size?.let { 0 + it } ?: 0
        } ?: 0
    }

    /**
     * Example with a banner: position 0 is the banner and position 3 maps to data index 2. That
     * item becomes a single card with zero or one media entries, or a multi card with two or more.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            getBannerSize() > 0 && position == getBannerViewPosition() -> ITEM_BANNER
            else -> {
                if (getDynamicItemMediaSize(position) <= 1) {
                    ITEM_SINGLE_MEDIA
                } else {
                    ITEM_MULTI_MEDIA
                }
            }
        }
    }

    private fun getBannerViewPosition(): Int {
        return 0
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder, position: Int) {
        // The view type is computed again here, so each cast matches the holder that
        // onCreateViewHolder made for that type.
        when (getItemViewType(position)) {
            ITEM_MULTI_MEDIA -> bindMultiMedia(position, holder as DynamicMultiMediaViewHolder)
            ITEM_BANNER -> bindBannerData(holder as BannerViewHolder)
            ITEM_SINGLE_MEDIA -> bindSingleMediaDynamic(
                position,
                holder as DynamicSingleMediaViewHolder
            )
        }
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder, position: Int, payloads: List<Any>) {

        // An empty payload list means a full bind. The null payload passed by
        // notifyItemRangeChanged in removeDynamicItem arrives here that way.
        if (payloads.isNullOrEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            LOG.d(TAG, "onBindViewHolder payload = ${payloads[0]}")

            var itemPosition = -1
            when (holder) {
                is DynamicSingleMediaViewHolder -> {
                    itemPosition = holder.binding.position?.toInt() ?: -1
                }
                is DynamicMultiMediaViewHolder -> {
                    itemPosition = holder.binding.position?.toInt() ?: -1
                }
            }
        }
    }

    /**
     * Sets the banner up once: the first bound holder's widget is kept in bannerView, and later
     * binds return at once. Missing image URLs become empty strings. A tap passes the banner at
     * that index to onBannerClickListener. onStart then begins autoplay if the banner is the first
     * visible row.
     */
    private fun bindBannerData(holder: BannerViewHolder) {
        if (bannerView != null) {
            return
        }
        banners?.apply {
            bannerView = holder.banner
            holder.banner.setImages(map { it.banner_image ?: "" }).setImageLoader(object : ImageLoader() {
                override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
                    imageView?.apply {
                        // Images load through the adapter's activity, not the context the banner
                        // library passes in.
                        ImageUtil.displayImage(this@SimpleHYMultiTypeAdapter.context, imageView, path.toString())
                    }
                }
            }).setOnBannerListener(object : OnBannerListener {
                override fun OnBannerClick(position: Int) {

                    onBannerClickListener?.invoke(get(position))
                }
            }).start()
            onStart()
        }
    }

    /**
     * Fills a single-media card from the item at this adapter position. Position and ids are
     * stored on the binding for the click handlers. The read-more listener is replaced on every
     * bind, so it captures this position.
     */
    private fun bindSingleMediaDynamic(position: Int, holder: DynamicSingleMediaViewHolder) {
        val dynamicItem = getDynamicItem(position)
        val binding = holder.binding
        binding.position = position
        dynamicItem?.apply {
            binding.dynamicID = id
            binding.userID = user_id
            binding.topic = topic_id
            binding.isMine = isMine
            binding.matchId = match_tournament_type_id
            binding.homeRecommendItemContentTv.setSpanEnable(false)
            binding.homeRecommendItemContentTv.setOnReadMoreListener(object : ReadMoreTextView.OnReadMoreClickListener {
                override fun onClick() {
                    jumpToWebViewPage(position, binding.hasVideo, dynamicItem.id)
                }
            })

            // Own posts show the creation date split into month-day and year. Other posts show the
            // author's avatar, nickname, sex icon and relative time text.
            if (isMine) {
                val date = created_at?.parseToDateByDefault()
                binding.homeRecommendItemMonthDayTv.text = date?.formatBy("MM-dd")
                binding.homeRecommendItemYearTv.text = date?.formatBy("yyyy")
            } else {
                user?.apply {
                    ImageUtil.displayAvatarImageView(context, binding.homeRecommendItemAvatarIv, avatar)
                    binding.homeRecommendItemNameTv.text = nickname
                    if (isFemaleIcon) {
                        binding.homeRecommendItemSexIv.setImageResource(R.mipmap.hy_woman)
                    } else {
                        binding.homeRecommendItemSexIv.setImageResource(R.mipmap.hy_man)
                    }
                }
                binding.homeRecommendItemTimeTv.text = created_to_word
            }

            // With no media, the image, video area and GIF tag are hidden, and the card is marked
            // as having no video.
            if (detail == null || detail.isEmpty()) {
                binding.homeRecommendItemAvLayout.visibility = View.GONE
                binding.homeRecommendItemContentIv.visibility = View.GONE
                binding.homeRecommendItemGifTag.visibility = View.GONE
                binding.hasVideo = false
            } else {
                detail?.let {
                    val media = it[0]
                    // Only the first media entry is shown. An image or GIF URL loads as a picture,
                    // first releasing any video the recycled holder had bound. Anything else is
                    // treated as a video, with its thumbnail URL from QiNiuUploadManager.
                    if (StringUtil.isImageOrGifUri(media.media_url)) {
                        holder.unBindVideo()

                        ImageUtil.displayImageCenterCrop(
                            context,
                            holder.itemView.findViewById(R.id.home_recommend_item_content_iv),
                            media.media_url,
                            imageRadius
                        )
                        if (StringUtil.isGif(media.media_url)) {
                            binding.homeRecommendItemGifTag.visibility = View.VISIBLE
                        } else {
                            binding.homeRecommendItemGifTag.visibility = View.GONE
                        }

                        binding.hasVideo = false
                    } else {
                        binding.homeRecommendItemGifTag.visibility = View.GONE
                        binding.hasVideo = true

                        holder.bindVideo(
                            getBannerSize() + position,
                            QiNiuUploadManager.getVideoThumbnailUrl(media.media_url),
                            media.media_url,
                            imageRadius
                        )
                    }
                }
            }
            binding.homeRecommendItemContentTv.text = content
            topic?.apply {
                binding.homeRecommendItemLabelTv.text = topic_name
            }
            comment_count?.apply {
                binding.homeRecommendItemCommentCountTv.text = StringUtil.convertToKW(this, false)
            }
            // The raw count string goes into the tag for onPraise; the text shows the shortened
            // form from convertToKW.
            praise_points?.apply {
                binding.homeRecommendItemSingleDzCountTv.tag = praise_points
                binding.homeRecommendItemSingleDzCountTv.text = StringUtil.convertToKW(this, false)
            }
            share_number?.apply {
                binding.homeRecommendItemShareCountTv.text = StringUtil.convertToKW(this, false)
            }
            // A null isPraise counts as not praised. The static icon is shown and the animation
            // hidden, so a recycled holder does not keep a running animation.
            binding.homeRecommendItemSingleDzIconView.isSelected = isPraise ?: false

            binding.homeRecommendItemSingleDzIconView.visible()
            binding.homeRecommendItemSingleDzAnimation.gone()
        }
    }

    /**
     * Fills a multi-media card the same way as the single card, except for media. Media fill up to
     * six fixed image slots, and the unused slots are hidden. getItemViewType only gives this type
     * to items with two or more media entries, so the detail branch is normally taken.
     */
    private fun bindMultiMedia(position: Int, holder: DynamicMultiMediaViewHolder) {
        val dynamicItem = getDynamicItem(position)
        val binding = holder.binding
        binding.position = position

        dynamicItem?.apply {
            binding.dynamicID = id
            binding.userID = user_id
            binding.topicID = topic_id
            binding.isMine = isMine
            binding.matchID = match_tournament_type_id
            binding.homeRecommendItemContentTv.setSpanEnable(false)
            binding.homeRecommendItemContentTv.setOnReadMoreListener(object : ReadMoreTextView.OnReadMoreClickListener {
                override fun onClick() {
                    jumpToWebViewPage(position, false, dynamicItem.id)
                }
            })
            if (isMine) {
                val date = created_at?.parseToDateByDefault()
                binding.homeRecommendItemMonthDayTv.text = date?.formatBy("MM-dd")
                binding.homeRecommendItemYearTv.text = date?.formatBy("yyyy")
            } else {
                user?.apply {
                    ImageUtil.displayAvatarImageView(context, binding.homeRecommendItemAvatarIv, avatar)
                    binding.homeRecommendItemNameTv.text = nickname
                    if (isFemaleIcon) {
                        binding.homeRecommendItemSexIv.setImageResource(R.mipmap.hy_woman)
                    } else {
                        binding.homeRecommendItemSexIv.setImageResource(R.mipmap.hy_man)
                    }
                }
                binding.homeRecommendItemTimeTv.text = created_to_word
            }

            if (detail != null && detail.isNotEmpty()) {
                val imageViews = arrayListOf(
                    binding.homeRecommendItemContentIv0,
                    binding.homeRecommendItemContentIv1,
                    binding.homeRecommendItemContentIv2,
                    binding.homeRecommendItemContentIv3,
                    binding.homeRecommendItemContentIv4,
                    binding.homeRecommendItemContentIv5
                )
                val gifTagViews = arrayListOf(
                    binding.homeRecommendItemGifTag0,
                    binding.homeRecommendItemGifTag1,
                    binding.homeRecommendItemGifTag2,
                    binding.homeRecommendItemGifTag3,
                    binding.homeRecommendItemGifTag4,
                    binding.homeRecommendItemGifTag5
                )
                // Example: three media entries show slots 0 to 2 and leave idx at 2. The loop
                // below then hides slots 3, 4 and 5 with their GIF tags, clearing images a
                // recycled holder may still show from a longer item.
                var idx = 0
                detail.forEachIndexed { index, it ->
                    ImageUtil.displayImageCenterCrop(context, imageViews[index], it.media_url, imageRadius)
                    if (StringUtil.isGif(it.media_url)) {
                        gifTagViews[index].visibility = View.VISIBLE
                    } else {
                        gifTagViews[index].visibility = View.GONE
                    }
                    imageViews[index].visibility = View.VISIBLE
                    idx = index
                }
                // hide the remaining image slots after the last media item
                while (idx < imageViews.size - 1) {
                    imageViews[++idx].visibility = View.GONE
                    gifTagViews[idx].visibility = View.GONE
                }
            }
            binding.homeRecommendItemContentTv.text = content
            topic?.apply {
                binding.homeRecommendItemLabelTv.text = topic_name
            }
            comment_count?.apply {
                binding.homeRecommendItemCommentCountTv.text = StringUtil.convertToKW(this, false)
            }
            praise_points?.apply {
                binding.homeRecommendItemMultiDzCountTv.tag = praise_points
                binding.homeRecommendItemMultiDzCountTv.text = StringUtil.convertToKW(this, false)
            }
            share_number?.apply {
                binding.homeRecommendItemShareCountTv.text = StringUtil.convertToKW(this, false)
            }
            // A null isPraise leaves the icon unselected.
            if (isPraise == null) {
                binding.homeRecommendItemMultiDzIconView.isSelected = false
            } else {
                isPraise?.apply {
                    binding.homeRecommendItemMultiDzIconView.isSelected = this
                }
            }
        }
    }

    /**
     * Converts an adapter position to its data item by subtracting the banner offset. Returns null
     * when dynamics or its data is null. Callers must pass a card position inside the list, since
     * the list access throws for an index out of range.
     */
    private fun getDynamicItem(position: Int): DynamicItem? {
        val offset = if (getBannerSize() > 0) {
            1
        } else {
            0
        }
        return dynamics?.data?.let {
            it[position - offset]
        }
    }

    /**
     * Adapter positions of every item with this id, banner offset included. For example, with a
     * banner and matches at indexes 0 and 4 the result is [1, 5]. Empty when nothing matches or
     * data is null.
     */
    private fun getPositionListByDynamicId(dynamicId: String): List<Int> {
        val positionList = mutableListOf<Int>()
        dynamics?.data?.forEachIndexed { index, item ->
            if (item.id == dynamicId) {
                positionList.add(getBannerSize() + index)
            }
        }
        return positionList
    }

    /**
     * Share thumbnail built from the item's first media entry. An image or GIF gives the URL
     * itself; a video gives its URL with a frame-grab query appended. Null when the item is
     * missing or its detail list is empty.
     */
    private fun getThumbnailUrl(position: Int): String? {
        return getDynamicItem(position)?.detail?.let {
            if (it.isNotEmpty()) {
                val media = it[0]
                if (StringUtil.isImageOrGifUri(media.media_url)) {
                    media.media_url
                } else {
                    "${media.media_url}?vframe/jpg/offset/1"
                }
            } else {
                null
            }
        }
    }

    /**
     * Removes the data entry and animates the row out. Every later row is then marked changed, so
     * it rebinds and picks up its new position. Bound cards keep their position on the binding and
     * in their read-more listeners, and without the rebind these would point one row too far.
     * Example: removing row 3 with 10 rows left rebinds rows 3 to 9, which is 7 rows.
     */
    private fun removeDynamicItem(position: Int) {
        val offset = if (getBannerSize() > 0) {
            1
        } else {
            0
        }
        dynamics?.data?.apply {
            removeAt(position - offset)
            notifyItemRemoved(position)
            if (position < itemCount) {
                notifyItemRangeChanged(position, itemCount - position, null)
            }
        }
    }

    /**
     * Starts banner autoplay only if a banner exists, autoplay is not already running and the
     * banner row is the first visible item.
     */
    fun onStart() {
        LOG.d(TAG, "onStart() animationStarted = $animationStarted bannerSize = ${getBannerSize()}")
        if (!animationStarted && getBannerSize() > 0) {
            linearLayoutManager?.apply {
                if (findFirstVisibleItemPosition() == 0) {
                    bannerView?.startAutoPlay()
                    animationStarted = true
                }
            }
        }
    }

    /**
     * Stops autoplay only if it was started, so repeated calls do nothing.
     */
    fun onStop() {
        LOG.d(TAG, "onStop() animationStarted = $animationStarted")
        if (animationStarted) {
            bannerView?.stopAutoPlay()
            animationStarted = false
        }
    }

    /**
     * Stops autoplay as soon as the banner is no longer the first visible row; dx and dy are not
     * read.
     */
    fun onScroll(dx: Int, dy: Int) {
        linearLayoutManager?.apply {
            if (findFirstVisibleItemPosition() != 0) {
                if (animationStarted) {
                    onStop()
                }
            }
        }
    }

    /**
     * Resumes autoplay when scrolling settles with the banner back at the top.
     */
    fun onScrollStateChanged(newState: Int) {
        LOG.d(TAG, "onScrollStateChanged() newState = $newState")
        linearLayoutManager?.apply {
            val firstVisiblePosition = findFirstVisibleItemPosition()
            if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                firstVisiblePosition == 0 &&
                getBannerSize() > 0 && !animationStarted
            ) {
                onStart()
            }

            LOG.d(TAG, "findFirstVisibleItemPosition = ${findFirstVisibleItemPosition()}")
        }
    }

    /**
     * A content tap opens the same detail page as a comment tap.
     */
    fun onContentClick(view: View, hasVideo: Boolean?, position: Int, dynamicID: String?) {
        jumpToWebViewPage(position, hasVideo, dynamicID)
    }

    /**
     * Opens the web detail page of the item at this position. Share text, thumbnail, title and
     * collected state go along as route extras. Does nothing when position is null or no item is
     * found. The page URL and id extra come from dynamicID, not from the item's own id.
     */
    internal fun jumpToWebViewPage(position: Int?, hasVideo: Boolean?, dynamicID: String?) {
        position?.let { pos ->
            getDynamicItem(pos)?.apply {
                val title = context.getString(R.string.dynamic_detail)

                val shareContent = context.getString(R.string.dynamic_share_content_format, user?.nickname)
                val isCollected = isCollected(this)
                ARouter.getInstance().build("/common/web_view_input_frame")
                    .withString("web_view_url", WebViewPath.getDynamicDetailUrl(dynamicID, hasVideo))
                    .withBoolean("show_input_frame", true)
                    .withBoolean("show_share_button", true)
                    .withString("id", dynamicID)
                    .withString("share_content", shareContent)
                    .withString("share_thumbnail", getThumbnailUrl(pos))
                    .withString("title", title)
                    .withString("share_title", content)
                    .withBoolean("is_collected", isCollected)
                    .navigation()
            }
        }
    }

    /**
     * The share URL depends on hasVideo. The row is recorded before the dialog opens, so a later
     * collect result can update or remove it.
     */
    fun onShareBtnClick(view: View, hasVideo: Boolean?, position: Int, dynamicID: String?) {
        val shareUrl = if (hasVideo == true) {
            WebViewPath.getDynamicVideoDetailShareUrl(dynamicID)
        } else {
            WebViewPath.getDynamicDetailShareUrl(dynamicID)
        }
        currentItemPosition = position
        getDynamicItem(position)?.apply {
            val isCollected = isCollected(this)
            LOG.d(TAG, "position isCollected = $isCollected")
            showShareDialog(
                content,
                context.getString(R.string.dynamic_share_content_format, user?.nickname),
                shareUrl,
                getThumbnailUrl(position),
                object : UMShareListener {
                    // A finished share raises the item's share count by one, with a non-numeric
                    // count starting from 0. It also refreshes the count text found inside the
                    // tapped view.
                    override fun onResult(p0: SHARE_MEDIA?) {
                        ToastUtil.showSuccessToast(context, context.getString(R.string.share_success_tips))
                        share_number = (toIntOrZero(share_number) + 1).toString()
                        view.findViewById<TextView>(R.id.home_recommend_item_share_count_tv)?.apply {
                            text = StringUtil.convertToKW(share_number, false)
                        }
                    }

                    override fun onCancel(p0: SHARE_MEDIA?) {}

                    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {}

                    // Reports the share to the ViewModel with its channel: WeChat maps to
                    // "wechat", WeChat moments to "friend", and any other channel to an empty
                    // string.
                    override fun onStart(p0: SHARE_MEDIA?) {
                        viewModel.shareSuccess(
                            dynamicID,
                            DeviceUtils.commitUniqueID(context),
                            when (p0) {
                                SHARE_MEDIA.WEIXIN -> "wechat"
                                SHARE_MEDIA.WEIXIN_CIRCLE -> "friend"
                                else -> ""
                            }
                        )
                    }
                },
                isCollected,
                {
                    // The collect button opens the login route for guests and sends the collect
                    // request otherwise.
                    if (!LoginManager.isLogin()) {
                        ARouter.getInstance().build("/login/login").navigation()
                    } else {
                        viewModel.collect(dynamicID)
                    }
                }
            )
        }
        // The item listener is notified even when no item was found for this position.
        callback?.onShareClick(position, dynamicID)
    }

    fun onCommentBtnClick(view: View, hasVideo: Boolean?, position: Int, dynamicID: String?) {
        jumpToWebViewPage(position, hasVideo, dynamicID)
    }

    /**
     * Reuses one dialog, setting callback, id and page-mode flags again before every show so it
     * matches the current row.
     */
    private fun showShieldDialog(dynamicID: String, cb: (dynamicId: String) -> Unit) {
        with(context) {
            if (unInterestedDialog == null) {
                unInterestedDialog = ShieldDialog(this)
            }
            unInterestedDialog?.apply {
                this.callback = cb
                this.dynamicID = dynamicID
                this.isMine = this@SimpleHYMultiTypeAdapter.isMine
                this.isCollect = this@SimpleHYMultiTypeAdapter.isCollect
                this.show()
            }
        }
    }

    private fun hideShieldDialog() {
        unInterestedDialog?.cancel()
    }

    fun onPraiseChanged(position: Int?, isPraise: Boolean?) {}

    /**
     * Updates the count in tv before the icon toggles. isSelected is the state before the tap, so
     * a selected icon decrements and an unselected one increments. Example: tag "12" and not
     * selected gives 13, which goes into praise_points, the tag and the shortened text. A null tag
     * returns with no change, and a tag that is not an integer is caught and leaves everything
     * unchanged.
     */
    private fun onPraise(
        pos: Int,
        isSelected: Boolean,
        tv: TextView?
    ) {
        tv?.apply {
            val t = this.tag
            var temp: Int

            if (t == null) {
                return
            }

            try {
                val tempString = t.toString()
                temp = tempString.toInt()
                if (isSelected) {
                    temp--
                } else {
                    temp++
                }
                getDynamicItem(pos)?.apply {
                    praise_points = temp.toString()
                }
                tag = temp
                text = StringUtil.convertIntToKW(temp, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Requires login and opens the login route otherwise. Finds the single-card or multi-card icon
     * and count inside the tapped view, updates them locally, then sends the praise request.
     */
    fun onPraiseBtnClick(view: View, position: Int, dynamicID: String?) {
        if (!LoginManager.isLogin()) {
            ARouter.getInstance().build("/login/login").navigation()
            return
        }
        var dzIconView = view.findViewById<View>(R.id.home_recommend_item_single_dz_icon_view)
        if (dzIconView == null) {
            dzIconView = view.findViewById(R.id.home_recommend_item_multi_dz_icon_view)
        }
        var dzCountTv: TextView? = view.findViewById(R.id.home_recommend_item_single_dz_count_tv)
        if (dzCountTv == null) {
            dzCountTv = view.findViewById(R.id.home_recommend_item_multi_dz_count_tv)
        }
        // The animation view sits outside the tapped view, so it is looked up from the tapped
        // view's parent.
        val dzRootView = view.parent as View
        var dzAnimationView =
            dzRootView.findViewById<LottieAnimationView>(R.id.home_recommend_item_single_dz_animation)
        if (dzAnimationView == null) {
            dzAnimationView =
                dzRootView.findViewById(R.id.home_recommend_item_multi_dz_animation)
        }

        dzIconView?.apply iconView@{
            onPraise(position, isSelected, dzCountTv)
            isSelected = !isSelected
            getDynamicItem(position)?.apply {
                isPraise = this@iconView.isSelected
            }
            // When newly praised, the static icon is hidden and the animation plays in its place.
            // When un-praised, the icon shows again and the animation is stopped and hidden.
            if (isSelected) {
                invisible()
                dzAnimationView?.visible()
                dzAnimationView?.playAnimation()
            } else {
                visible()
                dzAnimationView?.cancelAnimation()
                dzAnimationView?.gone()
            }
        }
        if (dynamicID != null) {
            viewModel.praise(dynamicID)
        } else {
            context.showErrorToast(context.getString(R.string.id_can_not_null))
        }
    }

    fun onAvatarBtnClick(view: View, position: Int, userID: String?) {
        ARouter.getInstance().build("/user/user_data")
            .withString("user_id", userID)
            .navigation()
    }

    /**
     * Records the row, then the shield dialog's confirm picks an action by page mode. The own
     * collection page un-collects, the user's own posts are deleted, and other pages mark the post
     * not interested. Each result observer then removes the recorded row. The item listener is
     * notified even when the id is null.
     */
    fun onUnInterestBtnClick(view: View, position: Int, dynamicID: String?) {
        currentItemPosition = position

        if (dynamicID != null) {
            showShieldDialog(dynamicID) {
                if (isMine) {
                    if (isCollect) {// 收藏页点击取消收藏
                        viewModel.collect(dynamicID)
                    } else {// 自己动态点击删除
                        viewModel.removeDynamic(dynamicID)
                    }
                } else {
                    viewModel.unInterest(dynamicID)
                }
            }
        } else {
            context.showErrorToast(context.getString(R.string.id_can_not_null))
        }
        callback?.onShieldClick(position, dynamicID)
    }

    /**
     * Opens the image browser at the tapped image with all media URLs of the item. The intent
     * carries counts, share data and collected state, and stays null when no item is found.
     */
    fun onImageClick(view: View, hasVideo: Boolean?, position: Int, imagePosition: Int) {
        currentItemPosition = position

        val dynamicItem = getDynamicItem(position)
        var intent: Intent? = null
        dynamicItem?.apply item@{
            intent = Intent().apply {
                putExtra("index", imagePosition)
                putExtra("share_count", share_number)
                putExtra("comment_count", comment_count)
                putExtra("dz_count", praise_points)
                putExtra("content", content)
                putExtra("share_title", content)
                putExtra("is_praise", isPraise ?: false)
                putExtra("id", id)
                putExtra("share_content", context.getString(R.string.dynamic_share_content_format, user?.nickname))
                putExtra("share_thumbnail", getThumbnailUrl(position))
                putExtra("web_view_url", WebViewPath.getDynamicDetailUrl(id, hasVideo))
                putExtra("is_collected", isCollected(this@item))
            }
        }

        ImageUtil.startBrowserImage(
            context,
            view as ImageView,
            imagePosition,
            getImagesList(dynamicItem),
            intent
        )
    }

    fun onLabelClick(view: View, position: Int, topicID: String?, matchId: String?) {
        ARouter.getInstance().build("/topic/topic_area")
            .withString("topic_id", topicID)
            .withString("match_id", matchId)
            .navigation()
    }

    /**
     * On the own collection page every item counts as collected. Elsewhere only an is_follow of
     * "1" does, which the collect observer keeps current.
     */
    private fun isCollected(item: DynamicItem): Boolean {
        return if (isMine && isCollect) {
            true
        } else {
            item.is_follow == "1"
        }
    }

    /**
     * Opens the player route with the first media URL, or an empty string when there is none, plus
     * the item's counts and share data. Records the row like the other item actions.
     */
    fun onVideoLayoutClick(view: View, position: Int) {
        currentItemPosition = position
        getDynamicItem(position)?.apply {
            val isCollected = isCollected(this)
            ARouter.getInstance().build("/common/simple_av")
                .withString("content", content)
                .withString("share_count", share_number)
                .withString("comment_count", comment_count)
                .withString("dz_count", praise_points)
                .withString("media_url", detail?.firstOrNull()?.media_url ?: "")
                .withBoolean("is_praise", isPraise ?: false)
                .withString("id", id)
                .withString("share_title", content)
                .withString("web_view_url", WebViewPath.getDynamicDetailShareUrl(id, true))
                .withString("share_content", context.getString(R.string.dynamic_share_content_format, user?.nickname))
                .withString("share_thumbnail", getThumbnailUrl(position))
                .withBoolean("is_collected", isCollected)
                .navigation()
        }
    }

    /**
     * All media URLs of the item in order; empty when the item or its detail is null.
     */
    private fun getImagesList(item: DynamicItem?): ArrayList<String> {
        val result = ArrayList<String>()
        item?.apply {
            detail?.apply {
                forEach {
                    result.add(it.media_url)
                }
            }
        }
        return result
    }

    /**
     * Creates the dialog once and sets every field before each show, so a reused dialog never
     * keeps the previous item's link, listener or collect callback.
     */
    private fun showShareDialog(
        title: String?,
        content: String?,
        shareLink: String?,
        thumbnail: String?,
        listener: UMShareListener? = null,
        collected: Boolean = false,
        cb: (() -> Unit)? = null
    ) {
        if (shareDialog == null) {
            shareDialog = ShareDialog(context)
        }
        shareDialog?.run {
            hideCollectButton = false
            shareTitle = title
            shareContent = content
            this.linkUrl = shareLink
            this.thumbnailUrl = thumbnail
            this.activity = context
            this.hideCollectButton = false
            this.umShareListener = listener
            this.isCollected(collected)
            this.collectButtonClickCb = cb
            show()
        }
    }

    private fun hideShareDialog() {
        shareDialog?.cancel()
    }

    /**
     * Lets the host react to item buttons with the adapter position and item id. Share and shield
     * clicks are passed on after the adapter has handled them.
     */
    interface OnItemButtonClickListener {
        fun onPraiseClick(position: Int, dynamicID: String?)
        fun onShareClick(position: Int, dynamicID: String?)
        fun onShieldClick(position: Int, dynamicID: String?)
    }
}
