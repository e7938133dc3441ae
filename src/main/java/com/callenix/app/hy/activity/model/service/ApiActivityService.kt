package com.callenix.app.hy.activity.model.service

import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.activity.model.vo.RedPacketActiveResponse
import com.callenix.app.hy.activity.model.vo.RedPacketWaitResponse
import com.callenix.app.libbase.misc.model.ExperienceCardResponse
import com.callenix.app.libbase.misc.model.RedPacketRecordResponse
import com.callenix.app.libbase.network.model.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 活动API
 *
 */
interface ApiActivityService {

    /**
     * 获取红包大厅列表
     */
    @GET("api/v1/user/redpacket/wait")
    fun getRedPacketWait(
        @Header("Authorization") token: String = LoginManager.getToken()
    ): Observable<BaseResponse<RedPacketWaitResponse>>

    /**
     * 抢红包
     */
    @POST("api/v1/redpacket/active")
    @FormUrlEncoded
    fun activeRedPacket(
        @Header("Authorization") token: String,
        @Field("packet_id") packetId: String?,
        @Field("device_no") deviceNo: String?,
    ): Observable<BaseResponse<RedPacketActiveResponse>>

    /**
     * 获取红包领取记录
     */
    @GET("api/v1/user/redpacket/record")
    fun getRedPacketRecord(
        @Header("Authorization") token: String,
        @Query("type") type: String?,
    ): Observable<BaseResponse<RedPacketRecordResponse>>


    /**
     * 领取体验卡
     */
    @GET("api/v1/experience/card")
    fun getExperienceCard(@Header("Authorization") token: String, @Query("type") type: String?): Observable<BaseResponse<ExperienceCardResponse>>


}
