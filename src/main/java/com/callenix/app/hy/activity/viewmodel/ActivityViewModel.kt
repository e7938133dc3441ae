/*
 * Exposes four LiveData streams for red packet and experience card data, each filled by one method
 * that calls ActivityRepository with an anonymous TemplateObserver bound to this view model.
 * Results arrive through onSuccess and onError callbacks, so callers trigger a method and then
 * react to the matching LiveData. The wait and activation streams keep their last value on an
 * empty body, while the record and card streams are reset to null.
 */
package com.callenix.app.hy.activity.viewmodel

import androidx.lifecycle.MutableLiveData
import com.callenix.app.hy.activity.model.ActivityRepository
import com.callenix.app.hy.activity.model.vo.RedPacketActiveResponse
import com.callenix.app.hy.activity.model.vo.RedPacketWaitResponse
import com.callenix.app.libbase.misc.model.ExperienceCardResponse
import com.callenix.app.libbase.misc.model.RedPacketRecordResponse
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

class ActivityViewModel : BaseViewModel() {

    val redPacketDialogInfo = MutableLiveData<RedPacketWaitResponse>()

    val redPacketActiveSuccess = MutableLiveData<RedPacketActiveResponse>()

    val redPacketRecord = MutableLiveData<RedPacketRecordResponse>()

    val experienceCard = MutableLiveData<ExperienceCardResponse>()

    fun getRedPacketInfo() {
        ActivityRepository.getRedPacketWait(object : TemplateObserver<RedPacketWaitResponse>(this, false, false) {
            override fun onSuccess(data: RedPacketWaitResponse?) {
                // A null body is ignored, so observers keep the previous dialog info and see no
                // new emission.
                data?.let { redPacketDialogInfo.value = it }
            }
        })
    }

    /**
     * Both ids go to the repository as given, null included, and success is published only when
     * the response body is non-null.
     */
    fun activeRedPacket(packetId: String?, deviceNo: String?) {
        ActivityRepository.activeRedPacket(object :
            TemplateObserver<RedPacketActiveResponse>(this, false) {
            override fun onSuccess(data: RedPacketActiveResponse?) {
                data?.let { redPacketActiveSuccess.value = it }
            }
        }, packetId, deviceNo)
    }

    fun getRedPacketRecord(type: String?) {
        ActivityRepository.getRedPacketRecord(object :
            TemplateObserver<RedPacketRecordResponse>(this, false, false) {
            override fun onSuccess(data: RedPacketRecordResponse?) {
                redPacketRecord.value = data
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Publishing null on failure, as on a null success body, gives observers a value
                // to react to, unlike the two red packet streams above.
                redPacketRecord.value = null
            }
        }, type)
    }

    fun getExperienceCard(type: String?) {
        ActivityRepository.getExperienceCard(object :
            TemplateObserver<ExperienceCardResponse>(this, false, false) {
            override fun onSuccess(data: ExperienceCardResponse?) {
                experienceCard.value = data
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                experienceCard.value = null
            }
        }, type)
    }

}
