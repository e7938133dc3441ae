/*
 * Declares the Retrofit endpoints behind ZuduiRepository for card listing, card status, following
 * and user profile data; every method takes the Authorization token and returns an RxJava
 * Observable of BaseResponse.
 */
package com.callenix.app.hy.yuewan.model.service

import com.callenix.app.hy.home.model.vo.DynamicList
import com.callenix.app.hy.misc.vo.UserFollowResponse
import com.callenix.app.hy.yuewan.model.vo.CardStatusResponse
import com.callenix.app.hy.yuewan.model.vo.UserInfoDetailResponse
import com.callenix.app.hy.yuewan.model.vo.ZuDuiListResponse
import com.callenix.app.libbase.network.model.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 悦玩 -- 组队
 */
interface ApiYueWanService {

    /**
     * Each map entry becomes one query parameter, so the caller's map alone decides filters and
     * paging.
     */
    @GET("api/v1/card/index")
    fun getCardList(@Header("Authorization") token: String?, @QueryMap options: Map<String, String>): Observable<BaseResponse<ZuDuiListResponse>>

    /**
     * Form-encoded POST; any null field value is left out of the body by Retrofit.
     */
    @POST("api/v1/user/follow")
    @FormUrlEncoded
    fun follow(
            @Header("Authorization") token: String?,
            @Field("follow_id") followId: String?,
            @Field("follow_source") followSource: String?,
            @Field("card_id") cardId: String?,
            @Field("game_id") gameId: String?
    ): Observable<BaseResponse<UserFollowResponse>>

    /**
     * user_id is non-null in the signature, so it is always sent.
     */
    @GET("api/v1/user/info/detail")
    fun getUserInfoDetail(@Header("Authorization") token: String?, @Query("user_id") userId: String): Observable<BaseResponse<UserInfoDetailResponse>>

    /**
     * The string defaults apply only to Kotlin callers that omit them; ZuduiRepository always
     * passes both values explicitly.
     */
    @GET("api/v1/user/info/topic/list")
    fun getUserInfoTopicList(@Header("Authorization") token: String?, @Query("user_id") userId: String, @Query("page") page: String = "1", @Query("pageSize") pageSize: String = "20"): Observable<BaseResponse<DynamicList>>

    /**
     * 获取用户名片状态
     */
    @GET("api/v1/card/status")
    fun getCardStatus(@Header("Authorization") token: String?) : Observable<BaseResponse<CardStatusResponse>>

}
