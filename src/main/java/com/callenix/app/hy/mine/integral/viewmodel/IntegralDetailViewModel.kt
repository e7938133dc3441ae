package com.callenix.app.hy.mine.integral.viewmodel

import androidx.lifecycle.MutableLiveData
import com.callenix.app.hy.mine.integral.model.IntegralDetailRepository
import com.callenix.app.hy.mine.integral.model.vo.IntegralDetail
import com.callenix.app.hy.mine.model.MineRepository
import com.callenix.app.hy.mine.model.vo.UserInfoResponse
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

class IntegralDetailViewModel : BaseViewModel() {

    /**
     * Holds the last page that loaded; a failed request leaves the previous value in place.
     */
    val integralDetail = MutableLiveData<IntegralDetail>()
    val userInfo = MutableLiveData<UserInfoResponse>()

    /**
     *
     * 功能描述: 获取积分详情
     */
    fun getIntegralDetail(page: String = "1", pageSize: String = "20") {
        // Page and pageSize are passed as strings, so the defaults ask for the first page of 20
        // entries.
        IntegralDetailRepository.getIntegralDetail(object : TemplateObserver<IntegralDetail>(this) {

            override fun onSuccess(data: IntegralDetail?) {
                integralDetail.value = data
            }

        }, page, pageSize)
    }

    /**
     * Renamed for the JVM so this method does not clash with the getter generated for the userInfo
     * property.
     */
    @JvmName("getUserInfo_2")
    fun getUserInfo() {
        MineRepository.getUserInfo(object : TemplateObserver<UserInfoResponse>(this) {
            override fun onSuccess(data: UserInfoResponse?) {
                userInfo.value = data
            }

        })
    }
}
