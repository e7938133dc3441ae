/*
 * Declares the login module's HTTP endpoints, and Retrofit builds the implementation. Each method
 * returns a cold Observable of the server's BaseResponse envelope and sends nothing until
 * subscribed. Paths are relative to the Retrofit base URL. POST calls send form-encoded bodies
 * built from their @Field parameters. Authenticated calls carry the token in the Authorization
 * header exactly as given, with no scheme prefix added.
 */
package com.callenix.app.hy.login

import com.callenix.app.hy.login.vo.LoginDJResponse
import com.callenix.app.hy.login.vo.LoginResponse
import com.callenix.app.libbase.network.model.BaseResponse
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface LoginService {

    //获取短信验证码
    @POST("api/v1/other/sms")
    @FormUrlEncoded
    fun getSms(
        @Header("Authorization") token: String,
        @Field("phone") phone: String,
        @Field("type") type: String
    ): Observable<BaseResponse<Any>>

    //手机号+验证码登录
    @POST("api/v1/login/sms")
    @FormUrlEncoded
    fun loginBySms(
        @Field("phone") phone: String,
        @Field("code") code: String
    ): Observable<BaseResponse<LoginResponse>>

    //手机号+密码登录
    @POST("api/v1/login/pass")
    @FormUrlEncoded
    fun loginByPwd(
        @Field("phone") phone: String,
        @Field("password") password: String
    ): Observable<BaseResponse<LoginResponse>>

    //忘记密码
    @POST("api/v1/password/forget")
    @FormUrlEncoded
    fun forgetPwd(
        @Field("phone") phone: String,
        @Field("password") password: String,
        @Field("repeat_password") repeat_password: String,
        @Field("code") code: String
    ):
            Observable<BaseResponse<JsonElement>>

    //第三方狄金的登录注册
    @GET("api/v1/login/dj")
    fun logindj(@Header("Authorization") token: String): Observable<BaseResponse<LoginDJResponse>>

    //后台用户绑定极光推送
    @POST("api/v1/jpush/collect/deviceno")
    @FormUrlEncoded
    fun pushDeviceNo(
        @Header("Authorization") token: String,
        @Field("device_no") device_no: String,
        @Field("client_type") client_type: String
    ): Observable<BaseResponse<JsonObject>>

    //后台用户退出登录
    @GET("api/v1/logout")
    fun logout(@Header("Authorization") token: String): Observable<BaseResponse<Any>>

    //填写邀请码
    @POST("api/v1/invite/receive/reward")
    @FormUrlEncoded
    fun setInviteCode(
        @Field("invite_new_code") inviteCode: String?,
        @Field("device_no") deviceNo: String?,
        @Header("Authorization") token: String
    ): Observable<BaseResponse<Any>>

    //登录 第三方
    @POST("api/v1/socials")
    @FormUrlEncoded
    fun login(
        @Field("union_id") unionID: String?,
        @Field("type") loginType: String?,
        @Field("nickname") nickname: String?,
        @Field("avatar") avatar: String?
    ):
            Observable<BaseResponse<LoginResponse>>


}
