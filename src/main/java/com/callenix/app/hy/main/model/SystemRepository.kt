/*
 * Each function here sends one call through ApiServiceCenter's system service with the same RxJava
 * pipeline. The request runs on the io scheduler, and its result reaches the caller's Observer on
 * the Android main thread. advertReport and postAgreeInitCollect also pass LoginManager.getToken()
 * as the Authorization header. The splash advert and tab order queries send no token. Nothing is
 * returned, so the caller can dispose the request only through the Disposable its Observer gets in
 * onSubscribe.
 */
package com.callenix.app.hy.main.model

import com.callenix.app.hy.ApiServiceCenter
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.main.model.vo.DefaultTabIndexResponse
import com.callenix.app.hy.main.model.vo.StartAdvertResponse
import com.callenix.app.libbase.network.model.BaseResponse
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object SystemRepository {
    /**
     * 首页开屏
     */
    fun getStartAdvert(callback: Observer<BaseResponse<StartAdvertResponse>>) {
        // observeOn comes after subscribeOn, so the network work stays on io while onNext and
        // onError run on the main thread, where the Observer may touch views.
        ApiServiceCenter.getInstance()
                .systemService
                .getStartAdvert()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * id, type, mac and pwId go into the URL query as they are, and Retrofit leaves out any of
     * them that is null.
     */
    fun advertReport(callback: Observer<BaseResponse<Any>>, id: String?, type: String?, mac: String?, pwId: String?) {
        ApiServiceCenter.getInstance()
                .systemService
                .advertReport(LoginManager.getToken(), id, type, mac, pwId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    fun getDefaultTabIdx(cb: Observer<BaseResponse<DefaultTabIndexResponse>>) {
        ApiServiceCenter.getInstance()
                .systemService
                .getMainTabIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cb)
    }

    fun postAgreeInitCollect(callback: Observer<BaseResponse<Any>>, sim: String?, imei: String?,
                             deviceNo: String?,
                             manufacturer: String?,
                             model: String?,
                             sysVersion: String?,
                             mac: String?,
                             network: String?) {
        ApiServiceCenter.getInstance()
                .systemService
                .postAgreeInitCollect(LoginManager.getToken(), sim, imei, deviceNo,
                        manufacturer, model, sysVersion, mac, network)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }
}
