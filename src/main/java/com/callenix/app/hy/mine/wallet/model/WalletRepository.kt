/*
 * Wraps the wallet calls of the service held by ApiServiceCenter in Rx pipelines that run each
 * request on the IO scheduler and deliver the result on the Android main thread. Most functions
 * attach the token from LoginManager, but exchangeToHYBean takes its token from the caller. The
 * first four functions subscribe only when a callback is given, so a null callback leaves the
 * request unsent. pollRentPayStatus repeats the status request every second and passes only the
 * final response to its callback.
 */
package com.callenix.app.hy.mine.wallet.model

import com.callenix.app.hy.ApiServiceCenter
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.experience.model.vo.ZhwPayStatusResponse
import com.callenix.app.hy.mine.wallet.model.vo.DiamondPriceResponse
import com.callenix.app.hy.mine.wallet.model.vo.PayInfoResponse
import com.callenix.app.hy.mine.wallet.model.vo.PayTypeResponse
import com.callenix.app.hy.misc.util.orZero
import com.callenix.app.libbase.network.model.BaseResponse
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class WalletRepository private constructor() {
    companion object {
        @JvmStatic
        fun getPayType(callback: Observer<BaseResponse<PayTypeResponse>>?) {
            val observable = ApiServiceCenter.getInstance().walletService
                .getPayType(LoginManager.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // The pipeline is cold, so skipping subscription here means no network call is made.
            callback?.let {
                observable.subscribe(it)
            }
        }

        @JvmStatic
        fun getPayInfo(payType: String?, money: String?, paySource: Int?, quick_rent: Int?, callback: Observer<BaseResponse<PayInfoResponse>>? = null): Unit {
            val observable = ApiServiceCenter.getInstance().walletService
                .requestPayInfo(token = LoginManager.getToken(), payType = payType, money = money, paySource = paySource, quick_rent = quick_rent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            callback?.let {
                observable.subscribe(it)
            }
        }

        @JvmStatic
        fun exchangeToDiamond(diamondNum: String?, callback: Observer<BaseResponse<String>>?) {
            val observable = ApiServiceCenter.getInstance().walletService
                .exchangeToDiamond(LoginManager.getToken(), diamondNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            callback?.let {
                observable.subscribe(it)
            }
        }

        @JvmStatic
        fun getDiamondPriceList(callback: Observer<BaseResponse<DiamondPriceResponse>>?) {
            val observable = ApiServiceCenter.getInstance().walletService
                .getDiamondPriceList(LoginManager.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            callback?.let {
                observable.subscribe(it)
            }
        }

        @JvmStatic
        fun pollRentPayStatus(callback: Observer<BaseResponse<ZhwPayStatusResponse>>, orderId: String?) {
            // The counter is local to each call and captured by the lambdas below, so parallel
            // polls do not share it; it counts responses received.
            var pollCount = 0
            ApiServiceCenter.getInstance().walletService
                .getZhwPayStatus(token = LoginManager.getToken(), orderId = orderId)
                .doOnNext {
                    pollCount++
                }
                .repeatWhen {
                    // After each request completes, it is subscribed again one second later, which
                    // turns the single request into a poll.
                    it.delay(1, TimeUnit.SECONDS)
                }
                .takeUntil {
                    // Polling stops once payStatus is non-zero or on the tenth response, and
                    // takeLast then forwards only that last response. A missing data or status
                    // counts as 0 through orZero, so polling continues. If every reply has status
                    // 0, the tenth reply arrives about nine seconds after the first and is the one
                    // delivered.
                    pollCount >= 10 || it.data?.payStatus.orZero() != 0 // 轮询十次
                }
                .takeLast(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
        }

        @JvmStatic
        fun exchangeToHYBean(token: String?, number: String?, orderId: String?, callback: Observer<BaseResponse<Any>>) {
            // The callback is non-null here, so the exchange is always sent, with whatever token
            // the caller passed.
            ApiServiceCenter.getInstance().walletService
                .exchangeToHYBean(token, number, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
        }
    }
}
