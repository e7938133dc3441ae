/*
 * Drives a login screen where the user signs in with a phone number and an SMS code, or through
 * WeChat or QQ authorization. Edits to the two fields go to LoginPhoneViewModel, whose form state
 * turns the login button on or off. Its code result starts a 60-second resend countdown. Platform
 * authorization data goes to LoginThirdPartyViewModel, and both login paths pass their
 * LoginResponse to the activity-scoped LoginViewModel. The view models must be fetched in
 * onViewCreated before initUI and initViewModel run, because the listeners and observers set up
 * there use them.
 */
package com.callenix.app.hy.login.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.dreamtobe.kpswitch.util.KeyboardUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseFragment
import com.callenix.app.hy.login.util.UIUtil
import com.callenix.app.hy.login.viewmodel.LoginPhoneViewModel
import com.callenix.app.hy.login.viewmodel.LoginThirdPartyViewModel
import com.callenix.app.hy.login.viewmodel.LoginViewModel
import com.callenix.app.hy.login.vo.LoginResponse
import com.callenix.app.hy.login.vo.LoginResult
import com.callenix.app.libbase.misc.WebViewPath
import com.callenix.app.libbase.template.widget.ToastUtil
import com.callenix.app.libcommon.utils.LOG
import com.callenix.app.libcommon.utils.ScreenUtil
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

import kotlinx.android.synthetic.main.login_phone_fragment.view.*

class LoginPhoneFragment : TemplateBaseFragment() {
    private lateinit var loginModel: LoginViewModel
    private lateinit var loginPhoneModel: LoginPhoneViewModel
    private lateinit var loginThirdPartyViewModel: LoginThirdPartyViewModel
    // Lifecycle owner passed to every observe call in initViewModel.
    private var fragment: LoginPhoneFragment = this
    private var mLoginActivity: LoginActivity? = null
    private var countDownTimer: CountDownTimer? = null
    // Mirrors of the two input fields, kept current by the text watchers, so the login and code
    // buttons read these rather than the views.
    var phone = ""
    var code = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        return inflater.inflate(R.layout.login_phone_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragment = this
        activity?.run {
            loginModel =
                ViewModelProviders.of(this).get(LoginViewModel::class.java)
            loginPhoneModel = ViewModelProviders.of(this).get(LoginPhoneViewModel::class.java)
            // The cast requires the host activity to be a LoginActivity.
            mLoginActivity = activity as LoginActivity
        }
        // Scoped to this fragment, unlike the two models above, which are shared through the host
        // activity.
        loginThirdPartyViewModel = ViewModelProviders.of(this).get(LoginThirdPartyViewModel::class.java)
        initUI()
        initViewModel()
        view.postDelayed({
            KeyboardUtil.showKeyboard(view.findViewById<EditText>(R.id.phoneEditText))
        }, 200)
    }

    // Returns null and registers nothing when the fragment has no view; inside apply, the
    // synthetic view properties resolve against that view.
    private fun initViewModel(): View? {
        return view?.apply {
            setupWithViewModel(loginPhoneModel)
            // The button is enabled only while success is non-null; the error is passed to
            // showErrorToast on every emission, whether or not success is set.
            loginPhoneModel.loginFormState.observe(fragment, Observer<LoginResult> {
                it?.let {
                    if (it.success != null) {
                        loginTextView.isClickable = true
                        loginTextView.setBackgroundResource(R.mipmap.purple_bar)
                    } else {
                        loginTextView.isClickable = false
                        loginTextView.setBackgroundResource(R.mipmap.gray_bar)
                    }
                    showErrorToast(it.error)
                }
            })
            // An emission without success leaves the code button and countdown untouched.
            loginPhoneModel.getCodeResult.observe(fragment, Observer<LoginResult> {
                it?.let {
                    if (it.success != null) {
                        ToastUtil.showSuccessToast(context, it.success)
                        visibleGetCodeTextView(this)
                    }
                }
            })
            loginPhoneModel.phoneLoginSuccess.observe(fragment, Observer<LoginResponse> { response ->
                loginModel.handleLoginResult(response)
            })

            setupWithViewModel(loginThirdPartyViewModel)
            loginThirdPartyViewModel.loginResult.observe(fragment, Observer<LoginResponse> {
                LOG.d(TAG, "ThirdParty data = $it")
                loginModel.handleLoginResult(it)
            })
        }
    }

    // Like initViewModel, this wires nothing if view is null.
    private fun initUI(): View? {
        return view?.apply {
            // Top padding equal to the status bar height keeps the content below it.
            mConstraintLayout.setPadding(0, ScreenUtil.getStatusBarHeight(context), 0, 0)
            // Both watchers send the current text of both fields, so validation always sees the
            // full phone and code pair, whichever field changed.
            phoneEditText.afterTextChanged {
                phone = it
                loginPhoneModel.loginDataChanged(phoneEditText.text.toString(), codeEditText.text.toString())
            }
            codeEditText.afterTextChanged {
                code = it
                loginPhoneModel.loginDataChanged(phoneEditText.text.toString(), codeEditText.text.toString())
            }
            codeEditText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    // Scrolling to the layout's full height moves as far down as the ScrollView
                    // allows, which brings the code field and login button into view.
                    mScrollView.scrollTo(0, mConstraintLayout.height)
                }
            }
            codeEditText.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    //隐藏键盘
                    KeyboardUtil.hideKeyboard(v)
                    v.clearFocus()
                    // performClick calls the click listener even while loginTextView is
                    // non-clickable, so the Go key reaches loginValid whatever the form state.
                    // Returning true consumes the action.
                    loginTextView.performClick()
                    true
                } else {
                    false
                }
            }
            wxImageView.setOnClickListener{
                oauth(SHARE_MEDIA.WEIXIN)
            }
            qqImageView.setOnClickListener{
                oauth(SHARE_MEDIA.QQ)
            }
            loginTextView.setOnClickListener {
                loginPhoneModel.loginValid(phone, code)
            }
            passwordLoginTextView.setOnClickListener {
                // The target screen is chosen by this string name.
                mLoginActivity?.showFragment("LoginPassWordFragment")
            }
            codeTextView.setOnClickListener {
                loginPhoneModel.getCode(phone)
            }
            userAgreementTextView.setOnClickListener {
                // Opens the routed web view screen with the page URL and a localized title as
                // string extras.
                ARouter.getInstance().build("/common/web_view_input_frame")
                    .withString("web_view_url", WebViewPath.userAgreement)
                    .withString("title", getString(R.string.user_agreement_title))
                    .navigation()
            }
            privacyPolicyTextView.setOnClickListener {
                ARouter.getInstance().build("/common/web_view_input_frame")
                    .withString("web_view_url", WebViewPath.privacyPolicy)
                    .withString("title", getString(R.string.privacy_policy_title))
                    .navigation()
            }
            backImg.setOnClickListener {
                this@LoginPhoneFragment.activity?.finish()
            }
        }
    }

    // Disables the code button, then counts down 60 s in 1 s ticks. Each tick shows the whole
    // seconds left, for example 59998 ms becomes 59998 / 1000 = 59, shown as "(59s)".
    // getCodeTextView stays visible until the timer finishes.
    internal fun visibleGetCodeTextView(view: View) {
        val codeTextView = view.findViewById<TextView>(R.id.codeTextView)
        codeTextView?.run {
            isClickable =  false
        }
        // Kept in a field so onDestroy can cancel it.
        countDownTimer = object : CountDownTimer(60000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                view.findViewById<TextView>(R.id.codeTextView)?.run {
                    text = "(" + millisUntilFinished / 1000 + "s)"
                }
            }

            override fun onFinish() {
                // When the timer ends after the fragment is detached, the views are left as they
                // are.
                if (isAdded) {
                    view.findViewById<TextView>(R.id.getCodeTextView)?.run {
                        visibility =  View.GONE
                    }
                    view?.context?.let{
                        view.findViewById<TextView>(R.id.codeTextView)?.run {
                            text = getString(R.string.get_login_phone_code_hint)
                        }
                    }
                    // Re-enabling the button here is what allows another code request.
                    view.findViewById<TextView>(R.id.codeTextView)?.run {
                        isClickable =  true
                    }
                }
            }
        }.start()
        view.findViewById<TextView>(R.id.getCodeTextView)?.run {
            visibility = View.VISIBLE
        }
    }

    // Cancelling stops further onTick and onFinish calls after the fragment is destroyed.
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    // Asks the Umeng SDK to authorize before fetching user info, then requests the platform
    // profile. On success the returned map goes to the matching login call, and any platform other
    // than QQ or WeChat is ignored.
    private fun oauth(cls : SHARE_MEDIA){
        // 设置获取用户信息授权
        val config = UMShareConfig()
        config.isNeedAuthOnGetUserInfo(true)
        UMShareAPI.get(activity).setShareConfig(config)

        // The callbacks below feed loginThirdPartyViewModel, whose loginResult observer forwards
        // the response to loginModel.
        UMShareAPI.get(activity).getPlatformInfo(activity, cls,object :UMAuthListener{
            override fun onComplete(
                platform: SHARE_MEDIA,
                action: Int,
                data: MutableMap<String, String>
            ) {
                LOG.d(TAG, "onComplete() platform = $platform map = $data")
                when (platform) {
                    SHARE_MEDIA.QQ -> {
                        loginThirdPartyViewModel.loginQQ(data)
                    }
                    SHARE_MEDIA.WEIXIN -> {
                        loginThirdPartyViewModel.loginWX(data)
                    }
                    else -> {
                    }
                }
            }

            // Passes the platform, action, this fragment and the error message to
            // UIUtil.thirdPartyLoginFail.
            override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
                LOG.e(TAG, "onError() message = " + t.message)
                UIUtil.thirdPartyLoginFail(platform, action, this@LoginPhoneFragment, t.message)
            }

            // A cancelled authorization is only logged, and the screen stays as it was.
            override fun onCancel(platform: SHARE_MEDIA, action: Int) {
                LOG.d(TAG, "onCancel()")
            }

            override fun onStart(platform: SHARE_MEDIA) {

            }

        })
    }

    companion object {
        private const val TAG = "LoginPhoneFragment"
        /**
         * Takes no arguments, so the fragment needs no Bundle.
         */
        fun newInstance(): LoginPhoneFragment {
            return LoginPhoneFragment()
        }
    }

    // Forwards only the final text after each change. A null Editable would reach the callback as
    // the string "null", because Kotlin's toString on a null reference returns that.
    private fun EditText.afterTextChanged(function: (String) -> Unit) {
        this.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                function(editable.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }
}
