/*
 * Ties a request subscriber to a BaseViewModel. At start it registers itself with the view model
 * and, if loading is set, raises isLoading; onAfter clears that flag. HTTP and code errors go to
 * errorMessage only when errorToast is set.
 */
package com.callenix.peiwan.net.subscreber

import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.baselibrary.retrofit.exception.ApiException

/**
 * 用于网络请求的基类
 * @param loading 是否显示loading框
 * @param errorToast 是否显示错误信息
 */
abstract class TemplateSubscriber<T>(private val viewModel: BaseViewModel, private val loading: Boolean = true, private val errorToast: Boolean = true): ModelSubscriber<T>() {

    override fun onStart() {
        viewModel.addDisposable(this)
        super.onStart()
        if (loading) viewModel.isLoading.value = true
    }

    override fun onHttpError(e: ApiException?) {
        if (errorToast) {
            // A null exception leaves errorMessage unchanged.
            e?.let {
                viewModel.errorMessage.value = e.message
            }
        }
    }

    override fun onCodeError(code: Int, msg: String?) {
        if (errorToast) {
            // A null msg is still posted.
            viewModel.errorMessage.value = msg
        }
    }

    override fun onAfter() {
        super.onAfter()
        if (loading) viewModel.isLoading.value = false
    }

}
