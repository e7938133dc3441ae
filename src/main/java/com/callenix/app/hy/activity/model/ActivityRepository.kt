/*
 * Wraps the activity endpoints (red packet hall list, grabbing a red packet, red packet records
 * and the experience card) as fire-and-forget calls on the activity service from ApiServiceCenter.
 * Each method builds the request Observable, runs it on the RxJava io scheduler and delivers
 * results on the Android main thread. It then subscribes the caller's Observer, which receives
 * both the response and any error.
 */
package com.callenix.app.hy.activity.model

import com.callenix.app.hy.ApiServiceCenter
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.activity.model.vo.RedPacketActiveResponse
import com.callenix.app.hy.activity.model.vo.RedPacketWaitResponse
import com.callenix.app.libbase.misc.model.ExperienceCardResponse
import com.callenix.app.libbase.misc.model.RedPacketRecordResponse
import com.callenix.app.libbase.network.model.BaseResponse
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 活动仓库
 */
object ActivityRepository {

    /**
     * 获取红包大厅列表
     * @param callback Observer<BaseResponse<RedPacketWaitResponse>>
     */
    fun getRedPacketWait(callback: Observer<BaseResponse<RedPacketWaitResponse>>) {
        // No token is passed here; the service method's default argument reads
        // LoginManager.getToken() at call time.
        ApiServiceCenter.getInstance()
            .activityService.getRedPacketWait()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    /**
     * 抢红包
     * @param callback Observer<BaseResponse<RedPacketActiveResponse>>
     */
    fun activeRedPacket(callback: Observer<BaseResponse<RedPacketActiveResponse>>, packetId: String?, deviceNo: String?) {
        // Retrofit leaves out a form field whose value is null, so a null packetId or deviceNo is
        // not sent.
        ApiServiceCenter.getInstance().activityService.activeRedPacket(LoginManager.getToken(), packetId, deviceNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    /**
     * 获取红包领取记录
     */
    fun getRedPacketRecord(callback: Observer<BaseResponse<RedPacketRecordResponse>>, type: String?) {
        // A null type is dropped from the query string rather than sent as an empty value.
        ApiServiceCenter.getInstance().activityService.getRedPacketRecord(LoginManager.getToken(), type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    /**
     * 领取体验卡
     * @param callback Observer<BaseResponse<ExperienceCardResponse>>
     * @param type String?
     */
    fun getExperienceCard(callback: Observer<BaseResponse<ExperienceCardResponse>>, type: String?) {
        // The token is read fresh on each call.
        ApiServiceCenter.getInstance().activityService.getExperienceCard(LoginManager.getToken(), type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }


}
