/*
 * Declares Retrofit endpoints that report banner clicks, dynamic content clicks, popup views and
 * the end of a cloud game trial to the server. Each call returns an RxJava Observable of
 * BaseResponse, and the caller passes the Authorization header value on every call.
 */
package com.callenix.app.hy.common.model.service

import com.callenix.app.hy.experience.model.vo.CloudGameReportResponse
import com.callenix.app.libbase.network.model.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each of the three POST methods takes the same identifier twice: id fills the form body field and
 * sameId replaces {id} in the path, so callers should pass one value to both. reportGameOver sends
 * the order number and end type as query parameters instead.
 */
interface StatisticsService {

    /**
     * 广告点击回调
     */
    @FormUrlEncoded
    @POST("api/v1/index/banner/{id}/click")
    fun postIndexBannerClick(@Header("Authorization") token: String, @Field("id") id: String,  @Path("id")sameId: String): Observable<BaseResponse<Any>>

    /**
     * 动态内容点击回调
     */
    @FormUrlEncoded
    @POST("api/v1/index/dynamic/report/{id}")
    fun postIndexDynamicReport(@Header("Authorization") token: String, @Field("id") id: String,  @Path("id")sameId: String): Observable<BaseResponse<Any>>

    /**
     * 弹窗消息统计
     */
    @FormUrlEncoded
    @POST("api/v1/index/popup/report/{id}")
    fun postIndexPopupReport(@Header("Authorization") token: String, @Field("id") id: String,  @Path("id")sameId: String): Observable<BaseResponse<Any>>

    /**
     * 体验卡游戏结束接口
     * @param orderNum 订单编号
     * @param overType 体验结束类型
     */
    @GET("api/v1/cloud/game/report")
    fun reportGameOver(@Header("Authorization") token: String, @Query("order_no") orderNum: String, @Query("type") overType: String):Observable<BaseResponse<CloudGameReportResponse>>
}
