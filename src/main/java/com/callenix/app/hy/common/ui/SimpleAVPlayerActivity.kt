/*
 * Full-screen playback of one post's video: launch extras supply the video URL, start position,
 * post text, counters and share data, a GSY player plays the video, and like, share, comment and
 * mute controls sit on top. onCreate must read the extras before initUI, because initUI copies
 * those fields into the views and starts playback at the saved position. Likes and collects go
 * through ShareViewModel, and its LiveData results are observed back into this activity. Opening
 * the post detail page hands over the current position, and the state and position that come back
 * decide whether playback resumes or stays paused.
 */
package com.callenix.app.hy.common.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.R
import com.callenix.app.hy.common.av.SimpleGSYVideoPlayer
import com.callenix.app.hy.home.viewmodel.ShareViewModel
import com.callenix.app.hy.misc.eventbus.PraiseChangeMessage
import com.callenix.app.hy.misc.util.ImageUtil
import com.callenix.app.hy.misc.util.gone
import com.callenix.app.hy.misc.util.invisible
import com.callenix.app.hy.misc.util.toIntOrZero
import com.callenix.app.hy.misc.util.visible
import com.callenix.app.hy.misc.view.ReadMoreTextView
import com.callenix.app.libbase.misc.MessageBus
import com.callenix.app.libbase.template.widget.ToastUtil
import com.callenix.app.libbase.util.HYDeviceUtils
import com.callenix.app.libcommon.utils.StringUtil
import com.callenix.baselibrary.util.statusbar.StatusBarCompat
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 视频全屏播放页
 */
class SimpleAVPlayerActivity : BaseSwipeBackActivity() {

    /**
     * Created on first use, so the share callback exists only once a share dialog needs it; it
     * holds this activity to reach the view model, post id and share counter.
     */
    private val umListener by lazy { UmListener(this) }
    // 动态详情数据
    private var coverUrl: String? = null
    private var curPosition: Long = 0
    private var title: String? = null
    private var mediaUrl: String? = null
    private var contentTv: ReadMoreTextView? = null
    private var shareCountTv: TextView? = null
    private var commentCountTv: TextView? = null
    private var playButton: View? = null

    private var commentCount: String? = null
    private var content: String? = null
    private var shareCount: String? = null
    private var showVideoOnly = false
    private var dzCount: String? = null
    private var dzCountTv: TextView? = null
    private var groupDynamic: Group? = null
    private var shareTitle: String? = null
    private var shareContent: String? = null
    private var shareThumbnail: String? = null
    private var linkUrl: String? = null
    /**
     * Assigned in initViewModel, which onCreate calls after initUI; the click listeners that use
     * it only run later, once the screen is shown.
     */
    private lateinit var shareViewModel: ShareViewModel
    private var isCollected: Boolean = false
    private var dynamicID: String? = null

    private var isPraise = false
    private var currentProgress: Int = 0

    private lateinit var videoPlayer: SimpleGSYVideoPlayer
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        processIntentAndBundle(intent)
        setContentView(R.layout.activity_simple_av_player)
        initUI()

        initViewModel()
    }

    /**
     * Handles the return from the detail page opened by jumpDynamicDetail. The returned position
     * is set as the seek target before the play or pause decision, so a later start begins there.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CODE_DYNAMIC_DETAIL) {
            // With no result intent, newState is null and the player is paused at the returned
            // position, which falls back to 0.
            val newState = data?.getIntExtra("cur_state", 5)
            curPosition = data?.getIntExtra("cur_position", 0)?.toLong() ?: 0L

            videoPlayer.setSeekOnStart(curPosition)
            if (newState == null) {
                videoPlayer.onVideoPause()
                return
            }
            // A returned state of 2 restarts playback at the seek position; any other value,
            // including the default 5, leaves the video paused.
            if (newState == 2) {
                videoPlayer.startPlayLogic()
            } else {
                videoPlayer.onVideoPause()
            }
        }


    }

    /**
     * Collect results update isCollected when is_follow is present and close the share dialog, so
     * the next dialog shows the new collect state. Success and error messages become toasts.
     */
    private fun initViewModel() {
        shareViewModel = ViewModelProviders.of(this).get(ShareViewModel::class.java).apply {
            successMessage.observe(this@SimpleAVPlayerActivity, Observer { ToastUtil.showSuccessToast(this@SimpleAVPlayerActivity, it) })
            collectResult.observe(this@SimpleAVPlayerActivity, Observer {
                it.is_follow?.let { follow -> this@SimpleAVPlayerActivity.isCollected = follow }
                hideShareDialog()
            })
            errorMessage.observe(this@SimpleAVPlayerActivity, Observer { showErrorToast(it) })
        }
    }

    /**
     * Pausing and resuming the player follows the activity's visibility, so the video stops while
     * another screen such as the detail page is in front.
     */
    override fun onPause() {
        super.onPause()
        videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer.onVideoResume()
    }

    /**
     * Releases every video held by the shared GSYVideoManager, not only this activity's player.
     */
    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }

    /**
     * Clears the player's callbacks before the activity finishes, so they stop reaching this
     * screen during the exit.
     */
    override fun onBackPressed() {
        videoPlayer.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    /**
     * Tells the player a swipe-back drag is in progress; onEndDragging clears the flag when the
     * drag ends.
     */
    override fun onStartDragging() {
        videoPlayer.setIsSwipeBack(true)
    }

    override fun onEndDragging() {
        videoPlayer.setIsSwipeBack(false)
    }

    /**
     * Copies every launch extra into fields; missing strings stay null, and missing numbers and
     * booleans fall back to 0 or false.
     */
    private fun processIntentAndBundle(intent: Intent) {
        curPosition = intent.getLongExtra("cur_position", 0)
        currentProgress = intent.getIntExtra("index", 0)
        content = intent.getStringExtra("content")
        shareCount = intent.getStringExtra("share_count")
        commentCount = intent.getStringExtra("comment_count")
        dzCount = intent.getStringExtra("dz_count")
        coverUrl = intent.getStringExtra("content")
        mediaUrl = intent.getStringExtra("media_url")
        title = intent.getStringExtra("title")
        showVideoOnly = intent.getBooleanExtra("show_video_only", false)
        shareTitle = intent.getStringExtra("share_title")
        shareContent = intent.getStringExtra("share_content")
        shareThumbnail = intent.getStringExtra("share_thumbnail")
        dynamicID = intent.getStringExtra("id")
        linkUrl = intent.getStringExtra("web_view_url")
        isCollected = intent.getBooleanExtra("is_collected", false)
        isPraise = intent.getBooleanExtra("is_praise", false)
    }

    private fun initUI() {
        // 状态栏
        StatusBarCompat.setLightStatusBar(window, false)
        initTitleLayoutMargin(findViewById<ImageView>(R.id.simple_av_player_back_btn))
        initTitleLayoutMargin(findViewById<ImageView>(R.id.simple_av_player_sound_btn))
        videoPlayer = findViewById(R.id.simple_av_player)

        playButton = findViewById<ImageView>(R.id.start)

        contentTv = findViewById(R.id.simple_av_player_content_tv)
        contentTv?.apply {
            text = content
            setSpanEnable(false)
            setOnReadMoreListener { jumpDynamicDetail() }
        }
        shareCountTv = findViewById(R.id.simple_av_player_share_count_tv)
        commentCountTv = findViewById(R.id.simple_av_player_comment_count_tv)
        dzCountTv = findViewById(R.id.simple_av_player_dz_count_tv)
        groupDynamic = findViewById(R.id.group_dynamic)
        val backButton = findViewById<ImageView>(R.id.simple_av_player_back_btn)
        backButton.setOnClickListener { finish() }

        // Gives the custom player the layout's own seek bar, time labels and play button to drive.
        videoPlayer.setControllerView(findViewById(R.id.progress), findViewById(R.id.current), findViewById(R.id.total), playButton)
        val dzBtn = findViewById<View>(R.id.simple_av_player_dz_icon_view)
        dzBtn.isSelected = isPraise
        // The media URL serves both as the play source and as the cache key.
        videoPlayer.setUp(mediaUrl, true, mediaUrl)
        //增加封面
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        ImageUtil.displayImageCenterCrop(this, imageView, mediaUrl)
        videoPlayer.thumbImageView = imageView

        // 底部点赞,分享,评论数
        if (showVideoOnly) {
            // In video-only mode the whole count and action group is hidden, and the counters are
            // never filled in.
            groupDynamic?.visibility = View.GONE
        } else {
            shareCountTv?.text = shareCount
            commentCountTv?.text = commentCount
            dzCountTv?.let {
                it.text = dzCount
                // The like count is kept in the view's tag as well as its text; onPraise parses
                // the tag, so its count survives the text being reformatted.
                it.tag = dzCount
            }
        }

        // The share dialog's collect action requires login: without it the user is routed to the
        // login page and nothing is sent.
        findViewById<LinearLayout>(R.id.simple_av_player_share_btn).setOnClickListener {
            showShareDialog(shareTitle, shareContent, linkUrl, shareThumbnail, umListener, false, isCollected) {
                if (!LoginManager.isLogin()) {
                    ARouter.getInstance().build("/login/login").navigation()
                    return@showShareDialog
                }
                shareViewModel.collect(dynamicID)
            }
        }


        findViewById<LinearLayout>(R.id.simple_av_player_comment_btn).setOnClickListener {
            jumpDynamicDetail()
            it.tag = commentCount
        }
        // Liking also requires login, and it needs a post id; without one an error toast is shown
        // instead.
        findViewById<LinearLayout>(R.id.simple_av_player_dz_btn).setOnClickListener {
            if (!LoginManager.isLogin()) {
                ARouter.getInstance().build("/login/login").navigation()
                return@setOnClickListener
            }
            if (dynamicID != null) {
                // The state before the toggle tells onPraise whether this tap removes a like, for
                // example true for a post that was already liked.
                val selected = dzBtn.isSelected
                onPraise(selected, dzCountTv!!)
                dzBtn.isSelected = !selected
                // A new like hides the static icon and plays the Lottie animation in its place; an
                // unlike restores the icon and stops and hides the animation.
                if (dzBtn.isSelected) {
                    dzBtn.invisible()
                    findViewById<View>(R.id.simple_av_player_dz_animation).visible()
                    findViewById<LottieAnimationView>(R.id.simple_av_player_dz_animation).playAnimation()
                } else {
                    dzBtn.visible()
                    findViewById<LottieAnimationView>(R.id.simple_av_player_dz_animation).cancelAnimation()
                    findViewById<View>(R.id.simple_av_player_dz_animation).gone()
                }

                // The server call and the bus message both follow the local toggle, and the
                // message carries the new liked state so other screens can match it.
                shareViewModel.praise(dynamicID!!)
                MessageBus.post(PraiseChangeMessage(dynamicID!!, !selected))
            } else {
                showErrorToast(getString(R.string.id_can_not_null))
            }
        }

        val soundBtn = findViewById<ImageView>(R.id.simple_av_player_sound_btn)
        soundBtn.isSelected = false
        // The selected state mirrors mute: the first tap mutes playback through the shared
        // manager, and the next tap unmutes it.
        soundBtn.setOnClickListener {
            val gsyVideoManager = GSYVideoManager.instance()
            gsyVideoManager.setNeedMute(!it.isSelected)
            it.isSelected = !it.isSelected
        }

        // Called from onCreate on the main thread, so the block runs at once: it seeks to the
        // launch position and starts playback.
        runOnUiThread {
            videoPlayer.setSeekOnStart(curPosition)
            videoPlayer.startPlayLogic()
        }



    }

    /**
     * Opens the post detail page with the post id and the current play position, and waits for a
     * result under CODE_DYNAMIC_DETAIL, which onActivityResult reads.
     */
    private fun jumpDynamicDetail() {
        ARouter.getInstance().build("/dynamic/details")
              .withString("id", dynamicID)
              .withLong("cur_position", videoPlayer.getCurrentPositionWhenPlaying())
              .navigation(this, CODE_DYNAMIC_DETAIL)
    }

    companion object {
        private const val CODE_DYNAMIC_DETAIL = 111
    }

    /**
     * Share callback that reports each share to the server when it starts and bumps the visible
     * share count when it succeeds.
     */
    private class UmListener(private val activity: SimpleAVPlayerActivity) : UMShareListener {
        override fun onStart(share_media: SHARE_MEDIA?) {
            // WeChat chats map to "wechat" and WeChat Moments to "friend"; any other platform
            // sends an empty channel.
            val choiceType = when(share_media){
                SHARE_MEDIA.WEIXIN -> "wechat"
                SHARE_MEDIA.WEIXIN_CIRCLE -> "friend"
                else -> ""
            }
            activity.shareViewModel.shareSuccess(activity.dynamicID,HYDeviceUtils.commitUniqueID(activity),choiceType)
        }

        override fun onResult(share_media: SHARE_MEDIA?) {
            ToastUtil.showSuccessToast(activity, activity.getString(R.string.share_success_tips))
            // Adds one to the stored count and updates the label, for example "12" becomes "13".
            activity.shareCount = (activity.shareCount.toIntOrZero() + 1).toString()
            activity.shareCountTv?.text = activity.shareCount
        }

        override fun onCancel(share_media: SHARE_MEDIA?) {

        }

        override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {

        }

    }

    /**
     * Changes the like count held in the view's tag by one and shows it formatted by
     * StringUtil.convertIntToKW. With no tag, as in video-only mode, nothing changes.
     */
    private fun onPraise(isCancelLike: Boolean, textView: TextView) {
        if (textView.tag != null) {
            try {
                // After the first change the tag holds an Int, and toString keeps it parseable;
                // for example tag "12" with isCancelLike false becomes 13. A tag that cannot be
                // parsed is only logged, and the count stays as it was.
                var count: Int = Integer.parseInt(textView.tag.toString())
                if (isCancelLike) count-- else count++
                textView.tag = count
                textView.text = StringUtil.convertIntToKW(count, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
