/*
 * Observer base for BaseResponse streams that leaves subscription handling to subclasses. onNext
 * sends a 200 code with status "1" to both onSuccess overloads, turns codes "401" and "422" into
 * navigation to the login route, and feeds every other case into onError with the response
 * message. onError here only logs, and getErrorMessageOrLogout turns a failure into displayable
 * text for subclasses.
 */
package com.callenix.app.libbase.template

import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.libbase.network.model.BaseResponse
import com.callenix.app.libcommon.utils.LOG
import com.google.gson.Gson
import io.reactivex.Observer
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

abstract class BaseObserver2<T> : Observer<BaseResponse<T>> {
    private val TAG = "BaseObserver2"


    override fun onError(e: Throwable) {
        LOG.d(TAG, "onError() message = " + e)
    }


    override fun onNext(t: BaseResponse<T>) {
        LOG.d(TAG ,"onNext() baseResponse = " +t)
        when (t.code) {
            "200" -> {
                if ("1".equals(t?.status)) {
                    // The three-argument overload runs first, then the data-only one; both do
                    // nothing unless overridden.
                    onSuccess(t.code,t.message,t.data)
                    onSuccess(t.data)
                } else {
                    // onError is called directly here, so the stream may still deliver onComplete
                    // afterwards.
                    onError(Throwable(t.message))
                }
            }
            "401" -> {
                onLogout(t.message)
                return
            }

            "422" -> {
                onLogout(t.message)
                return
            }
            else->{
                onError(Throwable(t.message))
            }
        }
    }

    /**
     * Returns null when a logout was triggered or the error body could not be parsed, so callers
     * can skip showing anything; calling it can therefore navigate as a side effect. Network
     * failures are matched before HTTP errors.
     */
    fun getErrorMessageOrLogout(e: Throwable): String? {
        return if (e is ConnectException || e is SocketTimeoutException || e is UnknownHostException)
            "暂无网络连接"
        else if (e is HttpException) {
            try {
                val baseResponse =
                    Gson().fromJson<BaseResponse<*>>(
                        e.response()?.errorBody()?.string(),
                        BaseResponse::class.java
                    )
                when (baseResponse.code) {
                    "401" -> {
                        onLogout(baseResponse.message)
                        null
                    }
                    "422" -> {
                        onLogout(baseResponse.message)
                        null
                    }
                    else -> baseResponse.message
                }
            } catch (e1: Exception) {
                null
            }
        } else e.message
    }

    open fun onLogout(msg: String?){
        ARouter.getInstance().build("/login/login").withBoolean("logout",true).withString("message",msg).navigation()
    }

    open fun onSuccess(code: String?, message: String?, data: T?){}

    open fun onSuccess(data: T?){}


    override fun onComplete() {
    }

}
