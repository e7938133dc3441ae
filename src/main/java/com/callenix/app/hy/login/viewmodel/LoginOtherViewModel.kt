/*
 * Drives the phone-and-code login screen and tracks which fragment name to show through mFragment.
 * mFragment starts at "LoginPhoneFragment" and changes through setmFragment. loginValid checks the
 * phone, then the code, posts the first failure to errorMessage and hands valid input to login.
 * getCode checks the phone and requests an SMS with type "1". Success posts a tip to
 * getCodeResult.
 */
package com.callenix.app.hy.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callenix.app.hy.R
import com.callenix.app.hy.login.LoginRepository
import com.callenix.app.hy.login.vo.LoginResult
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver
import com.callenix.app.libbase.util.ResourcesUtil

class LoginOtherViewModel : BaseViewModel() {

  private val _loginForm = MutableLiveData<LoginResult>()
  val loginFormState: LiveData<LoginResult> = _loginForm
  private val _loginResult = MutableLiveData<LoginResult>()
  val loginResult: LiveData<LoginResult> = _loginResult
  private val _getCodeResult = MutableLiveData<LoginResult>()
  val getCodeResult: LiveData<LoginResult> = _getCodeResult
  private val _mFragment = MutableLiveData<String>()
  val mFragment: LiveData<String> = _mFragment

  /**
   * Setting the value in init means observers get "LoginPhoneFragment" as soon as they subscribe.
   */
  init {
    this._mFragment.value = "LoginPhoneFragment"
  }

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

  /**
   * LoginResult("") is posted only when both phone and code are non-empty. Otherwise the
   * no-argument LoginResult is posted.
   */
  fun loginDataChanged(phone: String, code: String) {
    when {
      phone.isEmpty() -> _loginForm.value =
        LoginResult()
      code.isEmpty() -> _loginForm.value =
        LoginResult()
      else -> _loginForm.value =
        LoginResult("")
    }
  }

  /**
   * 获取验证码
   */
  fun getCode(phone: String) {
    if (!isPhoneValid(phone)) {
      errorMessage.value = ResourcesUtil.getString(R.string.phone_valid_tips)
      return
    }
    // This sends type "1", while the forgotten-password flow sends "3" for the same SMS request.
    LoginRepository.getSms(object : TemplateObserver<Any>(this, false) {
      override fun onSuccess(data: Any?) {
        _getCodeResult.value = LoginResult(ResourcesUtil.getString(R.string.code_tips))
      }
    }, phone, "1")
  }

  /**
   * The phone must be exactly 11 characters starting with "1", and the characters are not
   * otherwise checked.
   */
  private fun isPhoneValid(username: String): Boolean {
    return if (username.length != 11) {
      false
    } else
      username.startsWith("1")
  }

  private fun isCodeValid(code: String): Boolean {
    return code.length == 6
  }

  fun setmFragment(name: String) {
    this._mFragment.value = name
  }

  fun login(phone: String, code: String) {

  }
}
