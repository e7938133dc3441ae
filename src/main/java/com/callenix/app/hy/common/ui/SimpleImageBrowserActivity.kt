/*
 * Shows a swipeable full-screen gallery of image URLs passed in the launching Intent, with a like,
 * comment and share bar underneath unless the caller asks for images only. onCreate has to read
 * the extras first, because initUI fills the views, adapters and the "n/m" indicator from those
 * fields. The view model is created after initUI and its observers are attached next; it is only
 * used later, from click handlers. Page changes go through onPageSelected, which updates the
 * indicator and, when it exists, the thumbnail strip, while the strip's own selection listener
 * moves the pager, so the two stay in step. A local broadcast, plus a flag check in onResume,
 * sends the user to login when the session has been ended elsewhere.
 */
package com.callenix.app.hy.common.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.adapter.GalleryItemTransformer
import com.callenix.app.hy.common.ui.adapter.ImageBrowserAdapter
import com.callenix.app.hy.common.ui.adapter.ImageThumbnailsAdapter
import com.callenix.app.hy.home.viewmodel.ShareViewModel
import com.callenix.app.hy.misc.eventbus.PraiseChangeMessage
import com.callenix.app.hy.misc.util.gone
import com.callenix.app.hy.misc.util.invisible
import com.callenix.app.hy.misc.util.toIntOrZero
import com.callenix.app.hy.misc.util.visible
import com.callenix.app.hy.misc.view.ReadMoreTextView
import com.callenix.app.libbase.AppManager
import com.callenix.app.libbase.misc.MessageBus
import com.callenix.app.libbase.template.widget.ToastUtil
import com.callenix.app.libbase.util.HYDeviceUtils
import com.callenix.app.libbase.widget.ShareDialog
import com.callenix.app.libcommon.utils.LOG
import com.callenix.app.libcommon.utils.StringUtil
import com.callenix.baselibrary.util.statusbar.StatusBarCompat
import com.maning.imagebrowserlibrary.view.MNGestureView
import com.maning.imagebrowserlibrary.view.MNViewPager
import com.maning.imagebrowserlibrary.view.photoview.PhotoView

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager

import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class SimpleImageBrowserActivity : TemplateBaseActivity(), ViewPager.OnPageChangeListener {

    companion object {
        const val TAG = "SimpleImageBrowserActivity"
    }

    private var currentPosition: Int = 0
    private lateinit var browserAdapter: ImageBrowserAdapter
    private var current: String? = null
    private var showImageOnly = false
    private var isPraise: Boolean = false
    private var isCollected: Boolean = false
    private var shareCount: String? = null
    private var commentCount: String? = null
    private var dzCount: String? = null
    private var content: String? = null
    private var shareTitle: String? = null
    private var shareContent: String? = null
    private var shareThumbnail: String? = null
    private var linkUrl: String? = null
    private var dynamicID: String? = null
    private var maxCount: Int = 0
    private lateinit var recyclerView: RecyclerView
    private var shareDialog: ShareDialog? = null
    private lateinit var shareViewModel: ShareViewModel

    /**
     * Registered only between onResume and onPause, so it reacts only while this screen is in the
     * foreground. It checks the stored logout flag again instead of acting on the broadcast alone.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            if (AppManager.readLogoutMsg()) {
                ARouter.getInstance().build("/login/login")
                    .withString("message", getString(R.string.login_anywhere_else))
                    .withBoolean("logout", true)
                    .navigation(this@SimpleImageBrowserActivity)
            }
        }
    }

    private val filter = IntentFilter("login_anywhere_else")

    /**
     * Filled once by processIntent and then handed by reference to both the pager adapter and the
     * thumbnail adapter, so both show the same list in the same order.
     */
    private val imageUrlList: ArrayList<String> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        processIntent(intent)
        setContentView(R.layout.activity_simple_image_browser)
        initUI()
        // Assigned after initUI has already built click handlers that use shareViewModel; this
        // works because those handlers only run after onCreate has returned.
        shareViewModel = ViewModelProviders.of(this).get(ShareViewModel::class.java)
        initViewModel()
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter)
        // Broadcasts sent while paused are missed because the receiver is unregistered then, so
        // the flag is checked again every time the screen comes back.
        if (AppManager.readLogoutMsg()) {
            ARouter.getInstance().build("/login/login")
                .withString("message", getString(R.string.login_anywhere_else))
                .withBoolean("logout", true)
                .navigation(this@SimpleImageBrowserActivity)
        }
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        super.onPause()
    }

    private fun initViewModel(): ShareViewModel {
        shareViewModel.successMessage.observe(this, Observer {
            ToastUtil.showSuccessToast(this, it)
        })
        shareViewModel.collectResult.observe(this, Observer {
            // A null is_follow leaves the previous collected state unchanged; a non-null value is
            // what the next share dialog receives as its collected state.
            it.is_follow?.let { isCollected ->
                this@SimpleImageBrowserActivity.isCollected = isCollected
            }
            shareDialog?.cancel()
        })
        return shareViewModel
    }

    /**
     * Toggles the like locally and then sends the request. It requires login, and it reads the
     * icon's selected state as the current liked state, so that state and the counter kept in the
     * button's tag must stay consistent with each other.
     */
    private fun onPraiseBtnClick(view: View) {
        if (!LoginManager.isLogin()) {
            ARouter.getInstance().build("/login/login").navigation()
            return
        }

        val dzIconView = findViewById<View>(R.id.simple_image_browser_dz_icon_view)
        val dzCountTextView = findViewById<TextView>(R.id.simple_image_browser_dz_count_tv)
        val isSelected = dzIconView.isSelected

        val tag = view.tag
        LOG.d(TAG, "tag = $tag, isSelected = $isSelected")

        // Nothing happens without an id. The tag holds the shown count, seeded from dzCount.
        // Example: tag "12" with the icon not selected gives 13, selects the icon and swaps it for
        // the Lottie animation; tapping again gives 12 and restores the static icon. A null tag
        // skips the display update, and a non-numeric tag throws inside the try, but in both cases
        // the request and message below are still sent.
        dynamicID?.let {
            try {
                if (tag != null) {
                    var count = Integer.parseInt(tag.toString())
                    if (isSelected) {
                        count--
                    } else {
                        count++
                    }
                    view.tag = count
                    dzCountTextView.text = StringUtil.convertIntToKW(count, false)
                    dzIconView.isSelected = !isSelected
                    if (dzIconView.isSelected) { //点过赞后，就隐藏它，显示Lottie动画
                        dzIconView.invisible()
                        findViewById<LottieAnimationView>(R.id.simple_image_browser_dz_animation).visible()
                        findViewById<LottieAnimationView>(R.id.simple_image_browser_dz_animation).playAnimation()
                    } else {
                        dzIconView.visible()
                        findViewById<LottieAnimationView>(R.id.simple_image_browser_dz_animation).cancelAnimation()
                        findViewById<LottieAnimationView>(R.id.simple_image_browser_dz_animation).gone()
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // isSelected was read before the toggle, so !isSelected is the new liked state that is
            // posted to other listeners.
            shareViewModel.praise(it)
            //发出点赞消息
            MessageBus.post(
                PraiseChangeMessage(it, !isSelected)
            )
        }
    }

    /**
     * Copies the launch extras into fields. Any string extra may be null, the booleans default to
     * false and cur_position defaults to 0.
     */
    private fun processIntent(intent: Intent?) {
        intent?.let {
            showImageOnly = it.getBooleanExtra("show_image_only", false)
            current = it.getStringExtra("index")
            shareCount = it.getStringExtra("share_count")
            commentCount = it.getStringExtra("comment_count")
            dzCount = it.getStringExtra("dz_count")
            content = it.getStringExtra("content")
            shareTitle = it.getStringExtra("share_title")
            shareContent = it.getStringExtra("share_content")
            shareThumbnail = it.getStringExtra("share_thumbnail")
            dynamicID = it.getStringExtra("id")
            linkUrl = it.getStringExtra("web_view_url")
            isCollected = it.getBooleanExtra("is_collected", false)
            isPraise = it.getBooleanExtra("is_praise", false)
            val imageList = it.getStringArrayListExtra("image_list")
            imageList?.let {
                imageUrlList.addAll(it)
                maxCount = imageList.size
                // An empty list closes the screen. A missing list leaves imageUrlList empty and
                // maxCount at 0 without closing.
                if (imageList.size < 1) { //至少得有一张图片
                    finish()
                }
            }
            // Used as the starting page for the pager and the strip without being checked against
            // the list size.
            currentPosition = it.getIntExtra("cur_position", 0)
        }
    }

    private fun initUI() {
        //状态栏字体白色
        StatusBarCompat.setLightStatusBar(window, false)
        initTitleLayoutMargin(findViewById<ImageView>(R.id.simple_image_browser_back_btn))
        initTitleLayoutMargin(findViewById<TextView>(R.id.numberIndicator))
        //点击back finish
        findViewById<ImageView>(R.id.simple_image_browser_back_btn).setOnClickListener {
            finish()
        }

        val contentTv = findViewById<ReadMoreTextView>(R.id.simple_image_browser_content_tv)
        // Reaching the read-more link opens the details screen for dynamicID instead of expanding
        // the text in place.
        contentTv.setSpanEnable(true)

        contentTv.setOnReadMoreListener(object : ReadMoreTextView.OnReadMoreClickListener {
            override fun onClick() {
                //查看全文  进入动态详情
                ARouter.getInstance().build("/dynamic/details").withString(
                    "id",
                    dynamicID
                ).navigation()
            }

        })

        findViewById<TextView>(R.id.simple_image_browser_share_count_tv).text = shareCount
        findViewById<TextView>(R.id.simple_image_browser_comment_count_tv).text = commentCount
        findViewById<TextView>(com.callenix.app.cituan.R.id.simple_image_browser_dz_count_tv).text = dzCount

        val dzCountLayout = findViewById<LinearLayout>(R.id.simple_image_browser_dz_btn)
        dzCountLayout.setOnClickListener {
            onPraiseBtnClick(it)
        }
        // This tag seeds onPraiseBtnClick's counter, so a dzCount that does not parse as an
        // integer stops the count from changing on tap.
        dzCountLayout.tag = dzCount

        val commentLayout = findViewById<LinearLayout>(R.id.simple_image_browser_comment_btn)
        commentLayout.setOnClickListener {
            ARouter.getInstance().build("/dynamic/details").withString(
                "id",
                dynamicID
            ).navigation()
        }
        commentLayout.tag = commentCount


        val shareLayout = findViewById<LinearLayout>(R.id.simple_image_browser_share_btn)
        shareLayout.setOnClickListener {
            showShareDialog(shareTitle, shareContent, linkUrl, shareThumbnail, object : UMShareListener {
                override fun onResult(media: SHARE_MEDIA) {
                    ToastUtil.showSuccessToast(this@SimpleImageBrowserActivity, getString(R.string.share_success_tips))
                    // Only the field and the text view change here; the tag set on shareLayout
                    // keeps its initial value.
                    shareCount = (shareCount.toIntOrZero() + 1).toString()
                    val countTextView = shareLayout.findViewById<TextView>(R.id.simple_image_browser_share_count_tv)
                    countTextView?.text = shareCount
                }

                override fun onCancel(media: SHARE_MEDIA?) {

                }

                override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {

                }

                // Reports the share as soon as a platform is picked, before any result is known.
                // Only the two WEIXIN targets get a media type; every other platform sends an
                // empty string.
                override fun onStart(media: SHARE_MEDIA?) {
                    var media_type = ""
                    media?.let {
                        when (it) {
                            SHARE_MEDIA.WEIXIN -> {
                                media_type = "wechat"
                            }
                            SHARE_MEDIA.WEIXIN_CIRCLE -> {
                                media_type = "friend"
                            }
                            else -> {
                            }
                        }
                    }
                    shareViewModel.shareSuccess(dynamicID, HYDeviceUtils.commitUniqueID(shareLayout.context), media_type)
                }
            }, false, isCollected) {
                // This trailing lambda is the collect action from the dialog. Its result comes
                // back through collectResult, which is observed in initViewModel.
                if (!LoginManager.isLogin()) {
                    ARouter.getInstance().build("/login/login").navigation()
                    return@showShareDialog
                }
                shareViewModel.collect(dynamicID)
            }
        }
        shareLayout.tag = shareCount

        //只显示图片
        if (showImageOnly) {
            //show thumbnails
            val thumbnailsRecyclerView =
                findViewById<RecyclerView>(R.id.simple_image_browser_thumbnails_lv)
            // The thumbnail strip exists only in image-only mode, so recyclerView stays
            // uninitialized otherwise and onPageSelected has to check it.
            thumbnailsRecyclerView.visibility = View.VISIBLE

            val galleryLayoutManager =
                GalleryLayoutManager(0)
            // Starts the strip on the same index the pager opens on.
            galleryLayoutManager.attach(thumbnailsRecyclerView, currentPosition)
            galleryLayoutManager.setOnItemSelectedListener(object :
                GalleryLayoutManager.OnItemSelectedListener {
                override fun onItemSelected(recyclerView: RecyclerView, item: View?, position: Int) {
                    // Picking a thumbnail moves the pager, which in turn calls onPageSelected and
                    // scrolls the strip to that same position.
                    this@SimpleImageBrowserActivity.currentPosition = position
                    findViewById<MNViewPager>(R.id.viewPagerBrowser).setCurrentItem(position, true)
                }
            })
            galleryLayoutManager.setItemTransformer(
                GalleryItemTransformer()
            )
            thumbnailsRecyclerView.layoutManager = galleryLayoutManager
            thumbnailsRecyclerView.adapter = ImageThumbnailsAdapter(
                this,
                imageUrlList
            )

            recyclerView = thumbnailsRecyclerView
        }

        val viewPager = findViewById<MNViewPager>(R.id.viewPagerBrowser)
        browserAdapter =
            ImageBrowserAdapter(
                this,
                imageUrlList
            )
        viewPager.adapter = browserAdapter
        viewPager.currentItem = currentPosition
        viewPager.addOnPageChangeListener(this)

        findViewById<MNGestureView>(R.id.mnGestureView).setOnGestureListener(object :
            MNGestureView.OnCanSwipeListener {
            override fun canSwipe(): Boolean {
                // Dismissing by swipe is off on Android O (API 26). Elsewhere it is allowed only
                // when the current page's PhotoView is at scale exactly 1.0f. If the page or image
                // view is missing, null is compared with 1.0f, which is false, so the swipe is
                // refused.
                return if (Build.VERSION_CODES.O == Build.VERSION.SDK_INT) {
                    //Android O 上禁止手势滑动关闭
                    false
                } else {
                    val imageView =
                        browserAdapter.getPrimaryItem()?.findViewById<View>(R.id.image_browser_item_iv) as PhotoView?
                    imageView?.scale == 1.0f
                }
            }
        })
        findViewById<MNGestureView>(R.id.mnGestureView).setOnSwipeListener(object :
            MNGestureView.OnSwipeListener {
            override fun onSwiping(alpha: Float) {

            }

            override fun downSwipe() {
                // A downward swipe closes the screen; the other swipe callbacks do nothing.
                finish()
            }

            override fun overSwipe() {

            }
        })

        // The indicator is one-based: with five images, position 2 shows "3/5". onPageSelected
        // rewrites it the same way on every page change.
        findViewById<TextView>(R.id.numberIndicator).text = "${currentPosition + 1}/$maxCount"
        findViewById<ConstraintLayout>(R.id.layout_info)?.visibility =
            if (showImageOnly) View.GONE else View.VISIBLE
        // Seeds the state that onPraiseBtnClick reads as "already liked"; when liked on entry, the
        // static icon stays visible and the Lottie animation is not started.
        findViewById<View>(R.id.simple_image_browser_dz_icon_view).isSelected = isPraise
        findViewById<ReadMoreTextView>(R.id.simple_image_browser_content_tv).text = content
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Called for user swipes and for setCurrentItem calls coming from the thumbnail strip.
     */
    override fun onPageSelected(position: Int) {
        LOG.d(TAG, "onPageSelected() position = $position")
        currentPosition = position
        val indicator = findViewById<TextView>(R.id.numberIndicator)
        indicator.text = "${currentPosition + 1}/$maxCount"
        // Set only in image-only mode, so without this check the property would throw when it is
        // read.
        if (::recyclerView.isInitialized) {
            recyclerView.smoothScrollToPosition(position)
        }
    }

}
