/*
 * Declares the Retrofit call for the integral detail list, read page by page and answered as an
 * RxJava Observable of a BaseResponse wrapping IntegralDetail.
 */
package com.callenix.app.hy.mine.integral.model.service

import com.callenix.app.hy.ApiConstant
import com.callenix.app.hy.mine.integral.model.vo.IntegralDetail
import com.callenix.app.libbase.network.model.BaseResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The token goes in the Authorization header and the paging in the page and pageSize query
 * parameters; Retrofit leaves out a header or query parameter whose value is null.
 */
interface ApiIntegralDetailService {

    /**
     * 积分明细
     */
    @GET(ApiConstant.PATH_INTEGRAL_DETAIL)
    fun getIntegralDetail(@Header("Authorization") token: String?, @Query("page") page: String?, @Query("pageSize") pageSize: String?): Observable<BaseResponse<IntegralDetail>>
}
