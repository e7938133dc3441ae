/*
 * Runs a login screen where the user enters a phone number and an SMS code, both handled by an
 * activity-scoped LoginOtherViewModel. onViewCreated gets the ViewModel and host activity first,
 * then initUI attaches listeners, then initViewModel attaches observers. Edits to either field
 * send both texts to the ViewModel, and the form state it publishes enables or disables the login
 * button. A successful code request starts a 60-second countdown that blocks new requests until it
 * ends.
 */
package com.callenix.app.hy.login.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseFragment
import com.callenix.app.hy.login.viewmodel.LoginOtherViewModel
import com.callenix.app.libbase.template.widget.ToastUtil
import com.callenix.app.libcommon.utils.ScreenUtil
import kotlinx.android.synthetic.main.login_other_fragment.view.*

class LoginOtherFragment : TemplateBaseFragment() {

    companion object {
        fun newInstance() = LoginOtherFragment()
    }

    private lateinit var loginModel: LoginOtherViewModel
    // Set in onViewCreated; the nullable cast yields null when there is no activity, but throws if
    // the activity is of another type.
    private var mLoginActivity: LoginActivity? = null

    private var countDownTimer: CountDownTimer? = null
    // Used as the lifecycle owner for both observers, so updates stop once this fragment is
    // destroyed.
    private var fragment: LoginOtherFragment = this

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.login_other_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragment = this
        activity?.let {
            // Scoping to the activity means other fragments of the same activity get this same
            // ViewModel instance.
            loginModel = ViewModelProviders.of(it).get(LoginOtherViewModel::class.java)
            mLoginActivity = getActivity() as LoginActivity?

        }

        // initUI runs before initViewModel; its result is only the receiver and is not used inside
        // the block.
        with(initUI()) {
            initViewModel()
        }

    }

    /**
     * 初始化请求结果
     */
    private fun initViewModel() = with(view) {

        // Without a view there is nothing to bind, so no observers are registered.
        if (this == null)
            return@with null

        with(loginModel) {
            setupWithViewModel(*arrayOf(this))
        }

        loginModel.loginFormState.observe(fragment, Observer { loginFormState ->
            loginFormState?.let {

                // A state without success keeps the button gray and unclickable; any success value
                // makes it purple and clickable.
                if (loginFormState.success == null) {
                    // 不可点击
                    this.loginTextView.isClickable = false
                    this.loginTextView.setBackgroundResource(R.mipmap.gray_bar)

                } else {
                    //可点击
                    this.loginTextView.isClickable = true
                    this.loginTextView.setBackgroundResource(R.mipmap.purple_bar)
                }
                showErrorToast(loginFormState.error)
            }
        })

        loginModel.getCodeResult.observe(fragment, Observer {

            it?.let {
                showErrorToast(it.error)

                // Only a successful request starts the countdown; an error only produces a toast.
                if (it.success != null) {
                    ToastUtil.showSuccessToast(this.context, it.success)
                    visibleGetCodeTextView(this)
                }
            }

        })


        this
    }

    /**
     * 初始化UI
     */
    private fun initUI(): View? {
        with(view) {
            if (this == null)
                return@with null
            mConstraintLayout.setPadding(
                0,
                ScreenUtil.getStatusBarHeight(context),
                0,
                0
            )
            // Both watchers send both current texts, so validation always sees the full pair
            // whichever field changed.
            phoneEditText.afterTextChanged {
                loginModel.loginDataChanged(
                    phoneEditText.text
                        .toString(),
                    codeEditText.text.toString()
                )
            }

            codeEditText.afterTextChanged {
                loginModel.loginDataChanged(
                    phoneEditText.text
                        .toString(),
                    codeEditText.text.toString()
                )
            }

            codeTextView.setOnClickListener {
                loginModel.getCode(phoneEditText.text.toString())
            }

            loginTextView.setOnClickListener {
                loginModel.loginValid(
                    phoneEditText.text
                        .toString(),
                    codeEditText.text.toString()
                )
            }
            // Goes back by asking the activity to show whatever fragment the ViewModel currently
            // holds; nothing happens if that is null.
            backImg.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    var fragment = loginModel.mFragment.value
                    fragment?.let { mLoginActivity?.showFragment(it) }

                }
            })
        }
        return this.view
    }

    /**
     * 显示获取短信验证码图标
     */
    internal fun visibleGetCodeTextView(rootView: View) {

        // Stays unclickable until onFinish, so new code requests are ignored during the countdown.
        rootView.codeTextView.isClickable = false

        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(seconds_until_done: Long) {
                // Integer division drops the fraction: 42500 ms left shows "(42s)".
                rootView.codeTextView.text = "(" + seconds_until_done / 1000 + "s)"
            }

            override fun onFinish() {
                // 倒计时完成后隐藏并恢复按钮
                rootView.getCodeTextView.visibility = View.GONE
                // The hint text is restored only while the view still has a context; clickability
                // is restored either way.
                if (rootView.context != null)
                    rootView.codeTextView.text =
                        getString(R.string.get_login_phone_code_hint)
                rootView.codeTextView.isClickable = true
            }
        }.also { it.start() }

        rootView.getCodeTextView.visibility = View.VISIBLE


    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops later onTick or onFinish calls from touching views after the fragment
        // is gone.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
        countDownTimer = null
    }

    /**
     * Extension function to simplify setting an afterTextChanged action to EditText components.
     */
    fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
        this.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // A null Editable becomes the string "null"; the callers in initUI ignore this
                // argument and read the fields directly.
                afterTextChanged.invoke(editable.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }


}
