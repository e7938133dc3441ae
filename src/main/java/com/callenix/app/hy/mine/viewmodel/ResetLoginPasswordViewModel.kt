/*
 * Drives the reset-login-password screen: it enables the submit button, requests an SMS code
 * behind a 60-second resend countdown and submits the new password. getCode checks the phone,
 * disables the code button and calls LoginRepository.getSms. Only when that succeeds does it start
 * the timer, which writes the remaining seconds into time and re-enables the button at the end.
 * resetPassword checks the password locally before calling MineRepository.resetUserPass and
 * reports completion through resetSuccess, and onCleared cancels any running timer.
 */
package com.callenix.app.hy.mine.viewmodel

import android.os.CountDownTimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.R
import com.callenix.app.hy.login.LoginRepository
import com.callenix.app.hy.mine.model.MineRepository
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver
import com.callenix.app.libbase.util.ResourcesUtil

import java.util.regex.Pattern

class ResetLoginPasswordViewModel : BaseViewModel() {
    /**
     * Inside the anonymous observers, this refers to the observer, so this alias is what hands the
     * view model to TemplateObserver.
     */
    private val viewModel = this
    private val _phone = MutableLiveData<String>()
    val phone: LiveData<String>
        get() = _phone
    private val _isClickableReset = MutableLiveData<Boolean>().apply { value = false }
    val isClickableReset: LiveData<Boolean>
        get() = _isClickableReset
    private val _isClickable = MutableLiveData<Boolean>().apply { value = true }
    val isClickable: LiveData<Boolean>
        get() = _isClickable
    private val _time = MutableLiveData<String>().apply { value = ResourcesUtil.getString(R.string.get_login_phone_code_hint) }
    val time: LiveData<String>
        get() = _time
    val resetSuccess = MutableLiveData<Boolean>()
    private var countDownTimer: CountDownTimer? = null

    fun resetPassword(phone: String, password: String, code: String) {
        if (!isPasswordValid(password)) {
            errorMessage.value = ResourcesUtil.getString(R.string.password_hint)
            return
        }
        MineRepository.resetUserPass(object : TemplateObserver<Any>(viewModel) {
            override fun onSuccess(data: Any?) {
                resetSuccess.value = true
            }
        }, phone, code, password)
    }


    private fun visibleGetCodeTextView() {
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the remainder, so 45300 ms left shows (45s).
                _time.value = "(" + millisUntilFinished / 1000 + "s)";
            }

            override fun onFinish() {
                _time.value = ResourcesUtil.getString(R.string.re_get_login_phone_code_hint2)
                // The button is re-enabled here rather than when the timer starts, so it stays
                // disabled for the whole minute.
                _isClickable.value = true
            }
        }
        countDownTimer!!.start()
    }

    fun resetDataChanged(phone: String, password: String, code: String) {
        _phone.value = phone
        // Reset is enabled only when phone, password and code are all non-empty; an empty code
        // gives false.
        _isClickableReset.value = phone.isNotEmpty() && password.isNotEmpty() && code.isNotEmpty()
    }

    fun getCode(phone: String) {
        if (!isPhoneValid(phone)) {
            errorMessage.value = ResourcesUtil.getString(R.string.phone_valid_tips)
            return
        }
        // Disabled before the request so repeated taps cannot send several codes; onError or
        // onFinish turns it back on.
        _isClickable.value = false
        LoginRepository.getSms(object : TemplateObserver<Any>(viewModel, errorToast = false) {
            override fun onSuccess(data: Any?) {
                toastMessage.value = ResourcesUtil.getString(R.string.code_tips)
                visibleGetCodeTextView()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                _isClickable.value = true
            }
        }, phone, "4")

    }

    private fun isPhoneValid(phone: String): Boolean {
        // Passes only when the input is exactly 11 characters and its first character is '1'.
        return phone.length == 11 && phone[0] == '1'
    }

    private fun isPasswordValid(pw: String): Boolean {

        // Requires 6 to 15 letters, digits or underscores, with at least one letter and one digit:
        // abc123 matches, while abcdef and ab1 do not.
        val compile = Pattern.compile("^(?=.*?[a-zA-Z])(?=.*?[0-9])[a-zA-Z0-9_]{6,15}$")
        val match = compile.matcher(pw)
        return match.matches()
    }

    override fun onCleared() {
        super.onCleared()
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
