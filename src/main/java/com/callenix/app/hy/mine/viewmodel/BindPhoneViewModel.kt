/*
 * Drives the phone-binding screen. bindDataChanged enables the bind button only while both fields
 * are non-empty. getCode validates the number, disables the code button and requests an SMS, and
 * on success a 60-second CountDownTimer shows the remaining seconds and then re-enables the
 * button. bindPhone reloads the user profile through MineRepository, stores it in LoginManager and
 * then signals bindSuccess. The timer is the only resource held here, and onCleared cancels it.
 */
package com.callenix.app.hy.mine.viewmodel

import android.os.CountDownTimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.R
import com.callenix.app.hy.login.LoginRepository
import com.callenix.app.hy.mine.model.MineRepository
import com.callenix.app.hy.mine.model.vo.UserInfoResponse
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver
import com.callenix.app.libbase.util.ResourcesUtil

class BindPhoneViewModel : BaseViewModel() {

    /**
     * Assigned only after an SMS request succeeds, and kept so onCleared can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null
    private val _phone = MutableLiveData<String>()
    val phone: LiveData<String> = _phone

    // isClickableBind(我们的绑定模块按钮)
    private val _isClickableBind = MutableLiveData<Boolean>().apply { value = false }
    val isClickableBind: LiveData<Boolean> = _isClickableBind

    // isClickable（验证码按钮）
    private val _isClickable = MutableLiveData<Boolean>().apply { value = true }
    val isClickable: LiveData<Boolean> = _isClickable

    // time（验证码按钮）
    private val _time = MutableLiveData<String>().apply {
        value = ResourcesUtil.getString(R.string.get_login_phone_code_hint)
    }
    val time: LiveData<String> = _time

    val bindSuccess = MutableLiveData<Boolean>()

    fun bindPhone(phone: String, code: String) {

        updateUserInfo()
    }

    private fun updateUserInfo() {
        val observer = object : TemplateObserver<UserInfoResponse>(this) {
            override fun onSuccess(data: UserInfoResponse?) {
                LoginManager.setUserInfo(data)
                bindSuccess.value = true
            }
        }
        MineRepository.getUserInfo(observer)
    }

    private fun visibleGetCodeTextView() {
        // Runs for 60000 ms and ticks every 1000 ms. Each tick writes the remaining whole seconds,
        // so 42500 ms left shows "(42s)" because of integer division.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(secondsUntilDone: Long) {
                _time.value = "(" + secondsUntilDone / 1000 + "s)"
            }

            override fun onFinish() {
                _time.value = ResourcesUtil.getString(R.string.re_get_login_phone_code_hint2)
                // Re-enabling here is what lets the user request another code, because the button
                // stays disabled for the whole countdown.
                _isClickable.value = true
            }
        }.start()
    }

    fun bindDataChanged(phone: String, code: String) {
        _phone.value = phone
        // Only emptiness is checked here; the phone format is validated in getCode.
        _isClickableBind.value = phone.isNotEmpty() && code.isNotEmpty()
    }

    /**
     * 获取验证码
     */
    fun getCode(phone: String) {
        if (!isPhoneValid(phone)) {
            errorMessage.value = ResourcesUtil.getString(R.string.phone_valid_tips)
            return
        }
        // Disabled before the request so repeated taps cannot start several SMS requests at once.
        // onError turns it back on, while onSuccess leaves it off until the timer finishes.
        _isClickable.value = false
        LoginRepository.getSms(
            object : TemplateObserver<Any>(this, false) {
                override fun onSuccess(data: Any?) {
                    toastMessage.value = ResourcesUtil.getString(R.string.code_tips)
                    visibleGetCodeTextView()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    _isClickable.value = true
                }
            },
            phone, "5"
        )
    }

    private fun isPhoneValid(phone: String): Boolean {
        // Only the length and the first character are checked: "12345678901" passes, while a
        // 10-character value or one starting with '2' is rejected.
        return phone.length == 11 && phone[0] == '1'
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling stops further ticks from writing into the LiveData fields once the view model
        // is gone.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
