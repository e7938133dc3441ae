/*
 * Drives the reset-payment-password screen with an SMS code request guarded by a 60-second
 * countdown and a submit step that checks the password locally first. getCode validates the phone,
 * locks the code button and starts the timer only after LoginRepository.getSms succeeds. The timer
 * then updates time every second and unlocks the button when it finishes. resetPassword sends the
 * code and password to MineRepository.findPayPass and reports completion through resetSuccess. The
 * timer is held in countDownTimer so onCleared can cancel it.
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

class ResetPayPasswordViewModel : BaseViewModel() {
    /**
     * Aliased because inside the anonymous observers, this means the observer, not the view model.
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
            errorMessage.value = ResourcesUtil.getString(R.string.pay_password_error_hint)
            return
        }
        MineRepository.findPayPass(object : TemplateObserver<Any>(viewModel) {
            override fun onSuccess(data: Any?) {
                resetSuccess.value = true
            }
        }, code, password, password)
    }


    private fun visibleGetCodeTextView() {
        // Counts 60000 ms down in 1000 ms steps, so the label runs through about sixty second
        // values before onFinish.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                _time.value = "(" + millisUntilFinished / 1000 + "s)";
            }

            override fun onFinish() {
                _time.value = ResourcesUtil.getString(R.string.re_get_login_phone_code_hint2)
                _isClickable.value = true
            }
        }
        countDownTimer!!.start()
    }

    fun resetDataChanged(phone: String, password: String, code: String) {
        _phone.value = phone
        // Submit is enabled only while all three inputs are non-empty.
        _isClickableReset.value = phone.isNotEmpty() && password.isNotEmpty() && code.isNotEmpty()
    }

    fun getCode(phone: String) {
        if (!isPhoneValid(phone)) {
            errorMessage.value = ResourcesUtil.getString(R.string.phone_valid_tips)
            return
        }
        // Stays disabled from here until the request fails or the countdown ends.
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
        }, phone, "5")

    }

    private fun isPhoneValid(phone: String): Boolean {
        // Accepts an input only if it is 11 characters long and starts with '1'; a 10-character
        // input fails.
        return phone.length == 11 && phone[0] == '1'
    }

    private fun isPasswordValid(pw: String): Boolean {
        // Exactly six digits: 123456 matches, while 12345 and 12345a do not.
        val compile = Pattern.compile("^\\d{6}\$")
        val match = compile.matcher(pw)
        return match.matches()
    }

    override fun onCleared() {
        super.onCleared()
        countDownTimer?.cancel()
        countDownTimer = null
    }

}
