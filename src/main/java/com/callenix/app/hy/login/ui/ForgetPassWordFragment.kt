/*
 * Drives a reset-password screen where the user enters a phone number, a verification code and a
 * new password. Every edit sends all three fields to a ForgetPassWordViewModel taken from the host
 * activity's scope, and its form-state LiveData enables or disables the submit view and reports
 * errors. Tapping the code view requests a code, and success starts a 60-second countdown that
 * blocks further requests. Submitting calls passwordForget, and on success the host LoginActivity
 * switches to the fragment tagged "LoginPassWordFragment". onViewCreated must assign the view
 * model before initUI and initViewModel run, because both read it.
 */
package com.callenix.app.hy.login.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseFragment
import com.callenix.app.hy.login.viewmodel.ForgetPassWordViewModel
import com.callenix.app.libbase.template.widget.ToastUtil
import com.callenix.app.libcommon.utils.ScreenUtil

import cn.dreamtobe.kpswitch.util.KeyboardUtil
import kotlinx.android.synthetic.main.login_forget_fragment.view.*

class ForgetPassWordFragment : TemplateBaseFragment() {
    // Scoped to the activity, so it outlives this fragment's view and is shared with anything else
    // in the same activity that asks for it.
    private  lateinit var forgetModel: ForgetPassWordViewModel
    companion object {
        fun newInstance() = ForgetPassWordFragment()
    }

    // Kept so onDestroy can cancel a countdown that is still running.
    private  var countDownTimer: CountDownTimer? = null
    // Passed as the lifecycle owner for every LiveData observer in initViewModel.
    private  var fragment: ForgetPassWordFragment? = this
    // Filled by a nullable cast of the host activity, which throws if the host is some other
    // activity type; screen switches go through it by fragment tag.
    var mLoginActivity: LoginActivity? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.login_forget_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragment = this

        activity?.let {
            forgetModel = ViewModelProviders.of(it).get(ForgetPassWordViewModel::class.java)
            mLoginActivity = activity as LoginActivity?
        }

        initUI()
        initViewModel()
        // Puts the keyboard on the phone field 200 ms after the view is created rather than
        // straight away.
        view.postDelayed({
            KeyboardUtil.showKeyboard(view.phoneEditText)
        },200)
    }

    @SuppressLint("SetTextI18n")
    private fun initViewModel() = view?.apply {
        setupWithViewModel(forgetModel)
        // A non-null success makes the submit view clickable with the purple bar, anything else
        // greys it out; the error is handed to showErrorToast on every emission.
        forgetModel.loginFormState.observe(fragment!!, Observer {
            val loginResult = it ?: return@Observer

            if (loginResult?.success != null) {
                loginTextView.setClickable(true);
                loginTextView.setBackgroundResource(R.mipmap.purple_bar);
            } else {
                loginTextView.setClickable(false);
                loginTextView.setBackgroundResource(R.mipmap.gray_bar);
            }
            showErrorToast(loginResult.error)
        })

        forgetModel.loginResult.observe(fragment!!, Observer {
            val loginResult = it ?: return@Observer
            if (loginResult?.success != null) {
                ToastUtil.showSuccessToast(context,loginResult.success)
                mLoginActivity?.showFragment("LoginPassWordFragment")
            }
        })
        // A successful code request starts the countdown on the code view.
        forgetModel.getCodeResult.observe(fragment!!, Observer {
            val loginResult = it ?: return@Observer
            if (loginResult?.success != null) {
                ToastUtil.showSuccessToast(context,loginResult.success)
                visibleGetCodeTextView(this@apply)
            }
        })
    }

    private fun initUI() = view?.apply {

        // Top padding equal to the status bar height keeps the content below the status bar.
        mConstraintLayout.setPadding(0,ScreenUtil.getStatusBarHeight(context),0,0);
        // Each of the three watchers re-reads all the fields rather than using its own text, so
        // validation always sees the full current form.
        phoneEditText.afterTextChanged {
            forgetModel.loginDataChanged(
                phoneEditText.text.toString(),
                passwordEditText.text.toString(),codeEditText.text.toString()
            )
        }
        codeEditText.afterTextChanged {
            forgetModel.loginDataChanged(
                phoneEditText.text.toString(),
                passwordEditText.text.toString(),codeEditText.text.toString()
            )
        }

        passwordEditText.afterTextChanged {
            forgetModel.loginDataChanged(
                phoneEditText.text.toString(),
                passwordEditText.text.toString(),codeEditText.text.toString()
            )
        }

        // Scrolling by the whole layout height brings the bottom of the form into view when the
        // password field gains focus.
        passwordEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus){
                val height = mConstraintLayout.height
                mScrollView.scrollTo(0,height)
            }
        }


        // The keyboard's Go action hides the keyboard and then fires the submit view's click
        // handler, as if it had been tapped.
        passwordEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    KeyboardUtil.hideKeyboard(textView)
                    textView.clearFocus()
                    loginTextView.performClick()
                    return true
                }
                return false
            }
        })

        // Only the phone number is needed to request a code.
        codeTextView.setOnClickListener {
            forgetModel.getCode(
                phoneEditText.text.toString()
            )
        }

        loginTextView.setOnClickListener {
            forgetModel.passwordForget(
                phoneEditText.text.toString(),
                passwordEditText.text.toString(),codeEditText.text.toString()
            )
        }

        // The two back controls lead to different screens: this text goes to the phone login and
        // the back image goes to the password login.
        backLoginTextView.setOnClickListener {
            mLoginActivity?.showFragment("LoginPhoneFragment")
        }
        backImg.setOnClickListener {
            mLoginActivity?.showFragment("LoginPassWordFragment")
        }
    }


    // Disables the code view and counts down 60000 ms in 1000 ms ticks; integer division gives
    // whole seconds, so 45300 ms left shows "(45s)". On finish it hides getCodeTextView, restores
    // the hint text and re-enables requests.
    fun visibleGetCodeTextView(it: View) {
        it.codeTextView.setClickable(false);
        countDownTimer=object :CountDownTimer(60000,1000){
            override fun onTick(millisUntilFinished: Long) {
                it.codeTextView.text ="("+ millisUntilFinished / 1000+"s)"
            }

            override fun onFinish() {
                it.getCodeTextView.visibility=View.GONE
                // The hint is read only while the view still has a context.
                it.context?.let { _ ->
                    it.codeTextView.text =getString(R.string.get_login_phone_code_hint)
                }
                it.codeTextView.setClickable(true);
            }

        }.start()
        it.getCodeTextView.visibility=View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks from writing to views once the fragment is destroyed.
        countDownTimer?.cancel()
        countDownTimer=null
    }

    // Turns a TextWatcher into a lambda that runs only after the text changes; the other two
    // callbacks do nothing.
    private fun EditText.afterTextChanged(function: (String) -> Unit) {
        this.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                function(editable.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

    }
}
