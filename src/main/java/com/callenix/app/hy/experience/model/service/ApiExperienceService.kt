package com.callenix.app.hy.experience.model.service

import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.experience.model.vo.CloudGameInfoResponse
import com.callenix.app.hy.experience.model.vo.CloudGameOrderResponse
import com.callenix.app.hy.experience.model.vo.CloudIndexResponse
import com.callenix.app.hy.experience.model.vo.NavItem
import com.callenix.app.hy.experience.model.vo.PwRentRecResponse
import com.callenix.app.hy.experience.model.vo.ZhwAccountDetailDataResponse
import com.callenix.app.hy.experience.model.vo.ZhwAccountDetailResponse
import com.callenix.app.hy.experience.model.vo.ZhwAccountListResponse
import com.callenix.app.hy.experience.model.vo.ZhwFilter
import com.callenix.app.hy.experience.model.vo.ZhwGameFilterResponse
import com.callenix.app.hy.experience.model.vo.ZhwGameMoreResponse
import com.callenix.app.hy.experience.model.vo.ZhwIndexBannerResponse
import com.callenix.app.hy.experience.model.vo.ZhwIndexResponse
import com.callenix.app.hy.experience.model.vo.ZhwOrderInfoResponse
import com.callenix.app.hy.experience.model.vo.ZhwOrderPlaceResponse
import com.callenix.app.hy.experience.model.vo.ZhwOrderShanghaoIndexResponse
import com.callenix.app.hy.experience.model.vo.ZhwOrderWayResponse
import com.callenix.app.hy.experience.model.vo.ZhwShanghaoAutoResponse
import com.callenix.app.libbase.network.model.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 体验中心API服务接口
 */
interface ApiExperienceService {
    // ===================== zhw =====================

    /**
     * zhw首页
     */
    @GET("api/v1/zhw/index")
    fun getZhwIndex(
        @Header("Authorization") token: String = LoginManager.getToken()
    ): Observable<BaseResponse<ZhwIndexResponse>>

    /**
     * zhw首页banner
     */
    @GET("api/v1/zhw/index/banner")
    fun getZhwIndexBanner(
        @Header("Authorization") token: String = LoginManager.getToken()
    ): Observable<BaseResponse<ZhwIndexBannerResponse>>

    /**
     * 账号列表
     */
    @GET("api/v1/zhw/account/list")
    fun getZhwAccountList(
        @Header("Authorization") token: String,
        @Query("game_id") gameId: String?,
        @Query("zone_id") zoneId: String?,
        @Query("server_id") serverId: String?,
        @Query("order_type") orderType: String?,
        @Query("order_way") orderWay: String?,
        @Query("page") page: String?,
        @Query("pageSize") pageSize: String?,
        @Query("adpt_sys") adptSys: String?
    ): Observable<BaseResponse<ZhwAccountListResponse>>

    /**
     * 账号详情
     */
    @GET("api/v1/zhw/account/detail")
    fun getZhwAccountDetail(
        @Header("Authorization") token: String,
        @Query("act_id") actId: String?
    ): Observable<BaseResponse<ZhwAccountDetailResponse>>

    /**
     * 账号详情-数据
     */
    @GET("api/v1/zhw/account/detail/data")
    fun getZhwAccountDetailData(
        @Header("Authorization") token: String,
        @Query("act_id") actId: String?
    ): Observable<BaseResponse<ZhwAccountDetailDataResponse>>

    /**
     * 游戏更多
     */
    @GET("api/v1/zhw/game/more")
    fun getZhwGameMore(
        @Header("Authorization") token: String,
        @Query("type") type: String?
    ): Observable<BaseResponse<ZhwGameMoreResponse>>

    /**
     * 游戏筛选
     */
    @GET("api/v1/zhw/game/filter")
    fun getZhwGameFilter(
        @Header("Authorization") token: String,
        @Query("game_id") gameId: String?
    ): Observable<BaseResponse<ZhwGameFilterResponse>>

    /**
     * 游戏服务器
     */
    @GET("api/v1/zhw/game/server")
    fun getZhwGameServer(
        @Header("Authorization") token: String,
        @Query("game_id") gameId: String?,
        @Query("zone_id") zoneId: String?
    ): Observable<BaseResponse<List<ZhwFilter>>>

    // ===================== pw =====================

    /**
     * 租赁信息
     */
    @FormUrlEncoded
    @POST("api/v1/pw/rent/rec")
    fun getPwRentRec(
        @Header("Authorization") token: String,
        @Field("order_id") orderId: String?,
        @Field("game_name") gameName: String?
    ): Observable<BaseResponse<PwRentRecResponse>>

    // ===================== 云游戏 cloud =====================

    /**
     * 云游戏首页
     */
    @GET("api/v1/cloud/index")
    fun getCloudIndex(
        @Header("Authorization") token: String = LoginManager.getToken()
    ): Observable<BaseResponse<CloudIndexResponse>>

    /**
     * 云游戏导航
     */
    @GET("api/v1/cloud/nav")
    fun getCloudNav(
        @Header("Authorization") token: String = LoginManager.getToken()
    ): Observable<BaseResponse<List<NavItem>>>

    /**
     * 游戏信息
     */
    @GET("api/v1/cloud/game/info")
    fun getCloudGameInfo(
        @Header("Authorization") token: String,
        @Query("game_id") gameId: String?
    ): Observable<BaseResponse<CloudGameInfoResponse>>

    /**
     * 创建云游戏订单
     */
    @FormUrlEncoded
    @POST("api/v1/cloud/game/order")
    fun createCloudGameOrder(
        @Header("Authorization") token: String = LoginManager.getToken(),
        @Field("game_id") gameId: String ?= null
    ): Observable<BaseResponse<CloudGameOrderResponse>>

    // ===================== 订单 zhw/order =====================

    /**
     * 下单方式
     */
    @GET("api/v1/zhw/order/way")
    fun getZhwOrderWay(
        @Header("Authorization") token: String = LoginManager.getToken()
    ): Observable<BaseResponse<ZhwOrderWayResponse>>

    /**
     * 下单
     */
    @FormUrlEncoded
    @POST("api/v1/zhw/order/place")
    fun postZhwOrderPlace(
        @Header("Authorization") token: String,
        @Field("act_id") actId: String?,
        @Field("rent_type") rentType: String?,
        @Field("rent_way") rentWay: String?,
        @Field("rent_hours") rentHours: String?,
        @Field("apnt_time") apntTime: String?,
        @Field("password") password: String?,
        @Field("packet_id") packetId: String?,
        @Field("order_money") orderMoney: String?,
        @Field("promise_money") promiseMoney: String?,
        @Field("experience_id") experienceId: String?
    ): Observable<BaseResponse<ZhwOrderPlaceResponse>>

    /**
     * 上号页面数据
     */
    @FormUrlEncoded
    @POST("api/v1/zhw/order/shanghao/index")
    fun zhwOrderShanghaoIndex(
        @Header("Authorization") token: String,
        @Field("action") action: String?,
        @Field("dh") dh: String?,
        @Field("bbh") bbh: String?,
        @Field("sys") sys: String?,
        @Field("fr") fr: String?,
        @Field("longitude") longitude: String?,
        @Field("latitude") latitude: String?,
        @Field("address") address: String?,
        @Field("qq") qq: String?,
        @Field("androidvname") androidvname: String?,
        @Field("ios_sys_ver") ios_sys_ver: String?,
        @Field("device") device: String?
    ): Observable<BaseResponse<ZhwOrderShanghaoIndexResponse>>

    /**
     * 自动上号
     */
    @GET("api/v1/zhw/order/shanghao/auto")
    fun zhwShanghaoAuto(
        @Header("Authorization") token: String,
        @Query("gameid") gameid: String?,
        @Query("fr") fr: String?
    ): Observable<BaseResponse<ZhwShanghaoAutoResponse>>

    /**
     * 订单投诉
     */
    @FormUrlEncoded
    @POST("api/v1/zhw/order/complain")
    fun postZhwOrderComplain(
        @Header("Authorization") token: String,
        @Field("order_id") orderId: String?,
        @Field("type") type: String?,
        @Field("content") content: String?,
        @Field("img_url") imgUrl: String?,
        @Field("remark") remark: String?
    ): Observable<BaseResponse<Any>>

    /**
     * 订单详情
     */
    @GET("api/v1/zhw/order/info")
    fun getZhwOrderInfo(
        @Header("Authorization") token: String,
        @Query("order_id") orderId: String?
    ): Observable<BaseResponse<ZhwOrderInfoResponse>>

}
