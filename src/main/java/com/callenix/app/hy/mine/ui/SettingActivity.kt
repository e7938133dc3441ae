/*
 * Builds the settings screen, which fetches SettingViewModel, wires the rows to routes, view-model
 * calls or local show/hide toggles, and reacts to the view model's LiveData. The view model is
 * fetched before initUI because initUI reads the phone number from it and its click handlers call
 * into it. The logout observer posts a logged-out message and closes the screen. The version
 * observer either starts a download or hides the update tip. Setting a pay password is launched
 * for a result, and only a RESULT_OK return refreshes the user info.
 */
package com.callenix.app.hy.mine.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.mine.viewmodel.SettingViewModel
import com.callenix.app.hy.misc.eventbus.LoginStatusMessage
import com.callenix.app.hy.misc.util.CacheManager
import com.callenix.app.hy.misc.util.VersionDownloadManager
import com.callenix.app.hy.misc.util.visibleOrGone
import com.callenix.app.libbase.AppManager
import com.callenix.app.libbase.misc.MessageBus
import com.callenix.app.libbase.widget.SimpleDialog
import com.callenix.app.libcommon.utils.ApkUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SettingActivity : TemplateBaseActivity() {

    companion object {
        /**
         * Request code used when the set-pay-password route is launched for a result;
         * onActivityResult matches it before refreshing user info.
         */
        const val REQUEST_PAY_PASSWORD = 1
    }

    private var viewModel: SettingViewModel? = null
    /**
     * Reference to this activity, passed as the calling context when navigating for a result.
     */
    private val activity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)

        // Must stay before initUI, which reads the phone number and captures viewModel in its
        // click handlers.
        viewModel = ViewModelProviders.of(this).get(SettingViewModel::class.java)

        initUI()
        initViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped here for every request code, so no refresh
        // happens after a back-out.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_PAY_PASSWORD -> {
                // Runs only after the set-pay-password screen returns RESULT_OK.
                viewModel?.updateUserInfo()
            }
        }
    }

    private fun initViewModel() {
        setupWithViewModel(viewModel)

        viewModel?.logout?.observe(this,
            Observer {
                // The logged-out status is posted as a sticky message before this screen finishes.
                MessageBus.postSticky(LoginStatusMessage(false))
                finish()
            })

        viewModel?.checkVersion?.observe(this,
            Observer {
                // Only an explicit 0 means no update, so a missing value also counts as an update:
                // isUpdate 1 or null starts the download, while 0 clears the flag, hides the tip
                // and shows a toast.
                if (it.isUpdate == null || it.isUpdate != 0) {
                    VersionDownloadManager.start(this, it)
                } else {
                    // The global flag is cleared first, so the next line always hides the update
                    // tip.
                    AppManager.hasNewVersion = false
                    findViewById<View>(R.id.tips_update_tv).visibleOrGone(AppManager.hasNewVersion)
                    showShortToast(R.string.no_new_version)
                }
            })
    }

    private fun initUI() {
        initTitleLayout(findViewById(R.id.setting_title_layout))

        findViewById<ImageView>(R.id.backImageView).setOnClickListener {
            finish()
        }

        ///-------------------------------------
        // 绑定手机
        ///-------------------------------------
        val phone = viewModel?.getPhone() ?: ""
        // The phone number keeps its first three and last four characters: "13812345678" becomes
        // "138****5678". A number shorter than seven characters keeps overlapping characters, so
        // "12345" becomes "123****2345". An empty value shows the unbound text.
        if (phone.isNotEmpty()) {
            (findViewById<TextView>(R.id.bind_phone_tv)).text =
                phone.take(3) + "****" + phone.takeLast(4)
        } else {
            (findViewById<TextView>(R.id.bind_phone_tv)).text =
                getString(R.string.unbound)
        }

        ///-------------------------------------
        // 实名认证
        ///-------------------------------------
        findViewById<FrameLayout>(R.id.verified_btn).setOnClickListener {
            ARouter.getInstance()
                .build("/mine/bind_id").navigation()
        }

        ///-------------------------------------
        // 修改登录密码
        ///-------------------------------------
        findViewById<FrameLayout>(R.id.change_pwd_btn).setOnClickListener {
            ARouter.getInstance()
                .build("/mine/modify_login_password").navigation()
        }

        ///-------------------------------------
        // 支付密码
        ///-------------------------------------
        findViewById<ConstraintLayout>(R.id.pay_password_btn).setOnClickListener {
            // A null view model falls through to the set-password branch.
            if (viewModel != null && viewModel!!.hasPayPassword()) {
                ARouter.getInstance().build("/mine/modify_pay_password").navigation()
            } else {
                // Only the set route is launched for a result; the modify route's return is not
                // handled.
                ARouter.getInstance().build("/mine/set_pay_password")
                    .navigation(activity, REQUEST_PAY_PASSWORD)
            }
        }

        ///-------------------------------------
        // 支付设置
        ///-------------------------------------
        findViewById<FrameLayout>(R.id.pay_settings_btn).setOnClickListener {
            // The pay-password row's current visibility is the toggle state. Hiding the row shows
            // the enter arrow, and showing it switches to the other arrow icon.
            if (findViewById<ConstraintLayout>(R.id.pay_password_btn).visibility == View.VISIBLE) {
                findViewById<ConstraintLayout>(R.id.pay_password_btn).visibility = View.GONE
                val image = findViewById<ImageView>(R.id.pay_settings_arrow_iv)
                image.setImageResource(R.mipmap.setting_enter_arrow)
            } else {
                findViewById<ConstraintLayout>(R.id.pay_password_btn).visibility = View.VISIBLE
                val image = findViewById<ImageView>(R.id.pay_settings_arrow_iv)
                image.setImageResource(R.mipmap.ic_sz_xia)
            }
        }

        ///-------------------------------------
        // 安全设置
        ///-------------------------------------
        findViewById<FrameLayout>(R.id.security_settings_btn).setOnClickListener {
            // Only the bind-phone row's visibility is read; the password and verification rows are
            // set to match it, so all three rows show or hide together.
            if (findViewById<FrameLayout>(R.id.bind_phone_num_btn).visibility == View.VISIBLE) {
                findViewById<FrameLayout>(R.id.bind_phone_num_btn).visibility = View.GONE
                findViewById<FrameLayout>(R.id.change_pwd_btn).visibility = View.GONE
                findViewById<FrameLayout>(R.id.verified_btn).visibility = View.GONE
                val image = findViewById<ImageView>(R.id.security_settings_arrow_iv)
                image.setImageResource(R.mipmap.setting_enter_arrow)
            } else {
                findViewById<FrameLayout>(R.id.bind_phone_num_btn).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.change_pwd_btn).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.verified_btn).visibility = View.VISIBLE
                val image = findViewById<ImageView>(R.id.security_settings_arrow_iv)
                image.setImageResource(R.mipmap.ic_sz_xia)
            }
        }

        ///-------------------------------------
        // 清除缓存
        ///-------------------------------------
        findViewById<FrameLayout>(R.id.clear_cache_btn).setOnClickListener {
            val simpleDialog = SimpleDialog(this)
                .setTitleText(R.string.clear_cache_hint)
                .setNegativeButton(R.string.no)
                .setPositiveButton(R.string.yes) {
                    // The dialog is dismissed before clearing starts, and clearing does not wait
                    // on it.
                    it.cancel()
                    //清除缓存
                    Observable.create<Unit> {
                        CacheManager.clearAllCache(this)
                        it.onNext(Unit)
                        it.onComplete()
                    }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { showShortToast(R.string.clear_cache_success) }
                }
            simpleDialog.show()
        }


        ///-------------------------------------
        // 检查新版本
        ///-------------------------------------
        findViewById<View>(R.id.tips_update_tv).visibleOrGone(AppManager.hasNewVersion)
        // This row is forced visible whatever its layout default is.
        findViewById<FrameLayout>(R.id.check_update_btn).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.check_update_btn).setOnClickListener {
            // The result arrives through the checkVersion observer in initViewModel.
            viewModel?.checkVersion()
        }

        ///-------------------------------------
        // 版本号
        ///-------------------------------------
        (findViewById<TextView>(R.id.version_code_tv)).text =
            "v" + ApkUtil.getVersionName(this)

        val logoutBtn = findViewById<TextView>(R.id.sign_out_btn)
        logoutBtn.setOnClickListener {
            // On success the logout observer posts the status message and closes the screen.
            viewModel?.logout()
        }
    }
}
