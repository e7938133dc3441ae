/*
 * Sends QQ or WeChat login data to LoginRepository, tagged with a channel string, and posts the
 * server response to loginResult.
 */
package com.callenix.app.hy.login.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.login.LoginRepository
import com.callenix.app.hy.login.vo.LoginResponse
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

import java.net.URLEncoder

class LoginThirdPartyViewModel : BaseViewModel() {
    val loginResult = MutableLiveData<LoginResponse>()

    fun loginQQ(data: Map<String, String>) = login("qq", data)

    fun loginWX(data: Map<String, String>) = login("weixin", data)

    private fun login(channel: String, data: Map<String, String>) {
        val name = data["name"]
        val openid = data["uid"]
        // Missing map keys give null values that are passed on unchanged. Only the icon URL is
        // URL-encoded as UTF-8, so a space becomes "+" and "/" becomes "%2F".
        val icon = data["iconurl"]?.run { URLEncoder.encode(this, "UTF-8") }

        LoginRepository.loginWithThirdParty(object : TemplateObserver<LoginResponse>(this) {
            override fun onSuccess(data: LoginResponse?) {
                loginResult.value = data
            }
        }, openid, channel, name, icon)
    }
}
