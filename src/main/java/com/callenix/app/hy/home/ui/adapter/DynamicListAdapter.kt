/*
 * Feeds a RecyclerView with an optional banner row followed by feed posts, and picks a
 * single-media or multi-media row for each post by how many attachments it has. Adapter positions
 * are turned into list indices by subtracting the one banner slot, and every lookup, removal and
 * click handler goes through that mapping. Actions that need a server answer go to a shared view
 * model. Its result observers, set up at construction, act on the row stored in
 * currentItemPosition, so a click handler must store that position before it sends the request.
 * Banner autoplay follows scroll callbacks, and the voice rows follow the audio player's
 * callbacks, which are registered only while the adapter is attached.
 */
package com.callenix.app.hy.home.ui.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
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
import com.callenix.app.hy.common.viewmodel.StatisticsViewModel
import com.callenix.app.hy.databinding.LayoutHomeRecommendMultiMediaItemBinding
import com.callenix.app.hy.databinding.LayoutHomeRecommendSingleMediaItemBinding
import com.callenix.app.hy.home.model.vo.BannerItem
import com.callenix.app.hy.home.model.vo.Detail
import com.callenix.app.hy.home.model.vo.DynamicItem
import com.callenix.app.hy.home.model.vo.DynamicList
import com.callenix.app.hy.home.ui.ShieldDialog
import com.callenix.app.hy.home.ui.viewholder.BannerViewHolder
import com.callenix.app.hy.home.ui.viewholder.BaseItemViewHolder
import com.callenix.app.hy.home.ui.viewholder.DynamicMultiMediaViewHolder
import com.callenix.app.hy.home.ui.viewholder.DynamicSingleMediaViewHolder
import com.callenix.app.hy.home.viewmodel.ShareViewModel
import com.callenix.app.hy.misc.eventbus.PraiseChangeMessage
import com.callenix.app.hy.misc.util.AnimationHelper
import com.callenix.app.hy.misc.util.ChatRoomUtil
import com.callenix.app.hy.misc.util.ImageUtil
import com.callenix.app.hy.misc.util.ViewUtil
import com.callenix.app.hy.misc.util.formatBy
import com.callenix.app.hy.misc.util.gone
import com.callenix.app.hy.misc.util.invisible
import com.callenix.app.hy.misc.util.orZero
import com.callenix.app.hy.misc.util.parseToDateByDefault
import com.callenix.app.hy.misc.util.toIntOrZero
import com.callenix.app.hy.misc.util.visible
import com.callenix.app.libav.audio.AudioPlayerManger
import com.callenix.app.libav.audio.PlayerCallback
import com.callenix.app.libbase.misc.MessageBus
import com.callenix.app.libbase.misc.WebViewPath
import com.callenix.app.libbase.report.Reporter
import com.callenix.app.libbase.template.widget.ToastUtil
import com.callenix.app.libbase.util.QiNiuUploadManager
import com.callenix.app.libbase.widget.RatioImageView
import com.callenix.app.libbase.widget.ShareDialog
import com.callenix.app.libcommon.utils.LOG
import com.callenix.app.libcommon.utils.StringUtil
import com.callenix.peiwan.mvp.peiwan.ui.PWHomeActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.umeng.socialize.UMShareListener
import com.youth.banner.Banner
import com.youth.banner.loader.ImageLoader

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements PlayerCallback so that the audio player's tick, end and idle events can repaint the
 * countdown text and the voice animation of whichever visible rows carry the playing url.
 */
class DynamicListAdapter(val context: TemplateBaseActivity, private var banners: List<BannerItem>?, private var dynamics: DynamicList?) : RecyclerView.Adapter<BaseItemViewHolder>(), PlayerCallback {
    companion object {
        const val TAG = "DynamicListAdapter"
        /**
         * Row types returned by getItemViewType. onCreateViewHolder inflates any other value as a
         * multi-media row.
         */
        private const val ITEM_VIEW_TYPE_BANNER = -1
        private const val ITEM_VIEW_TYPE_SINGLE_MEDIA = 7
        private const val ITEM_VIEW_TYPE_MULTI_MEDIA = 8
    }

    /**
     * Corner radius in pixels, applied to every content image and video thumbnail bound by this
     * adapter.
     */
    private val imageRadius = context.resources.getDimensionPixelSize(R.dimen.dp_4)

    private val inflater = LayoutInflater.from(context)

    /**
     * Page flags read by getScene, isCollected and the bind methods. isMine together with
     * isCollect marks the user's collection list, where any collect result removes the row.
     */
    var isProfile: Boolean = false
    var isTopicArea: Boolean = false
    var isCollect: Boolean = false
    var isMine: Boolean = false
    /**
     * Compared with the tapped avatar's user id in onAvatarBtnClick, so that the user's own avatar
     * does not open a profile outside profile pages.
     */
    var currentUserID: String? = null
    var callback: OnItemButtonClickListener? = null
    var onBannerClickListener: ((item: BannerItem) -> Unit)? = null
    private var shareDialog: ShareDialog? = null
    private var unInterestedDialog: ShieldDialog? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var parent: RecyclerView? = null

    /**
     * Adapter position, banner included, of the row that the last share, shield, image or video
     * action came from; -1 means none. The view model observers read it, and removeCurrentItem
     * resets it after a removal.
     */
    private var currentItemPosition: Int = -1

    internal lateinit var statisticsViewModel: StatisticsViewModel

    /**
     * Banner widget taken from the first bound banner row; once it is set, bindBannerData does not
     * configure the banner again.
     */
    private var bannerView: Banner? = null

    /**
     * True while banner autoplay runs; onStartBannerAnim and onStopBannerAnim check it so each
     * acts only on a real change of state.
     */
    private var animationStarted: Boolean = false

    internal lateinit var viewModel: ShareViewModel

    /**
     * Both view models come from the activity's ViewModelProviders scope, so they are shared with
     * other users of that activity, and every observer lives as long as the activity's lifecycle
     * rather than the adapter's.
     */
    init {
        statisticsViewModel = ViewModelProviders.of(this.context).get(StatisticsViewModel::class.java)
        viewModel = ViewModelProviders.of(this.context).get(ShareViewModel::class.java).apply {
            successMessage.observe(this@DynamicListAdapter.context, Observer { str ->
                ToastUtil.showSuccessToast(this@DynamicListAdapter.context, str)
            })
            errorMessage.observe(this@DynamicListAdapter.context, Observer { str ->
                ToastUtil.showErrorToast(this@DynamicListAdapter.context, str)
            })
            // Praise results need no handling here, because onPraiseBtnClick has already changed
            // the icon, count and item before the request is sent.
            praiseResult.observe(this@DynamicListAdapter.context, Observer { })
            // Shield results from other pages remove the row stored by onUnInterestBtnClick.
            unInterestResult.observe(this@DynamicListAdapter.context, Observer {
                LOG.d(TAG, "unInterestResult onChanged() $it")
                removeCurrentItem()
            })
            removeResult.observe(this@DynamicListAdapter.context, Observer {
                removeCurrentItem()
            })
            // On the user's collection list a collect result removes the row. Elsewhere it copies
            // the returned follow flag onto the stored item, so the next share dialog shows the
            // right collected state.
            collectResult.observe(this@DynamicListAdapter.context, Observer {
                if (isMine && isCollect) {
                    removeCurrentItem()
                } else {
                    if (currentItemPosition > -1 && currentItemPosition < itemCount) {
                        // The index subtracts the banner slot; for example, with a banner present,
                        // currentItemPosition 3 updates data[2].
                        dynamics?.data?.get(currentItemPosition - getBannerSize())?.apply {
                            is_follow = if (it.is_follow == true) "1" else "0"
                        }
                    }
                }
                // The share dialog is closed after every collect result, whichever branch ran.
                hideShareDialog()
            })

        }
    }

    /**
     * View ids that the player callbacks look up inside visible row views to find the voice
     * animation and the duration text.
     */
    private val animationViewID = R.id.home_recommend_item_voice_btn

    private val durationTvID = R.id.home_recommend_item_duration_tv

    /**
     * Out-of-range positions are ignored, such as -1 or one left over after the list shrank.
     * Resetting to -1 keeps a later result from removing a different row.
     */
    private fun removeCurrentItem() {
        if (currentItemPosition > -1 && currentItemPosition < itemCount) {
            removeDynamicItem(currentItemPosition)
            currentItemPosition = -1
        }
    }

    /**
     * Replaces both data sources and redraws every row.
     */
    fun set(b: List<BannerItem>?, d: DynamicList?) {
        banners = b
        dynamics = d
        notifyDataSetChanged()
    }

    /**
     * Appends a page of posts. If dynamics itself is null nothing is added and the call returns
     * null; a null data list is first created empty.
     */
    fun add(list: List<DynamicItem>) = dynamics?.run {
        if (this.data == null) {
            this.data = arrayListOf()
        }
        this.data?.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Registers for event-bus messages and player callbacks here and releases them in
     * onDetachedFromRecyclerView, so events reach the adapter only while it is attached. A layout
     * manager that is not a LinearLayoutManager leaves linearLayoutManager null, which turns
     * banner autoplay control and audio row lookups into no-ops.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        parent = recyclerView
        recyclerView.layoutManager?.let {
            linearLayoutManager = it as? LinearLayoutManager
        }
        MessageBus.register(this)
        AudioPlayerManger.getInstance(context).setPlayerCallback(this)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Autoplay is stopped before the registrations are dropped, so the banner does not keep
        // cycling once the list is gone.
        onStopBannerAnim()
        MessageBus.unRegister(this)
        // Clearing the callback stops player events from reaching rows after detach.
        AudioPlayerManger.getInstance(context).setPlayerCallback(null)
        parent = null
    }

    /**
     * Keeps every copy of a post in sync when its praise state changes elsewhere. The stored flag
     * and count are updated, and any row currently on screen is repainted in place. Example:
     * praise_points "9" with isPraise true becomes "10", and with false becomes "8"; a count that
     * is not a number counts as 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPraiseChange(event: PraiseChangeMessage) {
        event.dynamicId ?: return
        // The positions come back as adapter positions, with the banner slot already added.
        getPositionListByDynamicId(event.dynamicId).forEach { position ->

            val dynamicItem = getDynamicItem(position) ?: return
            if (dynamicItem.id != event.dynamicId) return
            dynamicItem.apply {
                this.isPraise = event.isPraise
                this.praise_points = (this.praise_points.toIntOrZero() + if (event.isPraise) 1 else -1).toString()
                // Rows off screen have no holder; they pick up the new values from the item on
                // their next bind.
                val holder = parent?.findViewHolderForAdapterPosition(position)
                var dzIconView: View? = null
                var dzCountTextView: TextView? = null
                var animationView: LottieAnimationView? = null
                when (holder) {
                    is DynamicSingleMediaViewHolder -> {
                        dzIconView = holder.binding.homeRecommendItemSingleDzIconView
                        dzCountTextView = holder.binding.homeRecommendItemSingleDzCountTv
                        animationView = holder.binding.homeRecommendItemSingleDzAnimation
                    }
                    is DynamicMultiMediaViewHolder -> {
                        dzIconView = holder.binding.homeRecommendItemMultiDzIconView
                        dzCountTextView = holder.binding.homeRecommendItemMultiDzCountTv
                        animationView = holder.binding.homeRecommendItemMultiDzAnimation
                    }
                }

                dzIconView?.visible()
                dzIconView?.isSelected = this.isPraise ?: false
                // The raw count is also stored in the tag, because onPraise reads the current
                // number from the tag and not from the displayed text.
                dzCountTextView?.tag = this.praise_points
                dzCountTextView?.text = StringUtil.convertToKW(this.praise_points, false)
                // The like animation is hidden and the static icon shown, because this is a
                // repaint from a message, not a tap on this row.
                animationView?.gone()
            }
        }
    }

    /**
     * Both media layouts get the adapter as their binding handler. hasJumpLabel starts true here,
     * and each bind sets it again from the item and page flags.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder {

        val itemViewHolder = when (viewType) {
            ITEM_VIEW_TYPE_BANNER -> {
                val view = inflater.inflate(R.layout.layout_home_recommend_vp_item, parent, false)
                BannerViewHolder(view)
            }
            ITEM_VIEW_TYPE_SINGLE_MEDIA -> {
                val binding: LayoutHomeRecommendSingleMediaItemBinding = DataBindingUtil
                        .inflate(inflater, R.layout.layout_home_recommend_single_media_item, parent, false)
                binding.handler = this
                DynamicSingleMediaViewHolder(context, binding).also {
                    binding.hasJumpLabel = true
                }

            }
            ITEM_VIEW_TYPE_MULTI_MEDIA -> {
                val binding: LayoutHomeRecommendMultiMediaItemBinding = DataBindingUtil
                        .inflate(inflater, R.layout.layout_home_recommend_multi_media_item, parent, false)
                binding.handler = this
                DynamicMultiMediaViewHolder(binding).also {
                    binding.hasJumpLabel = true
                }

            }
            else -> {
                val binding: LayoutHomeRecommendMultiMediaItemBinding = DataBindingUtil
                        .inflate(inflater, R.layout.layout_home_recommend_multi_media_item, parent, false)
                binding.handler = this
                DynamicMultiMediaViewHolder(binding).also {
                    binding.hasJumpLabel = true
                }
            }
        }
        return itemViewHolder

    }

    /**
     * Example: non-null banners and 20 posts give 21 rows; null banners give 20.
     */
    override fun getItemCount(): Int {
        return getBannerSize() + getDynamicListSize()
    }

    /**
     * A non-null banner list takes exactly one row, even when the list is empty.
     */
    private fun getBannerSize(): Int {
        return if (banners != null) 1 else 0
    }

    private fun getDynamicListSize(): Int {
        return dynamics?.data?.size.orZero()
    }

    /**
     * Takes an adapter position and removes the banner offset before indexing the data list; a
     * null detail list counts as 0.
     */
    private fun getDynamicItemMediaSize(position: Int): Int {
        return dynamics?.data?.get(position - getBannerSize())?.detail?.size.orZero()
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The banner check must come first, because on row 0 the media-size lookup would index
            // the data list at -1.
            getBannerSize() > 0 && position == getBannerViewPosition() -> {
                ITEM_VIEW_TYPE_BANNER
            }
            // Zero or one attachment gives the single-media layout and two or more the multi-media
            // layout; for example, a post with no detail list is single.
            getDynamicItemMediaSize(position) <= 1 ->
                ITEM_VIEW_TYPE_SINGLE_MEDIA
            else ->
                ITEM_VIEW_TYPE_MULTI_MEDIA
        }

    }

    override fun onBindViewHolder(holder: BaseItemViewHolder, position: Int) {
        LOG.d(TAG, "onBindViewHolder() position = $position")
        // Dispatches on the view type again so the holder cast matches the type created in
        // onCreateViewHolder. Any type other than the two media types is bound as the banner.
        when (getItemViewType(position)) {
            ITEM_VIEW_TYPE_SINGLE_MEDIA -> bindSingleMediaDynamic(position, holder as DynamicSingleMediaViewHolder)
            ITEM_VIEW_TYPE_MULTI_MEDIA -> bindMultiMedia(position, holder as DynamicMultiMediaViewHolder)
            else -> {
                bindBannerData(holder as BannerViewHolder)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // Without payloads the row gets a full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            LOG.d(TAG, "onBindViewHolder payload = ${payloads[0]}")
            when (holder) {
                is DynamicSingleMediaViewHolder -> {
                    holder.binding.position?.apply {
                    }
                }
                is DynamicMultiMediaViewHolder -> {
                    holder.binding.position?.apply {
                    }
                }
            }
        }
    }

    //绑定广告Banner数据
    private fun bindBannerData(holder: BannerViewHolder) {
        // The banner is configured only once; later binds of the banner row leave the running
        // widget as it is.
        if (bannerView != null) return

        banners?.apply {
            bannerView = holder.banner
            // A missing image url becomes an empty string, so the image list keeps one entry per
            // banner item.
            holder.banner.setImages(this.map { it.banner_image ?: "" })
                    .setImageLoader(object : ImageLoader() {
                        override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
                            imageView?.let {
                                ImageUtil.displayImage(this@DynamicListAdapter.context, it, path.toString())
                            }
                        }
                    })
                    .setOnBannerListener(BannerClickListener(this, this@DynamicListAdapter, holder))
                    .setSwitchReportListener {
                        LOG.d(TAG, "banner switch report")
                    }
                    .isAutoPlay(animationStarted)
                    .start()

            onStartBannerAnim()
        }
    }

    //绑定单图文数据
    private fun bindSingleMediaDynamic(position: Int, holder: DynamicSingleMediaViewHolder) {
        // item is null when dynamics or its data list is null; the row then keeps only its new
        // position and whatever it showed before.
        val item = getDynamicItem(position)
        holder.binding.apply {
            this.position = position

            // Any voice animation left over from a recycled row is cancelled before the row is
            // filled again.
            homeRecommendItemVoiceBtn.cancelAnimation()
            if (item != null) {
                dynamicID = item.id
                userID = item.user_id
                topic = item.topic_id
                isMine = this@DynamicListAdapter.isMine
                matchId = item.match_tournament_type_id
                homeRecommendItemContentTv.isSpanEnable = false
                homeRecommendItemContentTv.setOnReadMoreListener {
                    onContentClick(homeRecommendItemContentTv, hasVideo, position, item.id)
                }

                // On the user's own list or on a profile page the jump label and the avatar ring
                // animation are always off; elsewhere they follow whether the item has a
                // jump_type.
                val isOtherDynamicPage = this@DynamicListAdapter.isMine or isProfile
                if (isOtherDynamicPage) {
                    unBindSingleADView(this@apply)
                    hasJumpLabel = false
                } else {
                    if (!TextUtils.isEmpty(item.jump_type)) {
                        bindSingleADView(this@apply, item)

                        hasJumpLabel = true
                    } else {
                        unBindSingleADView(this@apply)

                        hasJumpLabel = false
                    }
                }

                // Own posts show their creation date split into month-day and year, parsed from
                // created_at, and hide the chat room layout; other posts show the author and the
                // relative time text.
                if (this@DynamicListAdapter.isMine) {
                    val date = item.created_at?.parseToDateByDefault()
                    homeRecommendItemMonthDayTv.text = date?.formatBy("MM-dd")
                    homeRecommendItemYearTv.text = date?.formatBy("yyyy")
                    homeRecommendItemGoChatRoomLayout.gone()
                } else {
                    item.user?.apply {
                        ImageUtil.displayAvatarImageView(context, homeRecommendItemAvatarIv, avatar)
                        homeRecommendItemNameTv.text = nickname
                        if (isFemaleIcon) {
                            homeRecommendItemSexIv.setImageResource(R.mipmap.hy_woman)
                        } else {
                            homeRecommendItemSexIv.setImageResource(R.mipmap.hy_man)
                        }
                    }
                    homeRecommendItemTimeTv.text = item.created_to_word
                }

                // A shared box instead of a local var, because the same flag object goes to the
                // voice click listener and is then read again below.
                val hasVoice = Ref.BooleanRef()
                if (item.detail.isNullOrEmpty()) {
                    homeRecommendItemAvLayout.gone()
                    homeRecommendItemContentIv.gone()
                    homeRecommendItemGifTag.gone()
                    homeRecommendItemDurationTv.gone()
                    homeRecommendItemVoiceBtn.gone()
                    hasVideo = false
                } else {
                    // This layout shows only the first attachment. Its url selects one of three
                    // looks: image or gif, AMR/AAC voice, or otherwise video.
                    item.detail?.let { details ->
                        val detail = details[0]
                        if (StringUtil.isImageOrGifUri(detail.media_url)) {

                            // Clears any video still bound to this recycled holder before the
                            // image is shown.
                            holder.unBindVideo()
                            ImageUtil.displayImageCenterCrop(context, holder.itemView.findViewById<RatioImageView>(R.id.home_recommend_item_content_iv), detail.media_url, imageRadius)

                            //如果是GIF则显示GIF标志
                            if (StringUtil.isGif(detail.media_url)) {
                                homeRecommendItemGifTag.visible()
                            } else {
                                homeRecommendItemGifTag.gone()
                            }
                            this@apply.hasVideo = false
                            homeRecommendItemDurationTv.gone()
                            homeRecommendItemVoiceBtn.gone()
                            homeRecommendItemContentIv.visible()
                            homeRecommendItemAvLayout.gone()
                        } else {
                            homeRecommendItemGifTag.gone()
                            homeRecommendItemContentIv.gone()
                            if (StringUtil.isAudioAMROrAAC(detail.media_url)) {

                                bindVoiceData(this@apply, detail)

                                this@apply.hasVideo = false
                                homeRecommendItemDurationTv.visible()
                                homeRecommendItemVoiceBtn.visible()
                                homeRecommendItemAvLayout.gone()
                                // findItemViewsByAudioUrl matches the url tag against the playing
                                // url, and the player callbacks restore the text from the duration
                                // tag when playback ends or goes idle.
                                homeRecommendItemVoiceBtn.tag = detail.media_url
                                homeRecommendItemDurationTv.text = "${detail.media_time_length}s"
                                homeRecommendItemDurationTv.tag = "${detail.media_time_length}s"
                                homeRecommendItemVoiceBtn.setOnClickListener(SingleMediaVoiceClickListener(this@apply, detail, hasVoice, this@DynamicListAdapter, this@apply, position, item, holder))
                                // Set after the listener is built; the listener holds the same
                                // box, so it sees true as well.
                                hasVoice.element = true
                            } else {

                                homeRecommendItemDurationTv.gone()
                                homeRecommendItemVoiceBtn.gone()
                                homeRecommendItemAvLayout.visible()
                                hasVideo = true
                                holder.bindVideo(getBannerSize() + position,
                                        QiNiuUploadManager.getVideoThumbnailUrl(detail.media_url),
                                        detail.media_url, imageRadius)
                            }
                        }
                    }
                }

                // The text view is hidden only for a voice post without text; an image or video
                // post without text still shows an empty text view.
                if (item.content.isNullOrEmpty() && hasVoice.element) {
                    homeRecommendItemContentTv.gone()
                } else {
                    homeRecommendItemContentTv.visible()
                    homeRecommendItemContentTv.text = item.content
                }


                item.topic?.apply {
                    homeRecommendItemLabelTv.text = topic_name
                }
                item.comment_count?.apply {
                    homeRecommendItemCommentCountTv.text =
                            StringUtil.convertToKW(this, false)
                }
                // The raw count goes into the tag for onPraise, and the view shows the converted
                // form.
                item.praise_points?.apply {
                    homeRecommendItemSingleDzCountTv.tag = this
                    homeRecommendItemSingleDzCountTv.text =
                            StringUtil.convertToKW(this, false)
                }
                item.share_number?.apply {
                    homeRecommendItemShareCountTv.text =
                            StringUtil.convertToKW(this, false)
                }

                // The icon is reset to the static state on every bind, so an unfinished like
                // animation from a recycled row is not carried over.
                homeRecommendItemSingleDzIconView.isSelected = item.isPraise ?: false
                this.homeRecommendItemSingleDzIconView.visible()
                this@apply.homeRecommendItemSingleDzAnimation.gone()

            }
        }

    }

    /**
     * Fills the jump banner of a single-media row, using a bundled icon when the icon url is null.
     * The click goes through onADClick, and the avatar ring is colored and animated.
     */
    private fun bindSingleADView(binding: LayoutHomeRecommendSingleMediaItemBinding, item: DynamicItem) {
        binding.apply {
            goChatRoomTipsTv.text = item.jump_copy
            item.jump_icon_url?.let {
                ImageUtil.displayImageNoPlaceHolder(context, goChatRoomIconView, it)
            } ?: let {
                goChatRoomIconView.setImageResource(R.mipmap.icon_26_sy_lts)
            }

            homeRecommendItemGoChatRoomLayout.setOnClickListener {
                onADClick(it, item)
            }

            homeRecommendItemAvatarBgView.apply {
                level = 0
                setBgAndWaveColor(R.color.colorFF3263, R.color.colorFF3263)
            }
            LOG.d(TAG, "startAvatarAnimator() position = ${position}")
            AnimationHelper.startAvatarAnimator(homeRecommendItemAvatarIv, homeRecommendItemAvatarBgView)
        }
    }

    /**
     * Undoes bindSingleADView's ring color and animation, so a recycled row that had a jump label
     * stops animating.
     */
    private fun unBindSingleADView(binding: LayoutHomeRecommendSingleMediaItemBinding, hasLabel: Boolean = false) {
        binding.apply {
            homeRecommendItemAvatarBgView.apply {
                level = 0
                setBgAndWaveColor(R.color.colorFF333333, R.color.colorFF333333)
            }
            AnimationHelper.stopAvatarAnimator(homeRecommendItemAvatarIv, homeRecommendItemAvatarBgView)

            LOG.d(TAG, "stopAvatarAnimator() position = ${binding.position}")

        }
    }

    /**
     * Same reset as unBindSingleADView, for the multi-media layout, whose ring view has a
     * different id.
     */
    private fun unBindMultiADView(binding: LayoutHomeRecommendMultiMediaItemBinding) {
        binding.apply {
            homeItemAvatarBgView.apply {
                level = 0
                setBgAndWaveColor(R.color.colorFF333333, R.color.colorFF333333)
            }
            AnimationHelper.stopAvatarAnimator(homeRecommendItemAvatarIv, homeItemAvatarBgView)

        }
    }

    /**
     * Every click is reported first, with an empty id when the item has none. jump_type "1", "2"
     * and "4" open routes that take jump_location as a game id or page url, and "3" starts
     * PWHomeActivity with it as the id. "5" enters a chat room, or shows an error toast when the
     * room id is null. Any other value is only reported.
     */
    private fun onADClick(view: View, item: DynamicItem) {
        statisticsViewModel.reportDynamicClick(item.id ?: "")
        when (item.jump_type) {
            "1" -> {
                ARouter.getInstance().build("/experience/rent_account/list")
                        .withString("game_id", item.jump_location)
                        .navigation()
            }
            "2" -> {
                ARouter.getInstance().build("/experience/cloud_game/demo")
                        .withString("game_id", item.jump_location)
                        .navigation()
            }
            "3" -> {
                val intent = Intent(context, PWHomeActivity::class.java)
                        .putExtra("id", item.jump_location)
                context.startActivity(intent)
            }
            "4" -> {
                ARouter.getInstance().build("/common/web_view_input_frame")
                        .withString("web_view_url", item.jump_location)
                        .navigation()
            }
            "5" -> {
                item.jump_location?.let {
                    ChatRoomUtil.checkAndEnterRoom(context, it)
                } ?: let {
                    context.showErrorToast(context.getText(R.string.room_id_null))
                }
            }
        }
    }

    /**
     * Same as bindSingleADView, for the multi-media layout, whose ring view has a different id.
     */
    private fun bindMultiADView(binding: LayoutHomeRecommendMultiMediaItemBinding, item: DynamicItem) {
        binding.apply {
            goChatRoomTipsTv.text = item.jump_copy
            item.jump_icon_url?.let {
                ImageUtil.displayImageNoPlaceHolder(context, goChatRoomIconView, it)
            } ?: let {
                goChatRoomIconView.setImageResource(R.mipmap.icon_26_sy_lts)
            }

            homeRecommendItemGoChatRoomLayout.setOnClickListener {
                onADClick(it, item)
            }

            homeItemAvatarBgView.apply {
                level = 0
                setBgAndWaveColor(R.color.colorFF3263, R.color.colorFF3263)
            }
            AnimationHelper.startAvatarAnimator(homeRecommendItemAvatarIv, homeItemAvatarBgView)
        }
    }


    //绑定多图文数据
    private fun bindMultiMedia(position: Int, holder: DynamicMultiMediaViewHolder) {
        // The same null rule as in bindSingleMediaDynamic: without an item, only the position is
        // updated.
        val item = getDynamicItem(position)
        holder.binding.apply {
            this.position = position

            if (item != null) {
                dynamicID = item.id
                userID = item.user_id
                topicID = item.topic_id
                isMine = this@DynamicListAdapter.isMine
                matchID = item.match_tournament_type_id
                homeRecommendItemContentTv.isSpanEnable = false

                homeRecommendItemContentTv.setOnReadMoreListener {
                    onContentClick(homeRecommendItemContentTv, false, position, item.id)
                }

                // Same rule as the single layout: the user's own list and profile pages never show
                // the jump label.
                if (this@DynamicListAdapter.isMine or isProfile) {
                    hasJumpLabel = false
                    unBindMultiADView(this@apply)
                } else {
                    if (!TextUtils.isEmpty(item.jump_type)) {
                        hasJumpLabel = true
                        bindMultiADView(this, item)
                    } else {
                        hasJumpLabel = false
                        unBindMultiADView(this)
                    }
                }

                // Unlike the single layout, the chat room layout's visibility is not changed here.
                if (this@DynamicListAdapter.isMine) {
                    val date = item.created_at?.parseToDateByDefault()
                    homeRecommendItemMonthDayTv.text = date?.formatBy("MM-dd")
                    homeRecommendItemYearTv.text = date?.formatBy("yyyy")
                } else {
                    item.user?.apply {
                        ImageUtil.displayAvatarImageView(context, homeRecommendItemAvatarIv, avatar)
                        homeRecommendItemNameTv.text = nickname
                        if (isFemaleIcon) {
                            homeRecommendItemSexIv.setImageResource(R.mipmap.hy_woman)
                        } else {
                            homeRecommendItemSexIv.setImageResource(R.mipmap.hy_man)
                        }
                    }
                    homeRecommendItemTimeTv.text = item.created_to_word
                }



                item.detail?.let { details ->
                    if (details.isNotEmpty()) {
                        // Six image slots exist, and each attachment fills the next slot in order.
                        val ivArray: MutableList<ImageView> = arrayListOf(
                                homeRecommendItemContentIv0, homeRecommendItemContentIv1, homeRecommendItemContentIv2,
                                homeRecommendItemContentIv3, homeRecommendItemContentIv4, homeRecommendItemContentIv5)

                        val gifTagArray: MutableList<View> = arrayListOf(
                                homeRecommendItemGifTag0, homeRecommendItemGifTag1, homeRecommendItemGifTag2,
                                homeRecommendItemGifTag3, homeRecommendItemGifTag4, homeRecommendItemGifTag5)

                        var index = 0
                        for (detail in details) {

                            ImageUtil.displayImageCenterCrop(context, ivArray[index], detail.media_url, imageRadius)

                            //如果是GIF则显示GIF标志
                            if (StringUtil.isGif(detail.media_url)) {
                                gifTagArray[index].visible()
                            } else {
                                gifTagArray[index].gone()
                            }
                            ivArray[index].visible()
                            index++
                        }

                        // Slots past the last attachment are hidden together with their gif tags;
                        // for example, three details fill slots 0 to 2 and hide 3 to 5.
                        for (i in index until ivArray.size) {
                            ivArray[i].gone()
                            gifTagArray[i].gone()
                        }
                    }
                }

                // Only the text is set here; the text view's visibility is not changed.
                homeRecommendItemContentTv.text = item.content
                item.topic?.apply {
                    homeRecommendItemLabelTv.text = topic_name
                }
                item.comment_count?.apply {
                    homeRecommendItemCommentCountTv.text =
                            StringUtil.convertToKW(this, false)
                }
                item.praise_points?.apply {
                    homeRecommendItemMultiDzCountTv.tag = this
                    homeRecommendItemMultiDzCountTv.text =
                            StringUtil.convertToKW(this, false)
                }
                item.share_number?.apply {
                    homeRecommendItemShareCountTv.text =
                            StringUtil.convertToKW(this, false)
                }

                homeRecommendItemMultiDzIconView.isSelected = item.isPraise ?: false
                this.homeRecommendItemMultiDzIconView.visible()
                this@apply.homeRecommendItemMultiDzAnimation.gone()
            }
        }
    }

    /**
     * 刷新音频Item
     */
    private fun bindVoiceData(binding: LayoutHomeRecommendSingleMediaItemBinding, detail: Detail?) {
        // Runs on every bind, so a row scrolled back into view while its clip plays shows the
        // animation again; onPlayTick later refreshes the countdown text.
        val audioPlayerManager = AudioPlayerManger.getInstance(context)
        //如果是当前item的音频在播
        if (audioPlayerManager.isStart && TextUtils.equals(audioPlayerManager.audioUrl, detail?.media_url)) {
            binding.homeRecommendItemVoiceBtn.playAnimation()
        } else {
            binding.homeRecommendItemDurationTv.text = "${detail?.media_time_length}s"
            binding.homeRecommendItemVoiceBtn.cancelAnimation()
        }

    }

    /**
     * Example: with a banner, adapter position 1 reads data[0]; without one it reads data[1]. A
     * position past the end of the list makes the list access throw.
     */
    private fun getDynamicItem(position: Int): DynamicItem? {
        val pos = position - if (getBannerSize() > 0) 1 else 0
        return dynamics?.data?.get(pos)
    }

    /**
     * Returns every matching row, because the same post may appear more than once. A null id
     * matches only items whose id is also null.
     */
    private fun getPositionListByDynamicId(dynamicId: String?): List<Int> {
        val list = arrayListOf<Int>()
        dynamics?.data?.forEachIndexed { index, dynamicItem ->
            if (dynamicItem.id == dynamicId) {
                list.add(index + getBannerSize())
            }
        }
        return list
    }

    /**
     * The inner return leaves this function at once with the first attachment's url when it is an
     * image or gif, or with the video thumbnail url otherwise. When the item or its first
     * attachment is missing, the final let makes the result null.
     */
    private fun getThumbnailUrl(position: Int): String? {
        return getDynamicItem(position)?.apply {
            detail?.takeIf { it.isNotEmpty() }?.get(0)?.apply {
                return if (StringUtil.isImageOrGifUri(media_url)) {
                    media_url
                } else {
                    QiNiuUploadManager.getVideoThumbnailUrl(media_url)
                }
            }
        }.let {
            null
        }
    }

    /**
     * Takes an adapter position, removes the entry from the backing list and redraws every row, so
     * later rows shift down by one.
     */
    private fun removeDynamicItem(position: Int) {
        val pos = position - if (getBannerSize() > 0) 1 else 0
        dynamics?.data?.let {
            it.removeAt(pos)
            notifyDataSetChanged()
        }
    }

    /**
     * Starts autoplay only when a banner exists, autoplay is not already running and row 0 is the
     * first visible row; in every other case the state stays unchanged.
     */
    fun onStartBannerAnim() {
        LOG.d(TAG, "onStart() animationStarted = $animationStarted bannerSize = ${getBannerSize()}")
        if (!animationStarted && getBannerSize() > 0) {
            linearLayoutManager?.apply {
                if (this.findFirstVisibleItemPosition() == 0) {
                    bannerView?.isAutoPlay(true)?.startAutoPlay()
                    animationStarted = true
                }
            }
        }
    }

    /**
     * Does nothing unless autoplay was started, so repeated calls change nothing.
     */
    fun onStopBannerAnim() {
        LOG.d(TAG, "onStop() animationStarted = $animationStarted")
        if (animationStarted) {
            bannerView?.stopAutoPlay()
            animationStarted = false
        }
    }

    /**
     * Stops the shared audio player instance that all voice rows use.
     */
    fun onStopVoicePlay() {
        AudioPlayerManger.getInstance(context).stop(true)
    }

    /**
     * dx and dy are not read; the only check is whether the banner row has scrolled off the top.
     */
    fun onScroll(dx: Int, dy: Int) {
        linearLayoutManager?.apply {
            if (this.findFirstVisibleItemPosition() != 0) {
                if (animationStarted) {
                    onStopBannerAnim()
                }
            }
        }
    }

    /**
     * Autoplay starts only when scrolling has come to rest with the banner as the first visible
     * row. Every other state goes to onStopBannerAnim, which acts only while autoplay runs.
     */
    fun onScrollStateChanged(newState: Int) {
        LOG.d(TAG, "onScrollStateChanged() newState = $newState")

        linearLayoutManager?.apply {
            val firstPos = this.findFirstVisibleItemPosition()

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                if (firstPos == 0) {
                    if (getBannerSize() > 0 && !animationStarted) {
                        onStartBannerAnim()
                    } else {
                        onStopBannerAnim()
                    }
                } else {
                    onStopBannerAnim()
                }
            } else {
                onStopBannerAnim()
            }
            LOG.d(TAG, "findFirstVisibleItemPosition = ${this.findFirstVisibleItemPosition()}")
        }
    }


    /**
     * Reports the tap with the current scene, then opens the detail page; v is not read.
     */
    fun onContentClick(v: View, hasVideo: Boolean?, position: Int, dynamicID: String?) {
        Reporter.getInstance().onDynamicDetailClick(getScene())
        jumpToWebViewPage(position, hasVideo, dynamicID)
    }

    /**
     * Opens the detail route with the post id and the shared video player's current position;
     * position and hasVideo are not passed on.
     */
    fun jumpToWebViewPage(position: Int?, hasVideo: Boolean?, dynamicID: String?) {
        LOG.d(TAG, "jumpToVideo position = ${GSYVideoManager.instance().currentPosition}")
        ARouter.getInstance().build("/dynamic/details")
                .withString("id", dynamicID)
                .withLong("cur_position", GSYVideoManager.instance().currentPosition)
                .navigation()
    }

    /**
     * Stores the row before it opens the dialog, because the collect result observer acts on
     * currentItemPosition. The collect button sends a signed-out user to login; otherwise it asks
     * the view model to collect, and the observer then updates is_follow and closes the dialog.
     */
    fun onShareBtnClick(v: View, hasVideo: Boolean?, position: Int, dynamicID: String?) {
        Reporter.getInstance().onDynamicShareClick(getScene())
        val url = WebViewPath.getDynamicDetailShareUrl(dynamicID, hasVideo)
        currentItemPosition = position
        getDynamicItem(position)?.apply {
            val isCollected = isCollected(this)

            LOG.d(TAG, "position isCollected = $isCollected")

            showShareDialog(title = getShareTitle(this),
                    content = context.getString(R.string.dynamic_share_content_format, this.user?.nickname),
                    shareLink = url,
                    thumbnail = getThumbnailUrl(position),
                    listener = ShareResultListener(this, this@DynamicListAdapter, url, position, v, dynamicID.orEmpty()),
                    collected = isCollected,
                    cb = {
                        if (!LoginManager.isLogin()) {
                            ARouter.getInstance().build("/login/login").navigation()
                        } else {
                            viewModel.collect(dynamicID)

                        }
                    }
            )
        }
        // The outside listener is told even when the row has no item and no dialog was shown.
        callback?.onShareClick(position, dynamicID)
    }

    fun onCommentBtnClick(v: View, hasVideo: Boolean?, position: Int, dynamicID: String?) {
        Reporter.getInstance().onDynamicReplyClick(getScene())

        jumpToWebViewPage(position, hasVideo, dynamicID)
    }

    /**
     * Voice posts get a title built from the author's nickname, and other posts use their text,
     * which may be null.
     */
    private fun getShareTitle(item: DynamicItem): String? {
        return if (item.material_type == "sound") {
            context.getString(R.string.share_voice_title_prefix, item.user?.nickname)
        } else {
            item.content
        }
    }

    /**
     * One dialog instance is reused, and its callbacks and flags are overwritten on every show, so
     * they always belong to the latest row.
     */
    private fun showShieldDialog(dynamicID: String?, cb: (dynamicID: String?) -> Unit) {
        if (unInterestedDialog == null) {
            unInterestedDialog = ShieldDialog(context)
        }
        unInterestedDialog?.apply {
            cancelCb = {
                if (!this@DynamicListAdapter.isMine) {
                    Reporter.getInstance().onCancelBtnClick(getScene())
                }
            }
            callback = cb
            this.dynamicID = dynamicID
            this.isMine = this@DynamicListAdapter.isMine
            this.isCollect = this@DynamicListAdapter.isCollect
            show()
        }
    }

    /**
     * isFavorite is the icon's selected state before the tap, and a selected icon means the tap
     * removes a like. Example: tag "12" and selected gives 11, unselected gives 13. A missing tag
     * or non-numeric text leaves the count and the item unchanged.
     */
    private fun onPraise(pos: Int, isFavorite: Boolean, tv: TextView?) {
        val text = tv?.tag
        if (text != null && tv != null) {
            try {
                var currentCount = text.toString().toInt()
                currentCount = if (isFavorite) (currentCount - 1) else (currentCount + 1)
                getDynamicItem(pos)?.apply {
                    this.praise_points = currentCount.toString()
                }
                // The tag now holds an Int; toString() above still reads it back correctly on the
                // next tap.
                tv.tag = currentCount
                tv.text = StringUtil.convertIntToKW(currentCount, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * A signed-out user is sent to login and nothing changes. Otherwise the icon, the count and
     * the item are updated before the request goes out, without waiting for the server.
     */
    fun onPraiseBtnClick(v: View, position: Int, dynamicID: String?) {
        if (!LoginManager.isLogin()) {
            ARouter.getInstance().build("/login/login").navigation()
            return
        }
        //点赞按钮逻辑
        var dzIconView: View? = v.findViewById(R.id.home_recommend_item_single_dz_icon_view)
        if (dzIconView == null) {
            dzIconView = v.findViewById(R.id.home_recommend_item_multi_dz_icon_view)
        }

        var dzCountTextView = v.findViewById<TextView>(R.id.home_recommend_item_single_dz_count_tv)
        if (dzCountTextView == null) {
            dzCountTextView = v.findViewById(R.id.home_recommend_item_multi_dz_count_tv)
        }

        // The animation view is searched from the tapped view's parent, so it must sit under that
        // parent.
        var animationView = (v.parent as View).findViewById<LottieAnimationView>(R.id.home_recommend_item_single_dz_animation)
        if (animationView == null) {
            animationView = (v.parent as View).findViewById(R.id.home_recommend_item_multi_dz_animation)
        }

        dzIconView?.apply {
            // Must run before the toggle below, because it reads the old selected state to decide
            // whether to add or subtract.
            onPraise(position, isSelected, dzCountTextView)

            this.isSelected = !isSelected

            getDynamicItem(position)?.isPraise = this.isSelected

            // Only a new like is reported and animated; the icon is hidden while the animation
            // plays in its place, and an unlike shows the icon again.
            if (isSelected) {
                Reporter.getInstance().onDynamicPraiseClick(getScene())

                invisible()
                animationView?.visible()
                animationView?.playAnimation()
            } else {
                this.visible()
                animationView?.cancelAnimation()
                animationView?.gone()
            }
        }
        if (dynamicID != null) {
            viewModel.praise(dynamicID)
        } else {
            context.showErrorToast(context.getString(R.string.id_can_not_null))
        }
    }

    /**
     * Opens the user page for anyone else's avatar, and on a profile page even for the user's own.
     * Example: with currentUserID "5", tapping user "5" on the home feed does nothing.
     */
    fun onAvatarBtnClick(v: View, position: Int, userID: String?) {
        if (isProfile || !TextUtils.equals(userID, currentUserID)) {
            Reporter.getInstance().onAvatarBtnClick(getScene())
            ARouter.getInstance().build("/user/user_data")
                    .withString("user_id", userID)
                    .navigation()
        }
    }

    /**
     * The request depends on the page: collect on the user's collection list, removeDynamic on the
     * user's own posts, unInterest elsewhere. Each of these results is observed in init and
     * removes the row at currentItemPosition, which is stored before the dialog opens.
     */
    fun onUnInterestBtnClick(v: View, position: Int, dynamicID: String?) {
        Reporter.getInstance().onMoreBtnClick(getScene())
        currentItemPosition = position
        if (dynamicID != null) {
            showShieldDialog(dynamicID) {
                if (isMine) {
                    if (isCollect) {
                        viewModel.collect(dynamicID)
                    } else {
                        viewModel.removeDynamic(dynamicID)
                    }
                } else {
                    Reporter.getInstance().onShieldBtnClick(getScene())
                    viewModel.unInterest(dynamicID)
                }
            }
        } else {
            context.showErrorToast(context.getString(R.string.id_can_not_null))
        }
        // The outside listener is called even when the id is null and only the error toast was
        // shown.
        callback?.onShieldClick(position, dynamicID)
    }

    /**
     * Scene tag sent with every report. The order sets precedence; for example, a page flagged
     * both mine and profile reports "mine".
     */
    fun getScene(): String {
        return when {
            isMine -> "mine" //我的页面
            isTopicArea -> "topic" //话题区域
            isProfile -> "profile"
            else -> "main" //首页推荐
        }
    }

    /**
     * Builds the extras for the image browser from the tapped post. Without an item the intent
     * stays null and the browser gets an empty image list.
     */
    fun onImageClick(v: View, hasVideo: Boolean?, position: Int, imagePosition: Int) {
        Reporter.getInstance().onMediaBtnClick("photo")
        currentItemPosition = position
        val item = getDynamicItem(position)

        var intent: Intent? = null
        item?.let { dynamicItem ->
            intent = Intent().apply {
                this.putExtra("index", imagePosition)
                this.putExtra("share_count", dynamicItem.share_number)
                this.putExtra("comment_count", dynamicItem.comment_count)
                this.putExtra("dz_count", dynamicItem.praise_points)
                this.putExtra("content", dynamicItem.content)
                this.putExtra("share_title", dynamicItem.content)
                this.putExtra("is_praise", dynamicItem.isPraise ?: false)
                this.putExtra("id", dynamicItem.id)
                this.putExtra("share_content", context.getString(R.string.dynamic_share_content_format, dynamicItem.user?.nickname))
                this.putExtra("share_thumbnail", getThumbnailUrl(position))
                this.putExtra("web_view_url", WebViewPath.getDynamicDetailShareUrl(dynamicItem.id, hasVideo))
                this.putExtra("is_collected", isCollected(dynamicItem))
            }
        }

        // v must be an ImageView, or the cast throws.
        ImageUtil.startBrowserImage(context, v as ImageView, imagePosition, getImagesList(item), intent)
    }

    fun onLabelClick(v: View, position: Int, topicID: String?, matchId: String?) {
        Reporter.getInstance().onTopicLabelClick(getScene())
        ARouter.getInstance().build("/topic/topic_area")
                .withString("topic_id", topicID)
                .withString("match_id", matchId)
                .navigation()
    }

    /**
     * Everything on the user's collection list counts as collected; elsewhere only is_follow equal
     * to "1" does, so null or "0" means not collected.
     */
    private fun isCollected(item: DynamicItem): Boolean {
        return if (isMine && isCollect) {
            true
        } else {
            item.is_follow == "1"
        }
    }

    /**
     * Hands the video page the post's counts, praise state, first attachment url, collected state
     * and the shared player's position. A post without attachments sends an empty media url.
     */
    fun onVideoLayoutClick(v: View, position: Int) {
        Reporter.getInstance().onMediaBtnClick("video")
        currentItemPosition = position
        val item = getDynamicItem(position)
        LOG.d(TAG, "onVideoLayoutClick() position = ${GSYVideoManager.instance().currentPosition}")

        item?.apply {
            val isCollected = isCollected(this)

            ARouter.getInstance().build("/common/simple_av")
                    .withString("content", this.content)
                    .withString("share_count", this.share_number)
                    .withString("comment_count", this.comment_count)
                    .withString("dz_count", this.praise_points)
                    .withString("media_url", this.detail?.firstOrNull()?.media_url.orEmpty())
                    .withBoolean("is_praise", this.isPraise ?: false)
                    .withString("id", this.id)
                    .withString("share_title", this.content)
                    .withString("web_view_url", WebViewPath.getDynamicDetailShareUrl(this@apply.id, true))
                    .withString("share_content", context.getString(R.string.dynamic_share_content_format, this@apply.user?.nickname))
                    .withString("share_thumbnail", getThumbnailUrl(position))
                    .withBoolean("is_collected", isCollected)
                    .withLong("cur_position", GSYVideoManager.instance().currentPosition)
                    .navigation()
        }
    }

    /**
     * One entry per attachment, in order. A null url becomes an empty string, so indices still
     * line up with imagePosition.
     */
    private fun getImagesList(item: DynamicItem?): ArrayList<String> {
        val list = arrayListOf<String>()
        item?.apply {
            this.detail?.apply {
                for (detail in this) {
                    list.add(detail.media_url.orEmpty())
                }
            }
        }
        return list
    }

    /**
     * One dialog is reused, and every field is written before show, null defaults included, so a
     * listener or callback from an earlier share does not carry over.
     */
    private fun showShareDialog(title: String?, content: String?, shareLink: String?, thumbnail: String?,
                                listener: UMShareListener? = null, collected: Boolean = false, cb: (() -> Unit)? = null) {
        if (shareDialog == null) {
            shareDialog = ShareDialog(context)
        }
        shareDialog?.apply {
            hideCollectButton = false
            shareTitle = title
            shareContent = content
            linkUrl = shareLink
            thumbnailUrl = thumbnail
            activity = this@DynamicListAdapter.context
            hideCollectButton = false
            umShareListener = listener
            isCollected(collected)
            setCollectButtonClickCb(cb)
            show()
        }
    }

    /**
     * Called after every collect result; before the first share no dialog exists and nothing
     * happens.
     */
    private fun hideShareDialog() {
        shareDialog?.cancel()
    }

    override fun onBuffering() {
        LOG.d(TAG, "onBuffering()")
    }

    override fun onReady() {
        LOG.d(TAG, "onReady()")
    }

    /**
     * Rewrites the remaining seconds on each matching visible row and starts its animation if it
     * is not already running. Example: duration 15000 and position 4200 show "10s", because
     * integer division drops the fraction. A negative duration skips the update.
     */
    override fun onPlayTick(audioUrl: String?, position: Long, duration: Long) {
        LOG.d(TAG, "onTick() position = $position, duration = $duration")

        if (duration < 0) return

        val itemViews = findItemViewsByAudioUrl(audioUrl)
        for (itemView in itemViews) {
            itemView.findViewById<TextView>(durationTvID).text = "${(duration - position) / 1000}s"
            itemView.findViewById<LottieAnimationView>(animationViewID)?.apply {
                if (!this.isAnimating) {
                    this.playAnimation()
                }
            }
        }
    }

    /**
     * Stops the animation and restores the original duration text from the tag that
     * bindSingleMediaDynamic set.
     */
    override fun onPlayEnded(audioUrl: String?) {
        LOG.d(TAG, "onPlayEnded() audioUrl = $audioUrl")

        val itemViews = findItemViewsByAudioUrl(audioUrl)
        for (itemView in itemViews) {
            itemView.findViewById<LottieAnimationView>(animationViewID)?.apply {
                if (this.isAnimating) {
                    this.cancelAnimation()
                }
            }

            itemView.findViewById<TextView>(durationTvID)?.apply {
                this.text = this.tag.toString()
            }
        }
    }

    /**
     * Same reset as onPlayEnded, for a player that went idle.
     */
    override fun onPlayIDLE(audioUrl: String?) {
        LOG.d(TAG, "onPlayIDLE() audioUrl = $audioUrl")

        val itemViews = findItemViewsByAudioUrl(audioUrl)
        for (itemView in itemViews) {
            itemView.findViewById<LottieAnimationView>(animationViewID).apply {
                if (this.isAnimating) {
                    this.cancelAnimation()
                }
            }

            itemView.findViewById<TextView>(durationTvID)?.apply {
                this.text = this.tag.toString()
            }
        }
    }

    // Collects the visible item views whose voice button is tagged with the given audio url
    private fun findItemViewsByAudioUrl(audioUrl: String?): List<View> {
        val list = arrayListOf<View>()
        linearLayoutManager?.apply {
            val arr = ViewUtil.findVisibleItems(this)
            // The first two entries are read as the first and last visible positions, and the loop
            // runs only when they form a non-empty range.
            LOG.d(TAG, "${arr[0]} ${arr[1]}")

            if (arr[0] <= arr[1]) {
                for (pos in arr[0]..arr[1]) {
                    this.findViewByPosition(pos)?.apply {
                        val animationView: LottieAnimationView? = this.findViewById(animationViewID)

                        val tag = animationView?.tag?.toString()
                        // A null url matches only rows whose voice button has no tag.
                        if (TextUtils.equals(tag, audioUrl)) {
                            list.add(this)
                        }
                    }
                }
            }
        }
        return list
    }
    /**
     * When a banner is present, it is always row 0.
     */
    private fun getBannerViewPosition() = 0

    /**
     * Lets the host screen hear about praise, share and shield taps; the shown code calls
     * onShareClick and onShieldClick.
     */
    interface OnItemButtonClickListener {
        fun onPraiseClick(position: Int, dynamicID: String?)
        fun onShareClick(position: Int, dynamicID: String?)
        fun onShieldClick(position: Int, dynamicID: String?)
    }

}
