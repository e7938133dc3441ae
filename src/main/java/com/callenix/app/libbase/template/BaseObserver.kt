/*
 * RxJava observer for BaseResponse streams tied to an optional BaseViewModel. It registers its
 * subscription with the view model, sets isLoading true on subscribe and false on each result, and
 * routes outcomes to onSuccess, onLogout or onFail. It is also a Disposable that holds the
 * upstream subscription in an atomic reference. Codes "401" and "422" open the login route,
 * whether they arrive in a response or inside an HTTP error body.
 */
package com.callenix.app.libbase.template

import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.libbase.network.model.BaseResponse
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.util.EndConsumerHelper
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicReference
import retrofit2.HttpException

abstract class BaseObserver<T>(private val mBaseViewModel: BaseViewModel?) : Observer<BaseResponse<T>>, Disposable {


    val s: AtomicReference<Disposable> = AtomicReference()


    override fun onSubscribe(s: Disposable) {
        mBaseViewModel?.addDisposable(s)
        // setOnce accepts only the first subscription, so the loading flag and onStart run once,
        // though the view model was already given every subscription above.
        if (EndConsumerHelper.setOnce(this.s, s, javaClass)) {
            mBaseViewModel?.isLoading?.value = true
            onStart()
        }
    }

    override fun isDisposed(): Boolean {
        return s.get() === DisposableHelper.DISPOSED
    }

    override fun dispose() {
        DisposableHelper.dispose(s)
    }

    override fun onError(e: Throwable) {
        mBaseViewModel?.isLoading?.value = false
        if (e is HttpException) {
            try {
                // An unreadable or missing error body throws here and is swallowed, so the error
                // falls through to onFail.
                val baseResponse =
                        Gson().fromJson<BaseResponse<*>>(e.response()?.errorBody()?.string(), BaseResponse::class.java)
                when (baseResponse.code) {
                    "401" -> {
                        onLogout(baseResponse.message)
                        // A logout from an HTTP error skips onFail, unlike the same codes arriving
                        // through onNext.
                        return
                    }
                    "422" -> {
                        onLogout(baseResponse.message)
                        return
                    }
                    else -> {
                    }
                }
            } catch (e1: Exception) {
            }
        }
        onFail(e)
    }

    open fun onLogout(msg: String?){
        ARouter.getInstance().build("/login/login").withBoolean("logout",true).withString("message",msg).navigation()
    }

    override fun onNext(t: BaseResponse<T>) {
        mBaseViewModel?.isLoading?.value = false

        val code = t.code
        // For example, code "200" with status "0" skips onSuccess and ends in onFail with the
        // response message.
        if ("200" == code) {
            if ("1" == t.status) {
                onSuccess(t.data)
                return
            }
        }
        when (code) {
            "404 " -> {
            }
            "401" -> {
                onLogout(t.message)
            }
            "403"  -> {
            }
            "405" -> {
            }
            "422" -> {
                onLogout(t.message)
            }
            "500" -> {
            }
            else -> {
            }
        }
        onFail(Throwable(t.message))
    }

    abstract fun onSuccess(data: T)

    /**
     * Connection, timeout and unknown-host failures get a fixed no-network text; anything else
     * posts its own message, which may be null.
     */
    open fun onFail(e: Throwable) {
        mBaseViewModel?.errorMessage?.value =
                if (e is ConnectException || e is SocketTimeoutException || e is UnknownHostException)
                    "暂无网络连接"
                else e.message
    }

    protected open fun onStart() {}

    override fun onComplete() {

    }
}
