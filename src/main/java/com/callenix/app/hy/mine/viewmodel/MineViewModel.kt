/*
 * Supplies the profile for the mine screen and prefers the copy cached in LoginManager. It calls
 * MineRepository only when refresh is requested or nothing is cached, and only if a token exists.
 */
package com.callenix.app.hy.mine.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.mine.model.MineRepository
import com.callenix.app.hy.mine.model.vo.UserInfoResponse
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

class MineViewModel : BaseViewModel() {

    val userInfo = MutableLiveData<UserInfoResponse>()

    fun getUserInfo(refresh:Boolean = false) {
        //  优先使用缓存的用户信息
        if (LoginManager.getUserInfo() != null&&!refresh){
            userInfo.value = LoginManager.getUserInfo()
            return
        }
        //  没有Token时不获取用户信息
        if (LoginManager.getToken().isEmpty()){
            return
        }
        val observer = object : TemplateObserver<UserInfoResponse>(this, false) {
            override fun onSuccess(data: UserInfoResponse?) {
                // Caching in LoginManager first means later calls without refresh are served from
                // memory.
                LoginManager.setUserInfo(data)
                userInfo.value = data
            }
            // The empty override replaces TemplateObserver's onLogout handling, so a logout signal
            // from this request has no effect here.
            override fun onLogout(msg: String?) {

            }
        }
        MineRepository.getUserInfo(observer)
    }
}
