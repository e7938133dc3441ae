/*
 * Backs password login. login passes name and password straight to LoginRepository.passwordLogin
 * without local checks and posts the returned LoginResponse, which may be null, to
 * pwdLoginSuccess. loginDataChanged posts LoginResult("") to loginFormState only when both fields
 * are non-empty.
 */
package com.callenix.app.hy.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callenix.app.hy.login.LoginRepository
import com.callenix.app.hy.login.vo.LoginResponse
import com.callenix.app.hy.login.vo.LoginResult
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

class LoginPassWordViewModel : BaseViewModel() {

  private val _loginForm = MutableLiveData<LoginResult>()
  val loginFormState: LiveData<LoginResult> = _loginForm
  val pwdLoginSuccess: MutableLiveData<LoginResponse> = MutableLiveData()

  fun login(name: String, password: String) {
    LoginRepository.passwordLogin(
      name,
      password, object : TemplateObserver<LoginResponse>(this) {
        override fun onSuccess(data: LoginResponse?) {
          pwdLoginSuccess.value = data
        }
      })
  }

  fun loginDataChanged(name: String, password: String) {
    // Name is checked before password, and either being empty posts the no-argument LoginResult.
    when {
      name.isEmpty() -> _loginForm.value =
        LoginResult()
      password.isEmpty() -> _loginForm.value =
        LoginResult()
      else -> _loginForm.value =
        LoginResult("")
    }
  }
}
