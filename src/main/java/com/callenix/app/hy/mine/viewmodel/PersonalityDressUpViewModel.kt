/*
 * Loads the user's personality items from the server and exposes them, plus a separately chosen
 * item, as LiveData for the UI. getAllProp builds a request carrying only the login token, runs it
 * on an IO thread and delivers the result on the main thread to an ArraySubscriber. That
 * subscriber fills mAllPropResult or writes the inherited errorMessage. It is kept in a field so
 * onCleared can dispose it when the view model is destroyed.
 */
package com.callenix.app.hy.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.baselibrary.retrofit.exception.ApiException
import com.callenix.peiwan.mvp.peiwan.bean.PersonalityBean
import com.callenix.peiwan.mvp.peiwan.bean.PersonalityListBean
import com.callenix.peiwan.net.RetrofitEngine
import com.callenix.peiwan.net.subscreber.ArraySubscriber
import com.callenix.peiwan.util.LoginUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PersonalityDressUpViewModel : BaseViewModel() {

    private val _mAllPropResult = MutableLiveData<List<PersonalityBean>>()
    val mAllPropResult: LiveData<List<PersonalityBean>> = _mAllPropResult
    /**
     * Holds the subscriber of the latest getAllProp call; each call replaces it.
     */
    var subscriber: ArraySubscriber<PersonalityBean>? = null
    private val _mPropData: MutableLiveData<PersonalityListBean> = MutableLiveData()
    val mPropData: LiveData<PersonalityListBean> = _mPropData

    /**
     * Only place that sets mPropData; a null argument is published as is.
     */
    fun setItem(mPropData: PersonalityListBean?) {
        _mPropData.value = mPropData
    }
    fun getAllProp() {
        val params = HashMap<String, String>()
        params["token"] = LoginUtils.getToken()
        subscriber = object : ArraySubscriber<PersonalityBean>() {
            override fun onSuccess(list: List<PersonalityBean>) {
                _mAllPropResult.value=list
            }

            // An empty response leaves the previously published list untouched.
            override fun onNoData() {
            }

            override fun onCodeError(code: Int, msg: String) {
                errorMessage.value=msg
            }

            override fun onHttpError(e: ApiException) {
                errorMessage.value=e.message
            }

            override fun onAfter() {
                super.onAfter()
            }

        }
        RetrofitEngine.getInstence().API()
            .getPersonalityinfo(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber!!)
    }

    override fun onCleared() {
        super.onCleared()
        subscriber?.dispose();
        subscriber=null
    }
}
