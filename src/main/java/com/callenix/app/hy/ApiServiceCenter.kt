/*
 * Builds one Retrofit client on an OkHttp client with connection-failure retry and two
 * interceptors, then hands out service proxies for the app's API interfaces. The shared instance
 * is created lazily on first access through instance or getInstance. Its constructor reads
 * ApiConstant.BASE_URL once, so the host stays fixed for the life of that instance. Each service
 * property calls Retrofit.create on every read, so repeated reads return distinct proxies that
 * share one client, Gson decoding and RxJava 2 call adaptation.
 */
package com.callenix.app.hy

import com.callenix.app.hy.activity.model.service.ApiActivityService
import com.callenix.app.hy.common.model.service.StatisticsService
import com.callenix.app.hy.common.model.service.UploadService
import com.callenix.app.hy.experience.model.service.ApiExperienceService
import com.callenix.app.hy.home.model.service.ApiHomePageService
import com.callenix.app.hy.login.LoginService
import com.callenix.app.hy.main.model.service.ApiSystemService
import com.callenix.app.hy.mine.integral.model.service.ApiIntegralDetailService
import com.callenix.app.hy.mine.model.service.ApiUserService
import com.callenix.app.hy.mine.wallet.model.service.ApiWalletService
import com.callenix.app.hy.yuewan.model.service.ApiPeiwanService
import com.callenix.app.hy.yuewan.model.service.ApiYueWanService
import com.callenix.app.libbase.network.okhttp.LogInterceptor
import com.callenix.app.libbase.network.okhttp.SafeOkHttpBuilderFactory
import com.callenix.app.libbase.network.okhttp.UserAdapterInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiServiceCenter {

    /**
     * Assigned only in init; although it is var, nothing in this class reassigns it.
     */
    private var mRetrofit: Retrofit

    val mainPageService: ApiHomePageService
        get() = mRetrofit.create(ApiHomePageService::class.java)

    val loginService: LoginService
        get() = mRetrofit.create(LoginService::class.java)

    /**
     * 上传
     *
     * @return retrofit对象
     */
    val uploadService: UploadService
        get() = mRetrofit.create(UploadService::class.java)

    /**
     * 会员中心
     *
     * @return retrofit对象
     */
    val userService: ApiUserService
        get() = mRetrofit.create(ApiUserService::class.java)

    // Callers ask for these services in getter form too.
    @JvmName("userServiceOf") fun getUserService() = userService
    @JvmName("statisticsServiceOf") fun getStatisticsService() = statisticsService
    @JvmName("uploadServiceOf") fun getUploadService() = uploadService
    @JvmName("systemServiceOf") fun getSystemService() = systemService


    /**
     * 经验卡
     *
     * @return retrofit对象
     */
    val experienceService: ApiExperienceService
        get() = mRetrofit.create(ApiExperienceService::class.java)

    /**
     * 约玩
     *
     * @return retrofit对象
     */
    val yueWanService: ApiYueWanService
        get() = mRetrofit.create(ApiYueWanService::class.java)

    /**
     * 钱包
     *
     * @return retrofit对象
     */
    val walletService: ApiWalletService
        get() = mRetrofit.create(ApiWalletService::class.java)

    /**
     * 陪玩
     *
     * @return retrofit对象
     */
    val peiwanService: ApiPeiwanService
        get() = mRetrofit.create(ApiPeiwanService::class.java)


    /**
     * 页面统计，图片打点统计
     *
     * @return retrofit对象
     */
    val statisticsService: StatisticsService
        get() = mRetrofit.create(StatisticsService::class.java)


    /**
     * Like the other service properties, this builds a new proxy on every read, so callers that
     * use it repeatedly can keep the result.
     */
    val activityService: ApiActivityService
        get() = mRetrofit.create(ApiActivityService::class.java)

    /**
     * 系统通用接口
     *
     * @return retrofit对象
     */
    val systemService: ApiSystemService
        get() = mRetrofit.create(ApiSystemService::class.java)

    /**
     * 经验明细
     *
     * @return retrofit对象
     */
    val integralService: ApiIntegralDetailService
        get() = mRetrofit.create(ApiIntegralDetailService::class.java)


    init {
        val builder = SafeOkHttpBuilderFactory.create()

        // OkHttp runs application interceptors in the order they are added, so anything
        // UserAdapterInterceptor does to a request is already applied when LogInterceptor sees it.
        builder.retryOnConnectionFailure(true).addInterceptor(UserAdapterInterceptor()).addInterceptor(
            LogInterceptor()
        )

        val client = builder.build()

        val builder1 = Retrofit.Builder()
        builder1.baseUrl(ApiConstant.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        mRetrofit = builder1.client(client).build()
    }

    companion object {
        const val TAG = "ApiServiceCenter"

        /**
         * SYNCHRONIZED makes concurrent first accesses build a single instance. If the constructor
         * throws, the lazy stays uninitialized and the next access tries again.
         */
        val instance: ApiServiceCenter by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ApiServiceCenter()
        }

        /**
         * Renamed to instanceOf because the companion's instance property already compiles to
         * getInstance on the JVM.
         */
        @JvmName("instanceOf") fun getInstance() = instance
    }

}
