/*
 * Checks phone-number and code input for an SMS login screen, then sends the requests through
 * LoginRepository and reports results via LiveData. loginDataChanged only checks that both fields
 * are non-empty to update the form state, while loginValid applies the stricter length rules
 * before calling login. getCode checks the phone alone and then requests an SMS. Validation
 * failures are posted to errorMessage from BaseViewModel, and successes go to phoneLoginSuccess or
 * getCodeResult.
 */
package com.callenix.app.hy.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.R
import com.callenix.app.hy.login.LoginRepository
import com.callenix.app.hy.login.vo.LoginResponse
import com.callenix.app.hy.login.vo.LoginResult
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver
import com.callenix.app.libbase.util.ResourcesUtil

class LoginPhoneViewModel : BaseViewModel() {

    private val _loginForm = MutableLiveData<LoginResult>()
    val loginFormState: LiveData<LoginResult> = _loginForm

    private val _getCodeResult = MutableLiveData<LoginResult>()
    val getCodeResult: LiveData<LoginResult> = _getCodeResult

    val phoneLoginSuccess = MutableLiveData<LoginResponse>()

    /**
     * Phone is checked before code, so each call posts at most one error; for example "12345" with
     * a bad code reports only the phone tip.
     */
    fun loginValid(phone: String, code: String) {
        if (!isPhoneValid(phone)) {
            errorMessage.value = ResourcesUtil.getString(R.string.phone_valid_tips)
            return
        }

        if (!isCodeValid(code)) {
            errorMessage.value = ResourcesUtil.getString(R.string.code_valid_tips)
            return
        }

        login(phone, code)
    }

    fun login(phone: String, code: String) {
        LoginRepository.phoneLogin(phone, code, object : TemplateObserver<LoginResponse>(this) {
            override fun onSuccess(data: LoginResponse?) {
                phoneLoginSuccess.value = data
            }
        })
    }

    /**
     * Both incomplete cases post a default LoginResult, and only when both fields have text is
     * success set, to an empty string.
     */
    fun loginDataChanged(phone: String, code: String) {
        if (phone.isEmpty()) {
            _loginForm.value = LoginResult()
        } else if (code.isEmpty()) {
            _loginForm.value = LoginResult()
        } else {
            _loginForm.value = LoginResult(success = "")
        }
    }

    fun getCode(phone: String) {
        if (!isPhoneValid(phone)) {
            errorMessage.value = ResourcesUtil.getString(R.string.phone_valid_tips)
            return
        }
        // The request is sent only after the phone passes the same check as login; on success the
        // code-sent tip is posted to getCodeResult.
        LoginRepository.getSms(object : TemplateObserver<Any>(this, false) {
            override fun onSuccess(data: Any?) {
                _getCodeResult.value = LoginResult(ResourcesUtil.getString(R.string.code_tips))
            }
        }, phone, "1")
    }

    // 11-digit mobile number starting with 1
    private fun isPhoneValid(phone: String): Boolean {
        // "13800000000" passes, while a 10-digit number or one starting with 2 fails; only length
        // and first character are checked, so letters after the leading 1 also pass.
        return phone.length == 11 && phone.get(0) == '1'
    }

    private fun isCodeValid(code: String): Boolean {
        // Only length is checked, so "12ab56" counts as valid.
        return code.length == 6
    }
}
