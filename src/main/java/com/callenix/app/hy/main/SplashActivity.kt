/*
 * Shows the launch screen, gates startup on storage permission and a first-launch agreement, then
 * asks SplashViewModel for the start advert, the tab list and the default tab index. Two LiveData
 * flags, navListFinish and startAdFinish, are observed, and executeEvent runs once, after both are
 * true. It then opens MainActivity in one of three ways: at once for a view intent carrying a URI,
 * at once when there is no advert, or after an advert countdown. The countdown shares the seconds
 * and popSeconds counters with the skip button text. It is stopped in onStop and resumed in
 * onStart.
 */
package com.callenix.app.hy.main

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.callenix.app.hy.ApiConstant
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivitySplashBinding
import com.callenix.app.hy.main.model.vo.StartAdvertResponse
import com.callenix.app.hy.main.ui.view.AgreementDialog
import com.callenix.app.hy.main.viewmodel.SplashViewModel
import com.callenix.app.hy.misc.util.orZero
import com.callenix.app.hy.misc.util.visible
import com.callenix.app.libbase.AppManager
import com.callenix.app.libbase.util.SPUtil
import com.callenix.app.libcommon.utils.HandlerTimer
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlin.system.exitProcess
import pub.devrel.easypermissions.EasyPermissions

class SplashActivity : TemplateBaseActivity() {
    companion object {
        const val TAG = "SplashActivity"
        const val REPEAT_INTERVAL = 1000L
        private const val SP_CACHE_TEST_URL = "SP_CACHE_TEST_URL"
    }

    private var timerTask: HandlerTimer? = null
    /**
     * Ticks elapsed so far; it is never reset, so a countdown stopped in onStop resumes where it
     * left off.
     */
    private var seconds = 0
    private var popSeconds = 0
    private lateinit var viewModel: SplashViewModel
    /**
     * Guards executeEvent so it runs at most once even though two observers can trigger it.
     */
    private var isExecutedEvent = false

    private lateinit var groupAd: Group
    private lateinit var contentIV: ImageView
    private lateinit var jumpBtn: TextView

    private var jumpId: String? = null
    private var jumpPath: String? = null
    private var jumpAdvert: StartAdvertResponse.Advert? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finishes when this activity is not the task root, though the rest of onCreate still
        // runs.
        processIntent()
        val binding: ActivitySplashBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_splash)
        // Exposes this activity to the layout's binding expressions, where the public click
        // callbacks live.
        binding.handler = this
        initUI(binding)
        initViewModel()
        checkPermission()
    }

    private fun checkPermission() {
        val perms =
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        if (EasyPermissions.hasPermissions(this, *perms)) {
            handleEvent()
        } else {
            //have no permission
            val rxPermissions = RxPermissions(this)
            // If the user denies either permission the callback does nothing, so startup data is
            // never requested.
            rxPermissions.request(*perms)
                .subscribe {
                    if (it) {
                        handleEvent()
                    }
                }
        }
    }

    private fun handleEvent() {
        // On first launch, agreeing records consent, clears the flag so the dialog is not shown
        // again, and then loads data; choosing exit kills the process.
        if (AppManager.firstOpenShowAgreement)
            AgreementDialog(this)
                .setOnAgreeListener {
                    viewModel.postAgreeInitCollect(this)
                    AppManager.firstOpenShowAgreement = false
                    initData()
                }
                .setOnExitListener {
                    exitApp()
                }
                .show()
        else
            initData()
    }

    private fun showTestUrlSelectDialog() {
        val urlList = ApiConstant.BASE_URL_TEST_SELECT_LIST.toTypedArray()
        val oldUrl = SPUtil.getString(SP_CACHE_TEST_URL)
        var selectIndex = urlList.indexOf(oldUrl).coerceAtLeast(0)
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle("请选择测试环境地址")
            .setSingleChoiceItems(urlList, selectIndex) { _, which ->
                selectIndex = which
            }
            .setPositiveButton("确定") { dialog, _ ->
                dialog.cancel()
                ApiConstant.BASE_URL_TEST = urlList[selectIndex]
                SPUtil.saveValue(SP_CACHE_TEST_URL, ApiConstant.BASE_URL_TEST)
                checkPermission()
            }
            .show()
    }

    private fun initData() {
        // These requests are what eventually set navListFinish and startAdFinish, which the
        // observers in initViewModel wait on.
        viewModel.getStartAdData_2()
        viewModel.getTabList()
        viewModel.getDefaultTabIdx()
    }

    override fun onStart() {
        super.onStart()
        // Restarts a countdown that onStop paused; with no timer, it checks whether navigation is
        // already ready.
        if (!startCountDown()) {
            checkExecuteEvent()
        }
    }

    private fun checkExecuteEvent() {
        synchronized(this) {
            // Both loads must have finished; the flag is set before executeEvent so a second
            // observer callback cannot navigate twice.
            if (viewModel.navListFinish.value == true && viewModel.startAdFinish.value == true && !isExecutedEvent) {
                isExecutedEvent = true
                executeEvent()
            }
        }
    }

    private fun executeEvent() {
        // A view intent with a URI skips the advert and forwards its "id" query parameter and path
        // to MainActivity.
        if (intent.action == Intent.ACTION_VIEW && intent.data != null) {
            intent.data?.apply {
                jumpId = getQueryParameter("id")
                jumpPath = path
                navigateToMain()
            }
            return
        } else {
            val advert: StartAdvertResponse.Advert? = viewModel.startAdData
            // A missing advert or a popTime of zero or null (orZero) means no advert is shown.
            if (advert == null || advert.popTime.orZero() == 0) {
                navigateToMain()
            } else {
                popSeconds = advert.popTime.orZero()
                visible(groupAd)
                Glide.with(this)
                    .load(advert.advertImage)
                    .placeholder(android.R.color.white)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onLoadCleared(placeholder: Drawable?) {}

                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            contentIV.post {
                                // Image height when scaled to the view's width, e.g. a 720x1600
                                // image in a 1080x1920 view gives 1080/720*1600 = 2400.
                                val imgWhRadio = if (resource.intrinsicWidth > 0) {
                                    contentIV.width / resource.intrinsicWidth.toFloat() * resource.intrinsicHeight
                                } else {
                                    0f
                                }
                                contentIV.scaleType =
                                    if (imgWhRadio > contentIV.height) {
                                        ImageView.ScaleType.CENTER_CROP
                                    } else {
                                        ImageView.ScaleType.FIT_CENTER
                                    }

                                // Loads the already decoded drawable again so it can be shown with
                                // a cross-fade.
                                Glide.with(this@SplashActivity)
                                    .load(resource)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .into(contentIV)
                            }
                        }
                    })

                timerTask = HandlerTimer(mainHandler, REPEAT_INTERVAL, popSeconds + 1)
                visible(jumpBtn)
                // Initial label shows the full popTime, e.g. 3, before the first tick.
                jumpBtn.text = "$popSeconds ${getString(R.string.jump)}"
                startCountDown()
            }
        }
    }

    private fun startCountDown(): Boolean {
        // Returns true only when a timer exists and startRepeat returns non-null. Each tick counts
        // up and shows the remaining seconds: with popSeconds 3 the label reads 2, 1, 0, and at
        // the third tick it navigates.
        return timerTask?.startRepeat({
            seconds++
            runOnUiThread {
                jumpBtn.text = "${popSeconds - seconds} ${getString(R.string.jump)}"
                if (seconds >= popSeconds) {
                    // 跳转主页
                    navigateToMain()
                }
            }
        }, REPEAT_INTERVAL) != null
    }

    override fun onStop() {
        // Stops ticks while the activity is not visible; onStart resumes them.
        timerTask?.stopRepeat()
        super.onStop()
    }

    private fun processIntent() {
        if (!isTaskRoot) {
            finish()
        }
    }

    private fun initUI(binding: ActivitySplashBinding) {
        jumpBtn = binding.splashJumpNextBtn
        contentIV = binding.splashContentIv
        groupAd = binding.groupAd

        initTitleLayoutMargin(binding.splashJumpNextBtn)
        initTitleLayoutMargin(binding.splashWifiPreloadedBtn)
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(SplashViewModel::class.java)
        setupWithViewModel(viewModel)

        viewModel.navListFinish.observe(this, Observer {
            checkExecuteEvent()
        })
        viewModel.startAdFinish.observe(this, Observer {
            checkExecuteEvent()
        })

        viewModel.defaultTabIndex.observe(this, TabIdxObserver)
    }

    private object TabIdxObserver : Observer<Int> {
        override fun onChanged(integer: Int?) {
            // A null tab index throws here because of the non-null assertion.
            AppManager.defaultTabIdx = integer!!
        }
    }

    fun onJumpBtnClick() {
        navigateToMain()
    }

    fun onAdClick() {
        // Recording the advert is what passes it to MainActivity as "start_ad"; the skip button
        // and countdown leave it null.
        jumpAdvert = viewModel.startAdData
        timerTask?.stopRepeat()
        navigateToMain()
    }

    internal fun navigateToMain() {
        timerTask?.stopRepeat()
        // The path and id extras are null unless the launch intent was a view intent carrying a
        // URI.
        startActivity(Intent(this, MainActivity::class.java)
            .putExtra(
                "jpush_data",
                intent.getBundleExtra("jpush_data")
            )
            .putExtra("outside_jump_path", jumpPath)
            .putExtra("outside_jump_id", jumpId)
            .putExtra("start_ad", jumpAdvert)
        )
        // Finishing removes the splash screen, so going back from MainActivity does not return to
        // it.
        finish()
    }

    private fun exitApp() {
        exitProcess(0)
    }
}
