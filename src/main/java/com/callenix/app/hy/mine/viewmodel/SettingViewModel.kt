/*
 * Backs the settings screen by reading and refreshing the user state held in LoginManager,
 * checking for app updates and logging out. Each server call goes through a TemplateObserver bound
 * to this view model. Results reach the UI through the checkVersion and logout LiveData. Logout
 * clears the local login state whether the server reply succeeds, fails or reports a logout.
 */
package com.callenix.app.hy.mine.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.login.LoginRepository
import com.callenix.app.hy.mine.model.MineRepository
import com.callenix.app.hy.mine.model.vo.UserInfoResponse
import com.callenix.app.hy.misc.vo.CheckVersionResponse
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver
import com.callenix.peiwan.util.LoginUtils

class SettingViewModel : BaseViewModel() {
    private val viewModel = this
    val logout = MutableLiveData<Boolean>()
    val checkVersion = MutableLiveData<CheckVersionResponse>()
    fun getPhone(): String {
        // Returns an empty string when no user info is loaded.
        return LoginManager.userInfo?.phone ?: ""
    }
    fun hasPayPassword(): Boolean {
        // False both when no user info is loaded and when payPass holds any value other than 1.
        return LoginManager.userInfo?.payPass == 1
    }
    fun updateUserInfo() {
        val o = object : TemplateObserver<UserInfoResponse>(viewModel, errorToast = true) {
            override fun onSuccess(data: UserInfoResponse?) {
                LoginManager.userInfo = data
            }

        }
        MineRepository.getUserInfo(o)
    }

    fun checkVersion() {

        MineRepository.checkVersion(object : TemplateObserver<CheckVersionResponse>(viewModel) {
            override fun onSuccess(data: CheckVersionResponse?) {
                // A null response leaves checkVersion unchanged.
                data?.let {
                    checkVersion.value = it
                }
            }

        })
    }

    fun logout() {
        val o = object : TemplateObserver<Any>(viewModel, errorToast = true) {
            override fun onSuccess(data: Any?) {
                doLogout()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                doLogout()
            }

            override fun onLogout(msg: String?) {
                doLogout()
            }

            // Shared by all three callbacks, so each reply path clears the login bean, the user
            // info and the token before observers are told through logout.
            fun doLogout() {
                LoginUtils.setmLoginBean(null)
                LoginManager.userInfo = null
                LoginManager.token = ""
                logout.value = true
            }

        }
        LoginRepository.logout(o)
        // Runs right after the request is sent, without waiting for its reply.
        LoginUtils.logout()
    }

}
