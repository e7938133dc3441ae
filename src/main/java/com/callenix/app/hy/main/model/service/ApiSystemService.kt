/*
 * Declares the Retrofit endpoints that SystemRepository calls. Each endpoint returns an RxJava
 * Observable of BaseResponse, so the caller picks the threads before subscribing. The advert
 * report is a GET with query parameters, and the device collection is a form-encoded POST; only
 * these two carry an Authorization header.
 */
package com.callenix.app.hy.main.model.service

import com.callenix.app.hy.main.model.vo.DefaultTabIndexResponse
import com.callenix.app.hy.main.model.vo.StartAdvertResponse
import com.callenix.app.libbase.network.model.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiSystemService {

    /**
     * This sends a report, yet it is a GET, so every value travels in the query string; pw_id is
     * the name sent for pwId.
     */
    @GET("api/v1/index/advert/report")
    fun advertReport(
            @Header("Authorization") token: String?,
            @Query("id") id: String?,
            @Query("type") type: String?,
            @Query("mac") mac: String?,
            @Query("pw_id") pwId: String?
    ): Observable<BaseResponse<Any>>

    /**
     * 获取开屏广告内容
     */
    @GET("api/v1/other/start/advert")
    fun getStartAdvert(): Observable<BaseResponse<StartAdvertResponse>>

    /**
     * 获取首页tab顺序
     */
    @GET("api/v1/display/module")
    fun getMainTabIndex(): Observable<BaseResponse<DefaultTabIndexResponse>>

    /**
     * SystemRepository always passes the token, so it never relies on the null default; the eight
     * device values are sent as form fields under snake_case names.
     */
    @POST("api/v1/agree/init/collect")
    @FormUrlEncoded
    fun postAgreeInitCollect(
            @Header("Authorization") token: String? = null,
            @Field("sim") sim: String?,
            @Field("imei") imei: String?,
            @Field("device_no") deviceNo: String?,
            @Field("manufacturer") manufacturer: String?,
            @Field("model") model: String?,
            @Field("sys_version") sysVersion: String?,
            @Field("mac") mac: String?,
            @Field("network") network: String?
    ): Observable<BaseResponse<Any>>
}
