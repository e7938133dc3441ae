/*
 * Turns order data into requests on the service from ApiServiceCenter, using the token from
 * LoginManager, running each on the IO scheduler and delivering the BaseResponse to the caller's
 * Observer on the Android main thread. The first placePWOrder builds a field map from
 * PlaceOrderInfo and hands it to the second, which does the sending. No state is kept between
 * calls.
 */
package com.callenix.app.hy.yuewan.model

import com.callenix.app.hy.ApiServiceCenter
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.misc.util.takeIfNotEmpty
import com.callenix.app.libbase.misc.model.PwOrderCreateResponse
import com.callenix.app.libbase.network.model.BaseResponse
import com.callenix.peiwan.mvp.detail.bean.PlaceOrderInfo
import com.google.gson.JsonElement

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PeiwanRepository private constructor() {

    companion object {
        /**
         * When info is null the map stays empty, so the request is still sent with no fields at
         * all, not even pay_type or platform.
         */
        fun placePWOrder(callback: Observer<BaseResponse<PwOrderCreateResponse>>, info: PlaceOrderInfo?, payType: Int) {
            val options = hashMapOf<String, Any>()
            info?.let {
                // pay_type and the fixed platform value are set whenever info exists; each later
                // field is added only when present, so missing values are left out of the form
                // rather than sent blank.
                options["pay_type"] = payType
                options["platform"] = 301
                it.pw_id.takeIfNotEmpty()?.let { options["pw_id"] = it }
                it.pw_name?.takeIfNotEmpty()?.let { options["pw_name"] = it }
                // quality needs only to be non-null, with no emptiness check.
                it.quality?.let { options["quality"] = it }
                it.price?.takeIfNotEmpty()?.let { options["price"] = it }
                it.qq?.takeIfNotEmpty()?.let { options["qq"] = it }
                it.mobile?.takeIfNotEmpty()?.let { options["mobile"] = it }
                // The wx property is sent under the key "weixin".
                it.wx?.takeIfNotEmpty()?.let { options["weixin"] = it }
                it.remark?.takeIfNotEmpty()?.let { options["remark"] = it }
                it.coupon_id?.takeIfNotEmpty()?.let { options["coupon_id"] = it }
                it.class_id?.takeIfNotEmpty()?.let { options["class_id"] = it }
                it.class_name?.takeIfNotEmpty()?.let { options["class_name"] = it }
                it.room_id?.takeIfNotEmpty()?.let { options["room_id"] = it }
                it.packet_id?.takeIfNotEmpty()?.let { options["packet_id"] = it }
                it.zhw_order_id?.takeIfNotEmpty()?.let { options["zhw_order_id"] = it }
                it.experience_id?.takeIfNotEmpty()?.let { options["experience_id"] = it }
            }
            placePWOrder(options, callback)
        }

        /**
         * Callers may pass a prebuilt map directly; it reaches the service unchanged, null
         * included.
         */
        fun placePWOrder(params: Map<String, Any>?, callback: Observer<BaseResponse<PwOrderCreateResponse>>) {
            ApiServiceCenter.getInstance().peiwanService.placeOrder(LoginManager.getToken(), params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback)
        }

        /**
         * With a null callback nothing is subscribed, so no request is made.
         */
        fun orderAppealDj(callback: Observer<BaseResponse<Any>>?, djOrderId: String?) {
            callback?.let {
                ApiServiceCenter.getInstance().peiwanService.orderAppealDj(LoginManager.getToken(), djOrderId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(it)
            }
        }

        /**
         * Same rule as orderAppealDj: no callback means no request.
         */
        fun orderCompleteDj(callback: Observer<BaseResponse<JsonElement>>?, djOrderId: String?) {
            callback?.let {
                ApiServiceCenter.getInstance().peiwanService.orderCompleteDj(LoginManager.getToken(), djOrderId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(it)
            }
        }

        /**
         * The callback here is required, so the request always goes out.
         */
        fun orderRecReport(callback: Observer<BaseResponse<Any>>, zhwOrderId: String?, type: String?, pwId: String?) {
            ApiServiceCenter.getInstance().peiwanService.orderRecReport(LoginManager.getToken(), zhwOrderId, type, pwId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback)
        }
    }

}
