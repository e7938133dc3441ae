/*
 * Two thin setters write page requests into toastMessage and isLoading, both held by
 * BaseViewModel. This class keeps no state of its own.
 */
package com.callenix.app.hy.common.viewmodel

import com.callenix.app.libbase.template.BaseViewModel

/**
 * Carries what the H5 page asks the host screen to show. The page calls in on the WebView's
 * bridge thread, so values are posted to the main thread.
 */
class HYJSCallbackViewModel : BaseViewModel() {

    fun showToast(message: String?) {
        toastMessage.postValue(message)
    }

    fun showLoading(show: Boolean) {
        isLoading.postValue(show)
    }
}
