/*
 * Places a companion order through PeiwanRepository and publishes the server response through
 * successMessage. When the response carries a pwId, an order-data report pairing the requested
 * pw_id with that pwId is sent before observers are updated.
 */
package com.callenix.app.hy.pay.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.yuewan.model.PeiwanRepository
import com.callenix.app.libbase.misc.model.PwOrderCreateResponse
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver
import com.callenix.peiwan.IApp
import com.callenix.peiwan.mvp.detail.bean.PlaceOrderInfo

class PWViewModel : BaseViewModel() {

    val successMessage = MutableLiveData<Any>()

    fun placeOrder(info: PlaceOrderInfo?, payType: Int) {
        var ob = object : TemplateObserver<PwOrderCreateResponse>(this@PWViewModel) {
            override fun onSuccess(data: PwOrderCreateResponse?) {
                data?.let {
                    it.pwId?.let {
                        IApp.getExternalCall().requestPwOrderDataReport(info?.pw_id, it)
                    }
                }
                // Assigned even when data is null, so a successful call without a body still
                // notifies observers, with null.
                successMessage.value = data
            }
        }
        PeiwanRepository.placePWOrder(ob, info, payType)
    }

    companion object {
        const val TAG = "PWViewModel"
    }
}
