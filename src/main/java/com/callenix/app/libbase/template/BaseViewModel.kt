/*
 * View model base that keeps every subscription passed to addDisposable in a CompositeDisposable,
 * which is disposed in onCleared. It also exposes LiveData for loading state and messages.
 */
package com.callenix.app.libbase.template

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseViewModel : ViewModel() {

    private val disposableList: CompositeDisposable = CompositeDisposable()

    /**
     * Only isLoading starts with a value; the message fields stay unset until posted. Their value
     * setter must run on the main thread.
     */
    val isLoading: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().apply { value = false }

    val dialogMessage: MutableLiveData<String> =
        MutableLiveData<String>()

    val errorMessage: MutableLiveData<String> =
        MutableLiveData<String>()

    val toastMessage: MutableLiveData<String> =
        MutableLiveData<String>()


    fun addDisposable(disposable: Disposable) {
        disposableList.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        disposableList.dispose()
    }
}
