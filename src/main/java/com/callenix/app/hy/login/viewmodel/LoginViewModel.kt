/*
 * Runs the steps that follow a phone or third-party login. handleLoginResult stores the response
 * and cache token, then sends new users to the invite-code step and sends others to bindJG and
 * getDJInfo. After the invite code, users whose is_new is "1" go to the sex-setting step, and
 * updateUser then ends in the same two calls. Only getDJInfo copies the token into
 * LoginManager.token, fills a LoginBean for LoginUtils and posts loginResult.
 */
package com.callenix.app.hy.login.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.jpush.android.api.JPushInterface

import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.R
import com.callenix.app.hy.login.LoginRepository
import com.callenix.app.hy.login.vo.LoginDJResponse
import com.callenix.app.hy.login.vo.LoginResponse
import com.callenix.app.hy.login.vo.LoginResult
import com.callenix.app.hy.mine.model.MineRepository
import com.callenix.app.hy.mine.model.vo.UserInfoResponse
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver
import com.callenix.app.libbase.util.AppUtil
import com.callenix.app.libbase.util.ResourcesUtil
import com.callenix.peiwan.mvp.login.bean.LoginBean
import com.callenix.peiwan.util.LoginUtils
import com.google.gson.JsonObject

class LoginViewModel : BaseViewModel() {
    val loginResult = MutableLiveData<LoginResult>()
    val settingSex = MutableLiveData<Boolean>()
    val inviteCode = MutableLiveData<Boolean>()
    val loginFinish = MutableLiveData<Boolean>()
    /**
     * Kept so handleInviteCodeResult can re-read is_new after the invite-code request returns.
     */
    private var loginResponse: LoginResponse? = null

    var defaultNickname: String? = null

    /**
     * Stores the profile in LoginManager.userInfo before signalling loginFinish, so observers see
     * the stored profile.
     */
    fun getUserInfo() {
        MineRepository.getUserInfo(object : TemplateObserver<UserInfoResponse>(this) {
            override fun onSuccess(data: UserInfoResponse?) {
                LoginManager.userInfo = data
                loginFinish.value = true
            }
        })
    }

    fun handleLoginResult(data: LoginResponse?) {
        loginResponse = data
        // A null response or token leaves the cache token as an empty string, and that value is
        // still passed to the later calls.
        LoginManager.cacheToken = data?.token ?: ""
        defaultNickname = data?.nickname

        // New users enter the invite code step first
        if (data?.is_new_app == "1" || data?.is_new == "1") {
            inviteCode.value = true
        } else {
            bindJG(LoginManager.cacheToken)
            getDJInfo(LoginManager.cacheToken)
        }
    }

    /**
     * The default argument is read at call time, and LoginManager.token is written only on
     * success, so a failed request leaves the stored token unchanged.
     */
    fun getDJInfo(token: String = LoginManager.token) {
        LoginRepository.getDJInfo(object : TemplateObserver<LoginDJResponse>(this) {
            override fun onSuccess(data: LoginDJResponse?) {
                LoginManager.token = token
                val bean = LoginBean()
                bean.chat_token = data?.chat_token
                bean.app_token = data?.app_token
                bean.token = data?.app_token
                // toString on a nullable value gives the text "null" for a missing field rather
                // than an empty string.
                bean.ky_uid = data?.uid.toString()
                bean.sex = data?.sex.toString()
                bean.age = data?.age.toString()
                bean.identity = data?.identity.toString()
                bean.level = data?.level.toString()
                bean.noble_id = data?.noble_id.toString()
                bean.nickname = data?.nickname
                bean.avatar = data?.avatar
                bean.medal = data?.medal
                bean.mounts_alias = data?.mounts_alias
                bean.speak = data?.speak
                bean.zuowei = data?.zuowei
                bean.pn_score = data?.pn_score.toString()
                bean.vip_uid = data?.vip_uid.toString()
                bean.pw_status = data?.pw_status.toString()
                LoginUtils.setmLoginBean(bean)
                // connect is skipped when LoginUtils reports status 1.
                if (LoginUtils.getConnectStatus() != 1) {
                    LoginUtils.connect()
                }
                loginResult.value = LoginResult(ResourcesUtil.getString(R.string.login_ok))
            }

        }, token)
    }

    fun bindJG(token: String = LoginManager.token) {
        LoginRepository.bindJG(object : TemplateObserver<JsonObject>(this) {
            override fun onSuccess(data: JsonObject?) {
                // If user_id is absent, the alias becomes "user_null".
                JPushInterface.setAlias(AppUtil.applicationContext, 1, "user_${data?.get("user_id")?.asString}")
            }
        }, token)
    }

    fun setInviteCode(inviteCode: String, deviceNo: String) {
        LoginRepository.setInviteCode(object : TemplateObserver<Any>(this) {
            override fun onSuccess(data: Any?) {
                handleInviteCodeResult()
            }
        }, inviteCode, deviceNo, LoginManager.cacheToken)
    }

    /**
     * The sex step runs only when is_new is "1", so users flagged only by is_new_app go straight
     * to binding and the info fetch.
     */
    fun handleInviteCodeResult() {
        if (loginResponse?.is_new == "1") {
            settingSex.value = true
        } else {
            bindJG(LoginManager.cacheToken)
            getDJInfo(LoginManager.cacheToken)
        }
    }

    /**
     * Uses the cache token because LoginManager.token is not set until getDJInfo succeeds; on
     * success it continues the same way as a returning user.
     */
    fun updateUser(nickname: String, gender: String) {
        MineRepository.updateUser(object : TemplateObserver<Any>(this) {
            override fun onSuccess(data: Any?) {
                bindJG(LoginManager.cacheToken)
                getDJInfo(LoginManager.cacheToken)
            }
        }, nickname = nickname, gender = gender, token = LoginManager.cacheToken)
    }
}
