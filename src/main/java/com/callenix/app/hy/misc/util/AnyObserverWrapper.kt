/*
 * Adapts a TemplateObserver<Any> to BaseResponse streams of any data type. Lifecycle and error
 * callbacks pass straight through, and each item is copied into a BaseResponse<Any> with the same
 * status, code and data before it is forwarded.
 */
package com.callenix.app.hy.misc.util

import com.callenix.app.libbase.network.model.BaseResponse
import com.callenix.app.libbase.template.TemplateObserver
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class AnyObserverWrapper(
    private val ob: TemplateObserver<Any>,
) : Observer<BaseResponse<out Any>> {
    override fun onComplete() {
        ob.onComplete()
    }

    override fun onSubscribe(d: Disposable) {
        ob.onSubscribe(d)
    }

    override fun onError(e: Throwable) {
        ob.onError(e)
    }

    override fun onNext(t: BaseResponse<out Any>) {
        val response = BaseResponse<Any>(t.data)
        response.status = t.status
        response.code = t.code
        response.data = t.data

        ob.onNext(response)
    }
}
