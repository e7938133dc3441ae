/*
 * Sends the login module's requests. Each function takes a call from ApiServiceCenter's
 * loginService, subscribes it on the RxJava io scheduler, delivers results on the Android main
 * thread and hands them to the caller's Observer, so callbacks may touch views. Calls that need a
 * session pass LoginManager.getToken(), which is read at the moment of the call. The login,
 * password-reset and third-party login calls send no token. The repository keeps no state, and
 * disposing a request is left to the Observer.
 */
package com.callenix.app.hy.login

import cn.jpush.android.api.JPushInterface

import com.callenix.app.hy.ApiServiceCenter
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.login.vo.LoginDJResponse
import com.callenix.app.hy.login.vo.LoginResponse
import com.callenix.app.libbase.network.model.BaseResponse
import com.callenix.app.libbase.util.AppUtil
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 登录模块API层
 */
object LoginRepository {

    /**
     * 得到获取短信验证码
     */
    fun getSms(
        callback: Observer<BaseResponse<Any>>,
        phone: String,
        type: String
    ) {
        // Subscribing is what sends the request. Retrofit's RxJava Observables are cold, so
        // calling getSms twice sends two requests.
        ApiServiceCenter.getInstance().loginService.getSms(LoginManager.getToken(), phone, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    //手机号+验证码登录
    fun phoneLogin(
        phone: String,
        code: String,
        loginResult: Observer<BaseResponse<LoginResponse>>
    ) {
        ApiServiceCenter.getInstance().loginService.loginBySms(phone, code).subscribeOn(
            Schedulers.io()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(loginResult)
    }

    //手机号+密码登录
    fun passwordLogin(
        phone: String,
        password: String,
        loginResult: Observer<BaseResponse<LoginResponse>>
    ) {
        ApiServiceCenter.getInstance().loginService.loginByPwd(phone, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(loginResult)
    }

    //忘记密码
    fun forgetPassword(
        loginResult: Observer<BaseResponse<JsonElement>>,
        phone: String,
        password: String,
        repeat_password: String,
        code: String
    ) {
        ApiServiceCenter.getInstance().loginService.forgetPwd(phone, password, repeat_password, code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(loginResult)
    }

    //第三方获得狄金注册
    fun getDJInfo(loginDJResponse: Observer<BaseResponse<LoginDJResponse>>, token: String = LoginManager.getToken()) {
        // token is the stored session token unless the caller passes another one.
        ApiServiceCenter.getInstance().loginService.logindj(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(loginDJResponse)
    }

    //后台用户绑定极光推送
    fun bindJG(loginDJResponse: Observer<BaseResponse<JsonObject>>, token: String = LoginManager.getToken()) {
        // Sends JPush's registration ID for this device, read through the application context,
        // together with a fixed client type of android.
        ApiServiceCenter.getInstance().loginService.pushDeviceNo(
            token,
            JPushInterface.getRegistrationID(AppUtil.applicationContext),
            "android"
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(loginDJResponse)
    }

    //退出登录
    fun logout(callback: Observer<BaseResponse<Any>>) {
        // This call leaves the locally stored token untouched.
        ApiServiceCenter.getInstance().loginService.logout(LoginManager.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    //设置邀请码
    fun setInviteCode(
        callback: Observer<BaseResponse<Any>>,
        inviteCode: String?,
        deviceNo: String?,
        token: String = LoginManager.getToken()
    ) {
        // inviteCode and deviceNo may be null. Retrofit leaves a null form field out of the body.
        ApiServiceCenter.getInstance().loginService.setInviteCode(inviteCode, deviceNo, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    //第三方登录
    fun loginWithThirdParty(
        callback: Observer<BaseResponse<LoginResponse>>,
        unionID: String?,
        type: String?,
        nickname: String?,
        avatar: String?
    ) {
        // All four values are optional and forwarded unchanged. A null one is omitted from the
        // form.
        ApiServiceCenter.getInstance().loginService.login(unionID, type, nickname, avatar)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

}
