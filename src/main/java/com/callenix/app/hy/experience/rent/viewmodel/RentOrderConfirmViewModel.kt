/*
 * Collects the user's choices for a rent order and submits them through
 * ExperienceRepository.placeRentOrder. The screen sets the account, package index, hours, red
 * packet, card and amount fields before it calls placeOrder. A successful result is posted to
 * placeOrder, and a failure sets placeOrderError to true.
 */
package com.callenix.app.hy.experience.rent.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.experience.model.ExperienceRepository
import com.callenix.app.hy.experience.model.vo.ZhwAccountDetailResponse
import com.callenix.app.hy.experience.model.vo.ZhwOrderPlaceResponse
import com.callenix.app.hy.misc.util.takeIfNotEmpty
import com.callenix.app.libbase.misc.model.ExperienceCardResponse
import com.callenix.app.libbase.misc.model.RedPacketRecordResponse
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

class RentOrderConfirmViewModel : BaseViewModel() {
    var accountDetails: ZhwAccountDetailResponse = ZhwAccountDetailResponse()
    var redPacketRecord: RedPacketRecordResponse? = null
    var experienceCard: ExperienceCardResponse? = null
    /**
     * A value of -1 means no package is selected, so getOrNull yields null and the type argument
     * becomes the string "null".
     */
    var selectPackageIndex: Int = -1
    var rentHour: Int = 0
    var useRedPacket = false
    var useExpCard = false
    var orderMoney = 0.0
    private val viewModel = this
    var placeOrder = MutableLiveData<ZhwOrderPlaceResponse>()
    var placeOrderError = MutableLiveData<Boolean>()

    /**
     * A red packet id is sent only when useRedPacket is set and the id is not empty. The card id
     * is sent only when useExpCard is set. orderMoney and bzmoney are sent only when either
     * discount flag is on; otherwise both are null.
     */
    fun placeOrder(password: String?) {
        ExperienceRepository.placeRentOrder(
            object : TemplateObserver<ZhwOrderPlaceResponse>(viewModel) {
                override fun onSuccess(data: ZhwOrderPlaceResponse?) {
                    // A null result is dropped, so observers of placeOrder are not notified.
                    data ?: return
                    placeOrder.value = data
                }

                override fun onError(e : Throwable) {
                    // The base handling runs first, and then the error flag is raised for
                    // observers.
                    super.onError(e)
                    placeOrderError.value = true
                }
            },
            accountDetails.id,
            accountDetails.priceMap?.getOrNull(selectPackageIndex)?.type.toString(),
            "1",
            rentHour.toString(),
            null,
            password,
            redPacketRecord?.id.takeIfNotEmpty()?.takeIf { useRedPacket },
            takeIf { useRedPacket || useExpCard }?.let { orderMoney.toString() },
            takeIf { useRedPacket || useExpCard }?.let { accountDetails.bzmoney },
            experienceCard?.id?.toString()?.takeIf { useExpCard }
        )
    }
}
