/*
 * Declares the Retrofit endpoints behind PeiwanRepository: each call sends the login token in the
 * Authorization header and returns an RxJava Observable of BaseResponse, with the three POSTs
 * form-encoded and the report lookup sent as GET query parameters.
 */
package com.callenix.app.hy.yuewan.model.service

import com.callenix.app.libbase.misc.model.PwOrderCreateResponse
import com.callenix.app.libbase.network.model.BaseResponse
import com.google.gson.JsonElement

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiPeiwanService {

    /**
     * 陪玩下单
     */
    @POST("api/v1/pw/order/create")
    @FormUrlEncoded
    fun placeOrder(@Header("Authorization") token: String?, @FieldMap params: Map<String, @JvmSuppressWildcards Any?>?): Observable<BaseResponse<PwOrderCreateResponse>>

    /**
     * 订单催促
     */
    @POST("api/v1/pw/order/appeal/dj")
    @FormUrlEncoded
    fun orderAppealDj(@Header("Authorization") token: String?, @Field("dj_order_id") djOrderId: String?): Observable<BaseResponse<Any>>

    /**
     * 确认完成
     */
    @POST("api/v1/pw/order/complete/dj")
    @FormUrlEncoded
    fun orderCompleteDj(@Header("Authorization") token: String?, @Field("dj_order_id") djOrderId: String?): Observable<BaseResponse<JsonElement>>

    /**
     * 同类大神推荐
     */
    @GET("api/v1/order/rec/report")
    fun orderRecReport(@Header("Authorization") token: String?, @Query("zhw_order_id") zhwOrderId: String?, @Query("type") type: String? , @Query("pw_id") pwId: String?): Observable<BaseResponse<Any>>


}
