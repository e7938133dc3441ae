/*
 * Declares the Retrofit endpoints for the wallet and pay screens, with paths relative to the
 * client's base URL. Every method sends the token in the Authorization header and returns an
 * Observable that emits one BaseResponse-wrapped payload. The POST methods send form-url-encoded
 * bodies, and the GET methods send their inputs as query parameters. WalletRepository supplies the
 * threading and subscription.
 */
package com.callenix.app.hy.mine.wallet.model.service

import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.experience.model.vo.ZhwPayStatusResponse
import com.callenix.app.hy.mine.wallet.model.vo.DiamondPriceResponse
import com.callenix.app.hy.mine.wallet.model.vo.PayInfoResponse
import com.callenix.app.hy.mine.wallet.model.vo.PayTypeResponse
import com.callenix.app.libbase.network.model.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiWalletService {
    @FormUrlEncoded
    @POST("api/v1/zhw/pay/pay")
    fun requestPayInfo(@Header("Authorization") token: String?, @Field("pay_type") payType: String?, @Field("money") money: String?, @Field("pay_source") paySource: Int?, @Field("quick_rent") quick_rent: Int?): Observable<BaseResponse<PayInfoResponse>>

    @GET("api/v1/zhw/pay/way")
    fun getPayType(@Header("Authorization") token: String?): Observable<BaseResponse<PayTypeResponse>>

    @FormUrlEncoded
    @POST("api/v1/pw/brilliant/exchange")
    fun exchangeToDiamond(@Header("Authorization") token: String?, @Field("number") diamondNum: String?): Observable<BaseResponse<String>>

    @GET("api/v1/pw/brilliant/list")
    fun getDiamondPriceList(@Header("Authorization") token: String?): Observable<BaseResponse<DiamondPriceResponse>>

    /**
     * The default token is evaluated at each call that leaves it out, so it reflects the login
     * state at that moment.
     */
    @GET("api/v1/zhw/pay/status")
    fun getZhwPayStatus(@Header("Authorization") token: String? = LoginManager.getToken(), @Query("order_id") orderId: String?): Observable<BaseResponse<ZhwPayStatusResponse>>

    /**
     * The number and order_id form fields are built from the caller's arguments.
     */
    @FormUrlEncoded
    @POST("api/v1/df/dd/exchange")
    fun exchangeToHYBean(@Header("Authorization") token: String?, @Field("number") ddNum: String?, @Field("order_id") orderId: String?): Observable<BaseResponse<Any>>
}
