/*
 * Keeps the account and order of a rent order that has just been placed, and loads that order's
 * esports companion record into pwRecInfo. It reports the record through IApp's external call and
 * holds a page state integer. pwRecDetailReport does nothing until getPwRentRec has stored a
 * record.
 */
package com.callenix.app.hy.experience.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.experience.model.ExperienceRepository
import com.callenix.app.hy.experience.model.vo.PwRentRecResponse
import com.callenix.app.hy.experience.model.vo.ZhwAccountDetailResponse
import com.callenix.app.hy.experience.model.vo.ZhwOrderPlaceResponse
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver
import com.callenix.peiwan.IApp

class RentSuccessfullyOrderedViewModel : BaseViewModel() {
    var accountInfo: ZhwAccountDetailResponse? = null
    var orderInfo: ZhwOrderPlaceResponse? = null

    /**
     * Starts at 0 so observers get a value at once. Only changeState writes to it.
     */
    private val _mState: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = 0 }
    val mState: LiveData<Int> = _mState

//    ----------------------------------------------电竞陪玩--------------------------------------------------------------

    val pwRecInfo: MutableLiveData<PwRentRecResponse> = MutableLiveData()

    //获取详细订单信息(电竞陪玩)
    fun getPwRentRec() {
        // orderId and gameName are passed as null when accountInfo or orderInfo has not been set.
        ExperienceRepository.getPwRentRec(
            callback = object : TemplateObserver<PwRentRecResponse>(this, false) {
                override fun onSuccess(data: PwRentRecResponse?) {
                    data ?: return
                    pwRecInfo.value = data
                }
            },
            orderId = orderInfo?.orderId,
            gameName = accountInfo?.gameName
        )
    }

    //电竞陪玩订单详情上报
    fun pwRecDetailReport() {
        // Uses the pwId and orderId of the last loaded record. It is a no-op before that record
        // arrives.
        pwRecInfo.value?.let {
            IApp.getExternalCall().requestPwRecDetailReport(it.pwId,it.orderId)
        }
    }

    //电竞陪玩订单状态
    fun changeState(state: Int) {
        // Assigning through value means this must be called on the main thread.
        _mState.value = state
    }
}
