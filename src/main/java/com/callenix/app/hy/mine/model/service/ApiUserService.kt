/*
 * Declares the HTTP endpoints for the signed-in user's account: profile and real-name data,
 * profile media, activity and comment lists, bean and red-packet records, notifications, login and
 * payment passwords, balance, exchange, user lookup and PUBG binding. Retrofit builds the
 * implementation from the annotations. Each call returns an RxJava Observable of BaseResponse<T>,
 * and the request runs when that Observable is subscribed. Every method except checkVersion takes
 * the token as a parameter and sends it unchanged as the Authorization header, so callers must
 * obtain it first. Nothing is shared between calls, and no call order is enforced here.
 */
package com.callenix.app.hy.mine.model.service

import com.callenix.app.hy.home.model.vo.DynamicList
import com.callenix.app.hy.mine.model.vo.DfUserResponse
import com.callenix.app.hy.mine.model.vo.NoticeFollowResponse
import com.callenix.app.hy.mine.model.vo.NoticeOrderResponse
import com.callenix.app.hy.mine.model.vo.NoticeResponse
import com.callenix.app.hy.mine.model.vo.NoticeSystemResponse
import com.callenix.app.hy.mine.model.vo.NoticeZHWOrderResponse
import com.callenix.app.hy.mine.model.vo.PubgIndexResponse
import com.callenix.app.hy.mine.model.vo.UserBeansResponse
import com.callenix.app.hy.mine.model.vo.UserCommentResponse
import com.callenix.app.hy.mine.model.vo.UserIdentifyAuthResponse
import com.callenix.app.hy.mine.model.vo.UserInfoResponse
import com.callenix.app.hy.mine.model.vo.UserMediaListResponse
import com.callenix.app.hy.mine.model.vo.UserRealAgeResponse
import com.callenix.app.hy.mine.model.vo.UserRealInfoResponse
import com.callenix.app.hy.mine.model.vo.UserRedPacketListResponse
import com.callenix.app.hy.misc.vo.CheckVersionResponse
import com.callenix.app.hy.misc.vo.PubgGameData
import com.callenix.app.libbase.network.model.BaseResponse
import com.google.gson.JsonElement
import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface ApiUserService {

    /**
     * 用户信息
     */
    @GET("api/v1/user/info")
    fun getUserInfo(@Header("Authorization") token: String): Observable<BaseResponse<UserInfoResponse>>


    /**
     * 实名认证资料
     */
    @GET("api/v1/user/real/info")
    fun getUserRealInfo(@Header("Authorization") token: String): Observable<BaseResponse<UserRealInfoResponse>>


    /**
     * 通过身份证号码获取年龄
     */
    @GET("api/v1/user/real/age")
    fun getUserRealAge(@Header("Authorization") token: String, @Query("card_no") card_no: String?): Observable<BaseResponse<UserRealAgeResponse>>


    /**
     * 更新用户信息
     */
    @FormUrlEncoded
    @POST("api/v1/user/update")
    fun updateUser(@Header("Authorization") token: String, @Field("sign") sign: String?, @Field("avatar") avatar: String?, @Field("nickname") nickname: String?, @Field("gender") gender: String?): Observable<BaseResponse<Any>>


    /**
     * 用户媒体列表
     */
    @GET("api/v1/user/media/list")
    fun getUserMediaList(@Header("Authorization") token: String): Observable<BaseResponse<UserMediaListResponse>>


    /**
     * 用户媒体上传
     */
    @FormUrlEncoded
    @POST("api/v1/user/media/up")
    fun uploadUserMedia(@Header("Authorization") token: String, @Field("media_type") media_type: String?, @Field("media_url") media_url: String?): Observable<BaseResponse<Any>>

    /**
     * 删除用户媒体
     */
    @DELETE("api/v1/user/media/del")
    fun deleteUserMedia(@Header("Authorization") token: String, @Query("id") id: String?): Observable<BaseResponse<Any>>


    /**
     * 用户媒体移动
     */
    @FormUrlEncoded
    @PUT("api/v1/user/media/move")
    fun moveUserMedia(@Header("Authorization") token: String, @Field("media_id") media_id: String?, @Field("replace_media_id") replace_media_id: String?): Observable<BaseResponse<Any>>


    /**
     * 用户动态列表
     */
    @GET("api/v1/user/dynamic")
    fun getUserDynamic(@Header("Authorization") token: String, @Query("page") page: Int?, @Query("pageSize") pageSize: Int?): Observable<BaseResponse<DynamicList>>


    /**
     * 用户关注动态列表
     */
    @GET("api/v1/user/dynamic/follow")
    fun getUserDynamicFollow(@Header("Authorization") token: String, @Query("page") page: Int?, @Query("pageSize") pageSize: Int?): Observable<BaseResponse<DynamicList>>


    /**
     * 用户豆豆记录
     */
    @GET("api/v1/user/beans")
    fun getUserBeans(@Header("Authorization") token: String, @Query("sign") sign: String?, @Query("pageSize") pageSize: String?, @Query("page") page: String?): Observable<BaseResponse<UserBeansResponse>>


    /**
     * 用户评论详情
     * pageSize	每页数量
     * page	页数
     */
    @GET("api/v1/user/comment")
    fun getUserComment(@Header("Authorization") token: String, @Query("page") page: Int?, @Query("pageSize") pageSize: Int?): Observable<BaseResponse<UserCommentResponse>>


    /**
     * 用户消息
     */
    @GET("api/v1/user/notification")
    fun userNotification(@Header("Authorization") token: String): Observable<BaseResponse<NoticeResponse>>

    /**
     * 用户实名认证
     */
    @FormUrlEncoded
    @POST("api/v1/user/identity/auth")
    fun userIdentifyAuth(@Header("Authorization") token: String, @Field("name") name: String?, @Field("card_no") card_no: String?, @Field("check_age") check_age: String?): Observable<BaseResponse<UserIdentifyAuthResponse>>


    /**
     * 用户系统消息
     */
    @GET("api/v1/user/notification/system")
    fun notificationSystem(@Header("Authorization") token: String, @Query("page") page: String?, @Query("pageSize") pageSize: String?): Observable<BaseResponse<NoticeSystemResponse>>


    /**
     * 用户订单消息
     */
    @GET("api/v1/user/notification/order")
    fun notificationOrder(@Header("Authorization") token: String, @Query("page") page: String?, @Query("pageSize") pageSize: String?): Observable<BaseResponse<NoticeOrderResponse>>


    /**
     * 用户租号消息
     */
    @GET("api/v1/user/notification/zhw")
    fun notificationZHW(@Header("Authorization") token: String, @Query("page") page: String?, @Query("pageSize") pageSize: String?): Observable<BaseResponse<NoticeZHWOrderResponse>>


    /**
     * 用户关注消息
     */
    @GET("api/v1/user/notification/follow")
    fun notificationFollow(@Header("Authorization") token: String, @Query("page") page: String?, @Query("pageSize") pageSize: String?): Observable<BaseResponse<NoticeFollowResponse>>


    /**
     * 检查版本
     */
    @GET("api/v1/other/version")
    fun checkVersion(): Observable<BaseResponse<CheckVersionResponse>>


    /**
     * 找回登录密码
     */
    @FormUrlEncoded
    @POST("api/v1/user/pass/reset")
    fun resetUserPass(@Header("Authorization") token: String, @Field("phone") phone: String?, @Field("code") code: String?, @Field("new_pass") new_pass: String?): Observable<BaseResponse<Any>>


    /**
     * 用户修改登录密码
     */
    @FormUrlEncoded
    @POST("api/v1/user/pass/change")
    fun changeUserPass(@Header("Authorization") token: String, @Field("old_pass") old_pass: String?, @Field("new_pass") new_pass: String?): Observable<BaseResponse<Any>>


    /**
     * 修改支付密码
     */
    @FormUrlEncoded
    @POST("api/v1/zhw/pay/pass/edit")
    fun editZhwPayPass(@Header("Authorization") token: String, @Field("old_pass") old_pass: String?, @Field("new_pass") new_pass: String?, @Field("re_new_pass") re_new_pass: String?): Observable<BaseResponse<Any>>


    /**
     * 设置支付密码
     */
    @FormUrlEncoded
    @POST("api/v1/zhw/pay/pass/set")
    fun setZhwPayPass(@Header("Authorization") token: String, @Field("pay_pass") pay_pass: String?, @Field("re_pay_pass") re_pay_pass: String?, @Field("re_new_pass") re_new_pass: String?): Observable<BaseResponse<Any>>


    /**
     * 找回支付密码
     */
    @FormUrlEncoded
    @POST("api/v1/zhw/pay/pass/find")
    fun findZhwPayPass(@Header("Authorization") token: String, @Field("code") code: String?, @Field("new_pass") new_pass: String?, @Field("re_new_pass") re_new_pass: String?): Observable<BaseResponse<Any>>


    /**
     * 用户余额
     */
    @GET("api/v1/zhw/user/balance")
    fun userBalance(@Header("Authorization") token: String): Observable<BaseResponse<JsonElement>>


    /**
     * 兑换
     */
    @GET("api/v1/pw/brilliant/exchange")
    fun brilliantExchange(@Header("Authorization") token: String, @Query("number") number: String?): Observable<BaseResponse<JsonElement>>


    /**
     * 查询用户是否存在
     */
    @GET("api/v1/df/get/user")
    fun getDfUser(@Header("Authorization") token: String, @Query("identify") identify: String?): Observable<BaseResponse<DfUserResponse>>


    /**
     * 用户钱包红包记录
     */
    @GET("api/v1/user/redpacket/list")
    fun getUserRedPacketList(@Header("Authorization") token: String, @Query("list_type") list_type: String?, @Query("page") page: String?, @Query("pageSize") pageSize: String?): Observable<BaseResponse<UserRedPacketListResponse>>


    /**
     *绑定Pubg
     */
    @FormUrlEncoded
    @POST("api/v1/pubg/bind")
    fun bindPubg(@Header("Authorization") token: String, @Field("player_name") player_name: String?): Observable<BaseResponse<Any>>


    /**
     * 解绑pubg
     */
    @POST("api/v1/pubg/unbind")
    fun unbindPubg(@Header("Authorization") token: String): Observable<BaseResponse<Any>>


    /**
     * 拉取pubg数据
     */
    @GET("api/v1/pubg/index")
    fun getPubgIndex(@Header("Authorization") token: String, @Query("player_name") player_name: String?): Observable<BaseResponse<PubgIndexResponse>>


    /**
     * 拉取pubg综合数据
     */
    @GET("api/v1/pubg/complex")
    fun getPubgComplex(@Header("Authorization") token: String): Observable<BaseResponse<PubgGameData>>


}
