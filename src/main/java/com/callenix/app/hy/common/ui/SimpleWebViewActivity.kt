/*
 * Hosts one web page in a WebView, with a native title bar, a share and collect button, and a
 * bottom comment box whose text is passed into the page through HYJSCallInterface. onCreate first
 * copies the launching intent into fields, then builds the views, wires the WebView and its
 * JavaScript bridge, observes ShareViewModel, and last loads linkUrl, so processIntent must run
 * before initUI and loadUrl. The WebView clients keep currentFinishedUrl and currentNickName
 * current, and these two values choose the input hint and which send call is made. A file request
 * from the page parks its callback in mUploadMessage until the picker result comes back through
 * onActivityResult.
 */
package com.callenix.app.hy.common.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.AssetManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.dreamtobe.kpswitch.util.KeyboardUtil
import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.R
import com.callenix.app.hy.common.h5.HYJSCallInterface
import com.callenix.app.hy.common.h5.HYJSCallbackInterface
import com.callenix.app.hy.common.viewmodel.HYJSCallbackViewModel
import com.callenix.app.hy.home.viewmodel.ShareViewModel
import com.callenix.app.hy.misc.util.gone
import com.callenix.app.hy.misc.util.visible
import com.callenix.app.hy.misc.util.visibleOrGone
import com.callenix.app.libbase.misc.WebViewPath
import com.callenix.app.libbase.template.widget.ToastUtil
import com.callenix.app.libbase.util.HYDeviceUtils
import com.callenix.app.libcommon.utils.LOG
import com.callenix.app.libcommon.view.FixedWebView
import com.guoxiaoxing.phoenix.core.PhoenixOption
import com.guoxiaoxing.phoenix.core.model.MimeType
import com.guoxiaoxing.phoenix.picker.Phoenix
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

import java.io.File

class SimpleWebViewActivity : TemplateBaseActivity() {
    companion object {
        /**
         * Request code passed to the picker navigation in uploadImage and matched in
         * onActivityResult; jsCallback also sees every result before this code is checked.
         */
        const val REQUEST_UPLOAD = 123
    }

    lateinit var shareViewModel: ShareViewModel
    private lateinit var titleTextView: TextView
    lateinit var jsCallback: HYJSCallbackInterface
    private lateinit var webView: WebView
    private lateinit var errorLayout: View
    private lateinit var inputEditText: EditText
    private var progressBar: ProgressBar? = null

    /**
     * Draft comment text: saved when the keyboard hides, appended back when it shows, read on send
     * and cleared by the comment-success callback.
     */
    var textContent: String? = null
    private var mTitle: String? = null
    /**
     * Page address set only in processIntent; loadUrl loads it, onPageFinished compares it with
     * the finished URL to pick the title, and onBackPressed checks it.
     */
    var linkUrl: String? = null

    private var showTitleRightBtn = false
    private var showShareRightBtn = false
    /**
     * Starts true, but processIntent overwrites it unless an ACTION_VIEW intent carries no data;
     * the extras path defaults it to false.
     */
    private var showInputFrame = true

    /**
     * Value of the "nickname" query parameter of the last finished page, or null; used in the
     * reply hint.
     */
    var currentNickName: String? = null
    var currentFinishedUrl: String? = null

    /**
     * The one pending file-chooser callback; a new request first answers any older one with null
     * so the page is not left waiting, and every delivery clears the field.
     */
    private var mUploadMessage: ValueCallback<Array<Uri>>? = null

    /**
     * Seeded from the "is_collected" extra and later replaced by collectResult; it is passed to
     * the share dialog to show the current state.
     */
    var isCollected = false
    var shareContent: String? = null
    var shareTitle: String? = null
    var shareThumbnail: String? = null

    var shareID: String? = null

    /**
     * Order matters: fields from the intent feed initUI, the views must exist before initWebView
     * looks them up, and loading starts only after the clients and bridge are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        processIntent()
        setContentView(R.layout.activity_simple_web_view)

        initUI()
        initWebView()
        initViewModel()

        loadUrl()
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy so it is released while the activity
        // still exists.
        webView.destroy()
        super.onDestroy()
    }

    /**
     * Pausing and resuming the WebView together with the activity stops page timers and media
     * while the activity is in the background.
     */
    override fun onPause() {
        super.onPause()
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
        webView.requestFocus()
    }

    /**
     * When the activity receives orientation changes, portrait drops full screen and landscape
     * enters it; fullScreen() flips orientation during video, which leads here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        jsCallback.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == REQUEST_UPLOAD) {
                mUploadMessage?.onReceiveValue(null)
                mUploadMessage = null
            }
            return
        }

        if (requestCode == REQUEST_UPLOAD) {
            Phoenix.result(data)?.firstOrNull()?.let {
                if (null != mUploadMessage) {
                    mUploadMessage?.onReceiveValue(arrayOf(Uri.fromFile(File(it.localPath))))
                    mUploadMessage = null
                }
            }
            mUploadMessage?.onReceiveValue(null)
            mUploadMessage = null
        }
    }

    /**
     * successMessage shows a toast, and errorMessage shows an error toast. collectResult keeps the
     * old isCollected when is_follow is null and then closes the share dialog.
     */
    private fun initViewModel() {
        shareViewModel = ViewModelProviders.of(this).get(ShareViewModel::class.java)
        shareViewModel.successMessage.observe(this, Observer {
            ToastUtil.showSuccessToast(this, it)
        })
        shareViewModel.collectResult.observe(this, Observer {
            isCollected = it.is_follow ?: isCollected
            hideShareDialog()
        })
        shareViewModel.errorMessage.observe(this, Observer {
            showErrorToast(it)
        })
    }

    private fun initUI() {
        titleTextView = findViewById(R.id.simple_web_view_title_tv)
        titleTextView.text = mTitle ?: ""

        progressBar = findViewById<ContentLoadingProgressBar>(R.id.simple_web_view_pb)

        // Sharing needs a login; otherwise the login route opens. onStart maps the chosen platform
        // to a channel tag (WEIXIN to "wechat", WEIXIN_CIRCLE to "friend", anything else to an
        // empty string) and reports it with shareID and the device ID. The trailing lambda
        // collects, and checks the login again because the state may have changed while the dialog
        // was open.
        findViewById<ImageButton>(R.id.hy_simple_share_btn).setOnClickListener {
            if (LoginManager.isLogin()) {
                showShareDialog(shareTitle,
                        shareContent, WebViewPath.getShareURL(linkUrl), shareThumbnail, object : UMShareListener {
                    override fun onResult(p0: SHARE_MEDIA?) {
                        ToastUtil.showSuccessToast(this@SimpleWebViewActivity, getString(R.string.share_success_tips))
                    }

                    override fun onCancel(p0: SHARE_MEDIA?) {

                    }

                    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {

                    }

                    override fun onStart(p0: SHARE_MEDIA?) {
                        val channel = when (p0) {
                            SHARE_MEDIA.WEIXIN -> "wechat"
                            SHARE_MEDIA.WEIXIN_CIRCLE -> "friend"
                             else -> ""
                        }

                        shareViewModel.shareSuccess(shareID, HYDeviceUtils.commitUniqueID(this@SimpleWebViewActivity), channel)
                    }

                }, false, isCollected = isCollected) {
                    if (LoginManager.isLogin()) {
                        shareViewModel.collect(shareID)
                    } else {
                        ARouter.getInstance().build("/login/login").navigation()
                    }
                }
            } else {
                ARouter.getInstance().build("/login/login").navigation()
            }

        }

        val keyboardRootLayout: KPSwitchFSPanelLinearLayout = findViewById(R.id.simple_web_view_root_panel)

        // The keyboard helper calls onSwitchKeyboard each time the soft keyboard shows or hides,
        // so the draft can be moved in and out of the box.
        KeyboardUtil.attach(this, keyboardRootLayout) {
            onSwitchKeyboard(it)
        }

        findViewById<ImageButton>(R.id.simple_web_view_back_btn).setOnClickListener {
            onBackPressed()
        }

        // These visibilities come from the flags set in processIntent and are fixed for the life
        // of the activity.
        findViewById<TextView>(R.id.hy_simple_right_btn).visibleOrGone(showTitleRightBtn)
        findViewById<ImageButton>(R.id.hy_simple_share_btn).visibleOrGone(showShareRightBtn)

        findViewById<LinearLayout>(R.id.simple_web_view_bottom_layout).visibleOrGone(showInputFrame)
        inputEditText = findViewById(R.id.simple_web_view_etv)

        // Lets the comment box wrap text onto several lines from the top. When focus leaves it,
        // the hint is reset to the reply form on a comment-detail page or to the generic hint
        // elsewhere.
        findViewById<EditText>(R.id.simple_web_view_etv).run {
            inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
            gravity = Gravity.TOP
            setSingleLine(false)
            setHorizontallyScrolling(false)
            onFocusChangeListener = View.OnFocusChangeListener { p0, p1 ->
                if (!p1) {
                    if (isGameDetailDomain(currentFinishedUrl)) {
                        inputEditText.hint = getString(R.string.reply_tips_format, currentNickName)
                    } else {
                        inputEditText.hint = getString(R.string.input_frame_hint)
                    }
                }
            }
        }

        // Sending needs a login; otherwise the login route opens for a result. An empty text shows
        // one tip, and text shorter than 5 characters after trimming shows another, e.g. "  abc  "
        // trims to 3 and is rejected. With a stored last comment ID, the text goes out as a reply
        // to it; without one, the page type decides between a detail comment and a plain comment.
        findViewById<TextView>(R.id.simple_web_view_send_btn).setOnClickListener {
            if (!LoginManager.isLogin()) {
                ARouter.getInstance().build("/login/login").navigation(this, 0x1001)
                return@setOnClickListener
            }
            // toString never returns null, so the let block below always runs and emptiness is
            // checked inside it.
            textContent = inputEditText.text.toString()
            textContent?.let { comment ->
                if (TextUtils.isEmpty(comment)) {
                    showErrorToast(getString(R.string.comment_null_tips))
                } else {
                    if (comment.trim().length < 5) {
                        showErrorToast(getString(R.string.reply_lower_5_tips))
                        return@setOnClickListener
                    }
                    val commentID = jsCallback.getLastCommentID()
                    commentID?.let {
                        HYJSCallInterface.sendComment(webView, comment.trim(), it, null)
                    }
                    if (null == commentID) {
                        if (isGameDetailDomain(currentFinishedUrl)) {
                            HYJSCallInterface.sendDetailComment(webView, comment.trim(), null)
                        } else {
                            HYJSCallInterface.sendComment(webView, comment.trim(), null)
                        }
                    }
                    KeyboardUtil.hideKeyboard(inputEditText)
                }
            }
        }

    }

    /**
     * An ACTION_VIEW deep link builds linkUrl from the URI path and its "id" query parameter and
     * uses fixed button settings. Any other launch reads the URL, title, button flags and share
     * fields from named extras; a missing string extra leaves its field null.
     */
    private fun processIntent(): Intent {
        val intent = intent
        if (intent.action == Intent.ACTION_VIEW) {
            val data = intent.data
            data?.let {
                val matchID = it.getQueryParameter("id")
                val matchUrl = it.path
                linkUrl = WebViewPath.getUrl(matchUrl, matchID)
                showTitleRightBtn = false
                showInputFrame = true
            }

        } else {
            linkUrl = intent.getStringExtra("web_view_url")
            showTitleRightBtn = intent.getBooleanExtra("show_right_button", false)
            showInputFrame = intent.getBooleanExtra("show_input_frame", false)
            showShareRightBtn = intent.getBooleanExtra("show_share_button", false)
            mTitle = intent.getStringExtra("title")

            shareTitle = intent.getStringExtra("share_title")
            shareContent = intent.getStringExtra("share_content")
            shareThumbnail = intent.getStringExtra("share_thumbnail")
            shareID = intent.getStringExtra("id")
            isCollected = intent.getBooleanExtra("is_collected", false)
        }

        return intent
    }

    /**
     * Moves the draft between the box and textContent. For example, typing "hello" and hiding the
     * keyboard stores "hello" and empties the box, and showing it again appends "hello" back into
     * the empty box.
     */
    private fun onSwitchKeyboard(isKeyboardShowing: Boolean) {
        if (isKeyboardShowing) {
            inputEditText.text.append(textContent ?: "")
        } else {
            textContent = inputEditText.text.toString()
            inputEditText.setText(null)
        }
    }

    private fun initWebView() {

        webView = findViewById<FixedWebView>(R.id.simple_web_view_content_web_view)
        errorLayout = findViewById(R.id.simple_web_view_content_error_layout)

        // The bridge gets the comment box, the main handler, the WebView and a
        // HYJSCallbackViewModel scoped to this activity, which setupWithViewModel is applied to
        // before the bridge keeps it.
        jsCallback = HYJSCallbackInterface(this, findViewById(R.id.simple_web_view_etv), mainHandler, webView).setViewModel(ViewModelProviders.of(this).get(HYJSCallbackViewModel::class.java).apply { setupWithViewModel(this) })
        jsCallback.setErrorCallback { code, message ->
            showErrorToast(message)
        }
        // The whole reset runs through runOnUiThread because it changes views. It clears the reply
        // target and the draft so the next send starts as a new comment, then restores the hint
        // for the current page type.
        jsCallback.setCommendSuccessCb {
            runOnUiThread {
                jsCallback.setLastCommentID(null)
                textContent = null
                inputEditText.setText(null)

                if (isGameDetailDomain(currentFinishedUrl)) {
                    inputEditText.hint = getString(R.string.reply_tips_format, currentNickName)
                } else {
                    inputEditText.hint = getString(R.string.input_frame_hint)
                }
            }
        }

        val webSetting = webView.settings

        with(webSetting) {
            javaScriptEnabled = true
            // LOAD_NO_CACHE makes each load fetch from the network instead of the HTTP cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            blockNetworkImage = false
            setLoadsImagesAutomatically(true) //支持自动加载图片
            //5.0以上允许加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
            if (Build.VERSION.SDK_INT >= 21) {
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }

            domStorageEnabled = true
            databaseEnabled = true
            databasePath = webView.context.applicationContext.cacheDir.path
            javaScriptCanOpenWindowsAutomatically = true
            // 设置此属性，可任意比例缩放,大视图模式
            useWideViewPort = true
            // 缩放至屏幕的大小
            loadWithOverviewMode = true
            // 禁止缩放
            setSupportZoom(false)
            defaultTextEncodingName = "utf-8"//设置编码格式

            // Scripts on file: URLs may not read other files or other origins.
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false

            setAppCacheEnabled(true)
        }

        // The legacy error callback always shows the error layout. The newer callbacks show it
        // only for main-frame failures and hand failures of images, scripts and sub-frames to the
        // default handling, so a broken resource does not hide an otherwise loaded page.
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(p0: WebView?, p1: Int, p2: String?, p3: String?) {
                LOG.d("BaseActivity", "onReceivedError()")
                showErrorLayout()
            }

            override fun onReceivedError(p0: WebView?, p1: WebResourceRequest?, p2: WebResourceError?) {
                LOG.d("BaseActivity", "onReceivedError() isForMainFrame=" + p1?.isForMainFrame)
                if (null != p1 && p1.isForMainFrame) {
                    showErrorLayout()
                } else {
                    super.onReceivedError(p0, p1, p2)
                }
            }

            override fun onReceivedHttpError(p0: WebView?, p1: WebResourceRequest?, p2: WebResourceResponse?) {
                LOG.d("BaseActivity", "onReceivedHttpError() isForMainFrame=" + p1?.isForMainFrame)
                if (null != p1 && p1.isForMainFrame) {
                    showErrorLayout()
                } else {
                    super.onReceivedHttpError(p0, p1, p2)
                }
            }

            // Null and http/https URLs get the default handling, so the WebView loads them itself.
            // Every other scheme returns true and is dropped, e.g. "tel:123" is neither loaded nor
            // passed to another app.
            override fun shouldOverrideUrlLoading(p0: WebView?, p1: String?): Boolean {
                LOG.d("BaseActivity", "shouldOverrideUrlLoading() url = $p1")
                if (p1 == null || p1.startsWith("http://") || p1.startsWith("https://")) {
                    return super.shouldOverrideUrlLoading(p0, p1)
                }
                return true
            }

            // Each new load undoes showErrorLayout and shows the progress bar again, so a retry
            // after an error becomes visible.
            override fun onPageStarted(p0: WebView?, p1: String?, p2: Bitmap?) {
                super.onPageStarted(p0, p1, p2)
                LOG.d("BaseActivity", "onPageStarted() url = $p1")
                webView.visible()
                errorLayout.gone()
                progressBar?.visibility = View.VISIBLE
            }

            // Records the finished URL and reads its nickname, e.g. "...?nickname=Ann" gives a
            // reply hint formatted with "Ann"; a parse failure leaves it null and the generic hint
            // is used. The reply target is cleared on every page. The title from the intent is
            // used only when one was given and the finished URL equals linkUrl exactly; after
            // navigating elsewhere the page's own title is shown.
            override fun onPageFinished(p0: WebView?, p1: String?) {
                super.onPageFinished(p0, p1)
                currentFinishedUrl = p1

                currentNickName = try {
                    val uri = Uri.parse(p1)
                    uri.getQueryParameter("nickname")
                } catch (ex: Exception) {
                    null
                }

                LOG.d("BaseActivity", "onPageFinished() url = $p1 nickname = $currentNickName")

                if (null != currentNickName) {
                    inputEditText.hint = getString(R.string.reply_tips_format, currentNickName)
                } else {
                    inputEditText.hint = getString(R.string.input_frame_hint)
                }
                jsCallback.setLastCommentID(null)
                progressBar?.visibility = View.INVISIBLE

                if (TextUtils.isEmpty(mTitle) || (p1 != linkUrl)) {
                    titleTextView.text = p0?.title ?: ""
                } else {
                    titleTextView.text = mTitle
                }
            }
        }

        webView.webChromeClient = object : WebChromeClient() {

            // Callback of the video view shown full screen; onHideCustomView tells it the view is
            // gone.
            private var mCallback: CustomViewCallback? = null

            // The WebView reports progress from 0 to 100, which feeds the bar directly.
            override fun onProgressChanged(p0: WebView?, p1: Int) {
                progressBar?.progress = p1
            }

            // 视频播放相关的方法

            override fun getDefaultVideoPoster(): Bitmap? {
                // When the platform gives no poster, the launcher icon is decoded and used so
                // video elements still show an image.
                var bitmap = super.getDefaultVideoPoster()
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(webView.resources, R.mipmap.ic_launcher)
                }
                return bitmap
            }

            // Flips orientation, hides the normal layout, replaces any earlier video view in the
            // container with the new one, keeps the callback for onHideCustomView and switches the
            // root background to black behind the video.
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                fullScreen()
                // 如果一个视图已经存在，那么立刻终止并新建一个
                findViewById<LinearLayout>(R.id.simple_web_view_main_container).gone()

                if (findViewById<FrameLayout>(R.id.simple_web_view_video_container).childCount > 0) {
                    findViewById<FrameLayout>(R.id.simple_web_view_video_container).removeAllViews()
                }

                findViewById<FrameLayout>(R.id.simple_web_view_video_container).visible()
                findViewById<FrameLayout>(R.id.simple_web_view_video_container).addView(view)
                mCallback = callback

                findViewById<KPSwitchRootLinearLayout>(R.id.simple_web_view_panel_root_layout).setBackgroundResource(android.R.color.black)

                super.onShowCustomView(view, callback)
            }

            // 视频播放退出全屏会被调用的
            override fun onHideCustomView() {
                // Flips orientation back, restores the normal layout, notifies the stored callback
                // and returns the background to white.
                fullScreen()
                findViewById<LinearLayout>(R.id.simple_web_view_main_container).visible()
                mCallback?.onCustomViewHidden()

                findViewById<FrameLayout>(R.id.simple_web_view_video_container).gone()

                findViewById<KPSwitchRootLinearLayout>(R.id.simple_web_view_panel_root_layout).setBackgroundResource(android.R.color.white)

                super.onHideCustomView()
            }

            // Legacy file chooser entry point, adapts the single-Uri callback
            override fun openFileChooser(p0: ValueCallback<Uri>?, p1: String?, p2: String?) {
                // Older WebViews hand over a single-Uri callback. It is wrapped so the shared
                // array path in onActivityResult can feed it, and only the first Uri of the array
                // is passed on. The type and capture arguments are not used.
                if (mUploadMessage != null) {
                    mUploadMessage?.onReceiveValue(null)
                }
                mUploadMessage = object : ValueCallback<Array<Uri>> {
                    override fun onReceiveValue(uris: Array<Uri>?) {
                        p0?.onReceiveValue(uris?.firstOrNull())
                    }

                }
                uploadImage()
            }

            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                // Returning true tells the WebView that this activity took the callback and will
                // answer it later through onActivityResult; fileChooserParams is not read, so the
                // picker always offers a single image.
                if (mUploadMessage != null) {
                    mUploadMessage?.onReceiveValue(null)
                }
                mUploadMessage = filePathCallback
                uploadImage()
                return true
            }

        }

        // The bridge object is exposed to page scripts under the name "dofun_android", which is
        // how the page calls into jsCallback.
        webView.addJavascriptInterface(jsCallback, "dofun_android")

    }

    /**
     * Each call toggles the requested orientation: portrait becomes landscape, anything else
     * becomes portrait. Calling it on both entering and leaving video turns the screen back to
     * where it started.
     */
    fun fullScreen() {
        val activity: Activity = this
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * The reverse of onPageStarted: the WebView is hidden and the error view shown until the next
     * load starts.
     */
    private fun showErrorLayout() {
        errorLayout.visible()
        webView.gone()
    }

    /**
     * Opens the picker route limited to one image and waits for REQUEST_UPLOAD, whose result
     * reaches mUploadMessage.
     */
    fun uploadImage() {
        var option = PhoenixOption()
                .fileType(MimeType.ofImage())
                .maxPickNumber(1)
        ARouter.getInstance().build("/common/simple_select_video_image").withParcelable("PHOENIX_OPTION", option).navigation(this, REQUEST_UPLOAD)
    }

    /**
     * Checks currentFinishedUrl for "comment-detail"; a null URL gives false.
     */
    fun isGameDetailDomain(url: String?): Boolean {
        return currentFinishedUrl?.contains("comment-detail") ?: false
    }

    /**
     * Pages whose linkUrl contains WebViewPath.MATCH_URL close at once. Any other page steps back
     * through WebView history first and closes only when no history is left.
     */
    override fun onBackPressed() {
        if ((linkUrl ?: "").contains(WebViewPath.MATCH_URL)) {
            super.onBackPressed()
        } else {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * linkUrl may be null when the launch gave no URL; it is passed to the WebView unchanged.
     */
    private fun loadUrl() {
        webView.loadUrl(linkUrl)
        LOG.d("BaseActivity", "linkUrl = $linkUrl")
    }

    // Assets are served from the activity's own resources
    override fun getAssets(): AssetManager {
        // Asset lookups go through the same Resources object the activity uses for its layouts and
        // strings.
        return resources.assets
    }

}
