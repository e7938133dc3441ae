/*
 * Password-login screen: every edit to the phone or password field is sent to a password-login
 * view model, and the form state it emits turns the login button on or off. Login results from the
 * password flow and from WeChat or QQ authorization are all passed to one login view model scoped
 * to the host activity. The view models are fetched in onViewCreated before initUI and
 * initViewModel run, because the listeners and observers set up there use them. Switching to other
 * screens goes through the host LoginActivity by fragment name.
 */
package com.callenix.app.hy.login.ui

import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseFragment
import com.callenix.app.hy.login.util.UIUtil
import com.callenix.app.hy.login.viewmodel.LoginPassWordViewModel
import com.callenix.app.hy.login.viewmodel.LoginThirdPartyViewModel
import com.callenix.app.hy.login.viewmodel.LoginViewModel
import com.callenix.app.libbase.misc.WebViewPath
import com.callenix.app.libcommon.utils.LOG
import com.callenix.app.libcommon.utils.ScreenUtil
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

import cn.dreamtobe.kpswitch.util.KeyboardUtil
import kotlinx.android.synthetic.main.login_password_fragment.view.*

class LoginPassWordFragment : TemplateBaseFragment() {
    // Passed as the lifecycle owner to the observers; onViewCreated assigns this again, so it
    // always refers to this instance.
    private var fragment: LoginPassWordFragment = this
    // Fetched with the activity as scope, so this instance outlives the fragment and is the same
    // object for anything else using that activity scope.
    lateinit var loginModel: LoginViewModel
    lateinit var loginPwdModel : LoginPassWordViewModel
    private var mLoginActivity: LoginActivity? = null
    private lateinit var loginThirdPartyViewModel: LoginThirdPartyViewModel


    companion object {
        @JvmStatic
        fun newInstance() = LoginPassWordFragment()
        private const val TAG = "LoginPassWordFragment"
    }
    // Kept up to date by the text watchers; the login button sends these cached values rather than
    // reading the fields.
    var name: String = ""
    var password: String = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.login_password_fragment,container,false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragment=this
        activity?.apply {
            loginModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
            loginPwdModel = ViewModelProviders.of(this).get(LoginPassWordViewModel::class.java)
            // The cast throws ClassCastException if the host activity is not a LoginActivity.
            mLoginActivity= this as LoginActivity
        }
        // Scoped to this fragment, unlike the two view models above.
        loginThirdPartyViewModel = ViewModelProviders.of(this).get(LoginThirdPartyViewModel::class.java)

        initUI()
        initViewModel()

        // Shows the keyboard for the phone field 200 ms later through the view's message queue,
        // after this setup has returned.
        view.postDelayed({ KeyboardUtil.showKeyboard(view.findViewById<EditText>(R.id.phoneEditText)) }, 200)
    }

    // If the view is already gone, apply is skipped and no observer is registered.
    private fun initViewModel() = view?.apply {
        setupWithViewModel(loginPwdModel)

        loginPwdModel.loginFormState.observe(fragment, Observer {
            // Null emissions are ignored and leave the button as it is.
            val loginState = it ?: return@Observer
            // A non-null success enables the button; anything else disables it, which also stops
            // the IME GO action below from clicking it.
            if (loginState.success != null) {
                loginTextView.isClickable = true
                loginTextView.setBackgroundResource(R.mipmap.purple_bar)
            } else {
                loginTextView.isClickable = false
                loginTextView.setBackgroundResource(R.mipmap.gray_bar)
            }
        })

        loginPwdModel.pwdLoginSuccess.observe(fragment, Observer {

            // Password-login results go to the shared login model, the same handler used for
            // third-party results below.
            loginModel.handleLoginResult(it)
        })

        setupWithViewModel(loginThirdPartyViewModel)

        loginThirdPartyViewModel.loginResult.observe(fragment, Observer {
            LOG.d(TAG, "ThirdParty data = $it")

            loginModel.handleLoginResult(it)
        })
    }


    private fun initUI() = view?.apply {

        /** 適配狀態列 */
        mConstraintLayout.setPadding(0, ScreenUtil.getStatusBarHeight(context), 0, 0)
        /** 微信登入 */
        wxImageView.setOnClickListener {
            oauth(SHARE_MEDIA.WEIXIN)
        }
        /** QQ登入 */
        qqImageView.setOnClickListener {
            oauth(SHARE_MEDIA.QQ)
        }

        /** 顯示或隱藏密碼 */
        passwordInvisibleCheckBox.setOnCheckedChangeListener { _, isChecked ->
            passwordEditText.transformationMethod = if (isChecked) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()

            // 移動游標
            val text = passwordEditText.text
            // Changing the transformation method can move the cursor, so it is put back at the
            // end; the cast relies on the EditText text being Spannable.
            Selection.setSelection(text as Spannable, text.length)
        }

        // 手機號碼
        phoneEditText.afterTextChanged {
            name = it
            // Both fields are read fresh, so validation always sees the current pair and not only
            // the field that changed.
            loginPwdModel.loginDataChanged(phoneEditText.text.toString(), passwordEditText.text.toString())
        }

        // 密碼
        passwordEditText.afterTextChanged {
            password = it
            loginPwdModel.loginDataChanged(phoneEditText.text.toString(), passwordEditText.text.toString())
        }
        // 聚焦密碼欄時捲動到底部
        passwordEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Asks to scroll down by the whole content height; ScrollView clamps this to its
                // real maximum, which brings the bottom into view.
                mScrollView.scrollTo(0, mConstraintLayout.height)
            }
        }

        // 密碼
        passwordEditText.setOnEditorActionListener { textView, actionId, _ ->
            when (actionId) {
                // On GO the keyboard is hidden and focus cleared, then login is clicked only if
                // the form state enabled the button; returning true consumes the action.
                EditorInfo.IME_ACTION_GO -> {
                    KeyboardUtil.hideKeyboard(textView)
                    textView.clearFocus()

                    if (loginTextView.isClickable) {
                        loginTextView.performClick()
                    }

                    true
                }
                else -> {
                    // Other actions return false so the default editor handling still runs.
                    false
                }
            }
        }
        // 用戶協議
        userAgreementTextView.setOnClickListener {
            // Opens the routed web view with the agreement URL and a title; the privacy policy
            // link below uses the same route.
            ARouter.getInstance().build("/common/web_view_input_frame").withString("web_view_url", WebViewPath.userAgreement)
                    .withString("title", getString(R.string.user_agreement_title)).navigation()
        }

        // 隱私權政策
        privacyPolicyTextView.setOnClickListener {
            ARouter.getInstance().build("/common/web_view_input_frame").withString("web_view_url", WebViewPath.privacyPolicy)
                    .withString("title", getString(R.string.privacy_policy_title)).navigation()
        }

        // 登入
        loginTextView.setOnClickListener {
            // Sends the cached name and password, which match the fields because both are updated
            // on every text change.
            loginPwdModel.login(name, password)
        }

        // 手機登入
        phoneLoginTextView.setOnClickListener{
            mLoginActivity?.showFragment("LoginPhoneFragment")
        }

        // 忘記密碼
        forgetPasswordTextView.setOnClickListener{
            mLoginActivity?.showFragment("ForgetPassWordFragment")
        }

        // 返回
        backImg.setOnClickListener{
            // Back goes to the phone-login screen, the same target as the phone-login link.
            mLoginActivity?.showFragment("LoginPhoneFragment")
        }
    }

    private fun oauth(platform: SHARE_MEDIA) {
        val config = UMShareConfig()
        // Asks for authorization whenever user info is requested, before the platform info call
        // below.
        config.isNeedAuthOnGetUserInfo(true)
        UMShareAPI.get(activity).setShareConfig(config)
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA) {}

            override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
                LOG.d(TAG, "onComplete() platform = $platform map = $data")

                // Only WeChat and QQ data are forwarded to the third-party view model; other
                // platforms are ignored.
                when (platform) {
                    SHARE_MEDIA.WEIXIN -> loginThirdPartyViewModel.loginWX(data)
                    SHARE_MEDIA.QQ -> loginThirdPartyViewModel.loginQQ(data)
                    else -> {
                    }
                }
            }

            override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
                LOG.e(TAG, "onError() message = ${t.message}")
                // Failure handling is passed to UIUtil along with the platform, the action and the
                // error message.
                UIUtil.thirdPartyLoginFail(platform, action, this@LoginPassWordFragment, t.message)
            }

            override fun onCancel(platform: SHARE_MEDIA, action: Int) {
                LOG.d(TAG, "onCancel()")
            }
        })
    }
    // 文字變更後回呼目前內容
    private fun EditText.afterTextChanged(function: (String) -> Unit) {
        // Only afterTextChanged forwards the text; because Kotlin's toString on a null receiver
        // returns "null", a null Editable would arrive as that string.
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
