/*
 * Fetches one page of integral detail for the signed-in user and delivers it to the caller's
 * observer. The request runs on the IO scheduler, and results and errors arrive on the Android
 * main thread.
 */
package com.callenix.app.hy.mine.integral.model

import com.callenix.app.hy.ApiServiceCenter
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.mine.integral.model.vo.IntegralDetail
import com.callenix.app.libbase.network.model.BaseResponse

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class IntegralDetailRepository {
    companion object {
        @JvmStatic
        fun getIntegralDetail(callback: Observer<BaseResponse<IntegralDetail>>, page: String?, pageSize: String?) {
            // The token is read from LoginManager on each call, not cached.
            ApiServiceCenter.getInstance().integralService.getIntegralDetail(LoginManager.token, page, pageSize)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback)
        }
    }
}
