/*
 * Fetches Qiniu upload credentials with a single GET that sends no Authorization header.
 */
package com.callenix.app.hy.common.model.service

import com.callenix.app.hy.common.model.vo.QiNiuTokenResponse
import com.callenix.app.libbase.network.model.BaseResponse

import io.reactivex.Observable

import retrofit2.http.GET

interface UploadService {
    @GET("api/v1/other/qiniu")
    fun get7NIUToken(): Observable<BaseResponse<QiNiuTokenResponse>>
}
