/*
 * Runs the login flow in one activity that swaps fragments in a shared container, moving between
 * phone, password, forgot-password, invite-code and sex-setting steps. The view model's LiveData
 * picks the next fragment through showFragment. Before login, the activity takes a cached router
 * interceptor callback, postcard and plain callback from LoginManager and clears them there. When
 * the view model signals loginFinish, it resumes that navigation, broadcasts the login state and
 * closes with RESULT_OK. If the activity is destroyed before that, onDestroy interrupts the cached
 * interception instead.
 */
package com.callenix.app.hy.login.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.login.viewmodel.LoginViewModel
import com.callenix.app.hy.misc.eventbus.LoginStatusMessage
import com.callenix.app.libbase.misc.MessageBus
import com.callenix.app.libbase.report.Reporter
import com.callenix.app.libbase.template.BaseFragment
import com.callenix.peiwan.util.LoginUtils
import com.umeng.socialize.UMShareAPI

class LoginActivity : TemplateBaseActivity() {
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    /**
     * Null until the first showFragment call; onBackPressed and later fragment switches read it.
     */
    private var currentFragment: BaseFragment? = null

    /**
     * Each fragment is built once and reused, so showFragment's isAdded check can show the
     * existing instance instead of adding a second copy.
     */
    private val mLoginPhoneFragment by lazy {
        LoginPhoneFragment.newInstance()
    }
    private val mLoginPassWordFragment by lazy {
        LoginPassWordFragment.newInstance()
    }

    private val mSettingSexFragment by lazy {
        SettingSexFragment.newInstance()
    }

    private val mForgetPassWordFragment by lazy {
        ForgetPassWordFragment.newInstance()
    }

    private val mSetInviteCodeFragment by lazy {
        LoginInviteCodeFragment.newInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only one login page may be open at a time
        loginPageExistNum++
        if (loginPageExistNum > 1) {
            // onDestroy still runs for this duplicate and decrements the counter, so the count
            // returns to its earlier value.
            finish()
            return
        }
        setContentView(R.layout.activity_login)
        initUI()
        initViewModel()
        initData()
    }

    override fun onBackPressed() {
        // Back goes from password to phone and from forgot-password to password, and only the
        // phone step closes the activity; on the invite-code or sex steps back does nothing.
        when (currentFragment) {
            is LoginPassWordFragment -> showFragment(FRAGMENT_LOGIN_PHONE)
            is ForgetPassWordFragment -> showFragment(FRAGMENT_LOGIN_PWD)
            is LoginPhoneFragment -> super.onBackPressed()
        }

    }

    private fun initData() {
        val message = intent.getStringExtra("message")
        if (message?.isNotBlank() == true) {
            showErrorToast(message)
        }
        // A logout request clears the local login bean, user info and token before the user signs
        // in again.
        if (intent.getBooleanExtra("logout", false)) {
            LoginUtils.logout()
            LoginUtils.setmLoginBean(null)
            LoginManager.setUserInfo(null)
            LoginManager.setToken("")
        }
        // The activity takes over these pending items and clears them in LoginManager, so only
        // this instance completes or interrupts them.
        cacheInterceptorCallback = LoginManager.getCacheInterceptorCallback()
        cachePostcard = LoginManager.getCachePostcard()
        cacheLoginCallback = LoginManager.getCacheLoginCallback()
        LoginManager.setCacheInterceptorCallback(null)
        LoginManager.setCachePostcard(null)
        LoginManager.setCacheLoginCallback(null)
    }

    private fun initViewModel() = viewModel.apply {
        setupWithViewModel(this)
        inviteCode.observe(this@LoginActivity, Observer {
            showFragment(FRAGMENT_INVITE_CODE)
        })
        settingSex.observe(this@LoginActivity, Observer {
            showFragment(FRAGMENT_SET_SEX)
        })
        loginResult.observe(this@LoginActivity, Observer {
            if (it?.success != null) {
                showShortToast(it.success)
                getUserInfo()
            }
        })

        // Order matters: the callbacks run first, and the interceptor reference is cleared before
        // finish so onDestroy does not also call onInterrupt on it.
        loginFinish.observe(this@LoginActivity, Observer {
            cacheLoginCallback?.invoke()
            cacheInterceptorCallback?.onContinue(cachePostcard)
            cacheInterceptorCallback = null
            LoginManager.setCheckDownloadForGift(true)
            MessageBus.postSticky(LoginStatusMessage(true))
            Reporter.getInstance().onUserLoginSuccess(LoginManager.getUserInfo()?.userID)
            setResult(Activity.RESULT_OK)
            finish()
        })
    }

    private var cacheInterceptorCallback: InterceptorCallback? = null
    private var cachePostcard: Postcard? = null
    private var cacheLoginCallback: (() -> Unit)? = null

    override fun onDestroy() {
        super.onDestroy()
        // Balances the increment in onCreate; an interception not resumed by loginFinish is
        // interrupted here rather than left pending.
        loginPageExistNum--
        cacheInterceptorCallback?.onInterrupt(null)
    }

    private fun initUI() {
        showFragment(FRAGMENT_LOGIN_PHONE)
    }

    /**
     * Any unmatched name, including FRAGMENT_LOGIN_OTHER, falls back to the phone fragment.
     */
    private fun getBaseFragment(name: String): BaseFragment {
        return when (name) {
            FRAGMENT_LOGIN_PWD -> mLoginPassWordFragment
            FRAGMENT_FORGET_PWD -> mForgetPassWordFragment
            FRAGMENT_INVITE_CODE -> mSetInviteCodeFragment
            FRAGMENT_SET_SEX -> mSettingSexFragment
            else -> mLoginPhoneFragment
        }
    }

    fun showFragment(name: String) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        // The first fragment replaces the container with commitNow so it is attached at once;
        // later switches hide the current fragment and commit asynchronously.
        if (currentFragment == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, getBaseFragment(name)).commitNow()
        } else {
            if (getBaseFragment(name).isAdded) {
                beginTransaction.hide(currentFragment!!).show(getBaseFragment(name))
            } else {
                // The name is used as the fragment tag, for example "LoginPassWordFragment".
                beginTransaction.hide(currentFragment!!).add(R.id.container, getBaseFragment(name), name)
            }
            beginTransaction.commit()
        }
        currentFragment = getBaseFragment(name)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to UMShareAPI so its third-party login or share callbacks
        // receive them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    companion object {
        /**
         * Process-wide count of live instances, shared by every LoginActivity and used in onCreate
         * to close duplicates.
         */
        var loginPageExistNum = 0
        const val FRAGMENT_LOGIN_PHONE = "LoginPhoneFragment"
        const val FRAGMENT_LOGIN_PWD = "LoginPassWordFragment"
        const val FRAGMENT_LOGIN_OTHER = "LoginOtherFragment"
        const val FRAGMENT_SET_SEX = "SettingSexFragment"
        const val FRAGMENT_FORGET_PWD = "ForgetPassWordFragment"
        const val FRAGMENT_INVITE_CODE = "LoginInviteCodeFragment"
    }
}
