/*
 * Loads rented-account details for actId into two nullable fields, then raises a completion flag.
 * getAccountDetails clears both fields first. The observer sorts each success payload into a field
 * by its type. onComplete then sets accountSuccess, and a field still null at that point was not
 * delivered.
 */
package com.callenix.app.hy.experience.rent.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.experience.model.ExperienceRepository
import com.callenix.app.hy.experience.model.vo.ZhwAccountDetailDataResponse
import com.callenix.app.hy.experience.model.vo.ZhwAccountDetailResponse
import com.callenix.app.hy.misc.util.AnyObserverWrapper
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

/**
 * @Description :体验租号-个人基本信息
 */
class RentAccountDetailsViewModel : BaseViewModel() {
    private val viewModel = this
    var actId: String? = null
    var accountDetail: ZhwAccountDetailResponse? = null
    var accountDetailData: ZhwAccountDetailDataResponse? = null
    val accountSuccess = MutableLiveData<Boolean>()


    fun getAccountDetails() {
        accountDetail = null // 初始化账号数据
        accountDetailData = null
        ExperienceRepository.getRentAccountDetails(
            AnyObserverWrapper(object : TemplateObserver<Any>(viewModel, false) {
                override fun onSuccess(data: Any?) {
                    when (data) {
                        is ZhwAccountDetailResponse -> {
                            data.imgurl = (data.imgurl?.takeIf { it.isNotEmpty() } ?: (data.imgurl2 ?: "")).let {
                                return@let if (!it.contains("http")) "http:${if (it.indexOf("//") == 0) "" else "//"}$it" else it
                            }
                            accountDetail = data
                        }
                        is ZhwAccountDetailDataResponse -> accountDetailData = data
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    accountSuccess.value = true
                }
            }), actId
        )
    }


}
