/*
 * Backs the forgotten-password screen. passwordForget checks phone, code and password in that
 * order, posts the first failure text to errorMessage and stops. Only when all three pass does it
 * call LoginRepository.forgetPassword, and success posts a confirmation string to loginResult.
 * getCode checks only the phone before requesting an SMS with type "3". loginDataChanged lets the
 * view observe, through loginFormState, whether every field is non-empty.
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
import com.google.gson.JsonElement
import java.util.regex.Pattern

class ForgetPassWordViewModel : BaseViewModel() {

  private val _loginForm = MutableLiveData<LoginResult>()
  val loginFormState: LiveData<LoginResult> = _loginForm
  private val _loginResult = MutableLiveData<LoginResult>()
  val loginResult: LiveData<LoginResult> = _loginResult
  private val _getCodeResult = MutableLiveData<LoginResult>()
  val getCodeResult: LiveData<LoginResult> = _getCodeResult

  fun passwordForget(
    name: String,
    password: String,
    code: String
  ) {
    if (!isPhoneValid(name)) {
      errorMessage.value = ResourcesUtil.getString(R.string.phone_valid_tips)
      return
    }
    if (!isCodeValid(code)) {
      errorMessage.value = ResourcesUtil.getString(R.string.code_valid_tips)
      return
    }
    if (!isPasswordValid(password)) {
      errorMessage.value = ResourcesUtil.getString(R.string.password_hint)
      return
    }
    LoginRepository.forgetPassword(object : TemplateObserver<JsonElement>(this) {
      override fun onSuccess(data: JsonElement?) {
        _loginResult.value = LoginResult(ResourcesUtil.getString(R.string.forget_password_ok))
      }
    }, name, password, password, code)
  }

  fun loginDataChanged(name: String, password: String, code: String) {
    // The no-argument LoginResult is posted as soon as any field is empty, checked in the order
    // name, password, code. LoginResult("") is posted only when all three have text.
    when {
      name.isEmpty() -> _loginForm.value =
        LoginResult()
      password.isEmpty() -> _loginForm.value =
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
    LoginRepository.getSms(object : TemplateObserver<Any>(this, false) {
      override fun onSuccess(data: Any?) {
        _getCodeResult.value = LoginResult(ResourcesUtil.getString(R.string.code_tips))
      }
    }, phone, "3")
  }

  /**
   * The phone must be exactly 11 characters and start with "1". No digit check is done, so
   * "13800000000" and "1abcdefghij" both pass and "23800000000" fails.
   */
  private fun isPhoneValid(username: String): Boolean {
    return if (username.length != 11) {
      false
    } else
      username.startsWith("1")
  }

  private fun isCodeValid(code: String): Boolean {
    // Only the length is checked, so any six characters pass.
    return code.length == 6
  }

  private fun isPasswordValid(pw: String): Boolean {
    // Requires 6 to 15 letters, digits or underscores with at least one letter and one digit.
    // "abc123" passes, "abcdef" fails for lack of a digit, and "ab_1c" fails at five characters.
    val regEx = "^(?=.*?[a-zA-Z])(?=.*?[0-9])[a-zA-Z0-9_]{6,15}$"
    val p = Pattern.compile(regEx)
    return p.matcher(pw).matches()
  }
}
