/*
 * Backs the identity-binding screen: each public method builds a TemplateObserver tied to this
 * view model, passes it to MineRepository and publishes the result through one of three LiveData
 * fields. The methods do not depend on each other, so they can be called in any order. No field is
 * cleared before its request, so observers keep seeing the last delivered value until a new one
 * arrives.
 */
package com.callenix.app.hy.mine.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.mine.model.MineRepository
import com.callenix.app.hy.mine.model.vo.UserIdentifyAuthResponse
import com.callenix.app.hy.mine.model.vo.UserRealAgeResponse
import com.callenix.app.hy.mine.model.vo.UserRealInfoResponse
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

class BindIDViewModel : BaseViewModel() {

    val authedInfo = MutableLiveData<UserRealInfoResponse>()
    val userRealAge = MutableLiveData<UserRealAgeResponse>()
    val authSuccess = MutableLiveData<Boolean>()

    fun getAuthInfo() {
        val observer = object : TemplateObserver<UserRealInfoResponse>(this) {
            override fun onSuccess(data: UserRealInfoResponse?) {
                // A null response leaves authedInfo unchanged rather than emitting null.
                data?.let {
                    authedInfo.value = it
                }
            }
        }
        MineRepository.getUserRealInfo(observer)
    }

    fun checkUserRealAge(card: String) {
        val observer = object : TemplateObserver<UserRealAgeResponse>(this) {
            override fun onSuccess(data: UserRealAgeResponse?) {
                // Unlike getAuthInfo, a null response is passed through, so observers of
                // userRealAge must accept null.
                userRealAge.value = data
            }
        }
        MineRepository.getUserRealAge(observer, card)
    }

    fun bind(name: String, card: String) {
        val observer = object : TemplateObserver<UserIdentifyAuthResponse>(this) {
            override fun onSuccess(data: UserIdentifyAuthResponse?) {
                // Only the fact of success is reported and the response body is ignored; this
                // observer sets nothing when the request fails.
                authSuccess.value = true
            }
        }

        MineRepository.userIdentifyAuth(observer, name, card, "0")
    }
}
