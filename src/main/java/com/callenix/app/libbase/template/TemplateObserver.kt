/*
 * BaseObserver2 subclass that registers its subscription with a view model, drives isLoading when
 * loading is true, and posts error text to errorMessage when errorToast is true.
 */
package com.callenix.app.libbase.template

import io.reactivex.disposables.Disposable

abstract class TemplateObserver<T>(
        private val viewModel : BaseViewModel
        ,private val loading: Boolean = true
        ,private val errorToast: Boolean = true) : BaseObserver2<T>() {

    override fun onComplete() {
        if (loading) {
            viewModel.isLoading.value = false
        }
    }

    override fun onSubscribe(d: Disposable) {
        viewModel.addDisposable(d)
        if (loading) {
            viewModel.isLoading.value = true
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        if (loading) {
            viewModel.isLoading.value = false
        }
        val message = getErrorMessageOrLogout(e)
        // Null or blank text posts nothing, and that includes the null returned after a logout.
        if (errorToast && message?.isNotBlank() == true) {
            viewModel.errorMessage.value = message
        }
    }

}
