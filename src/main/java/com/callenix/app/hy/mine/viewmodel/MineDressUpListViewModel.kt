/*
 * Requests the user's owned personality items with the login token and exposes them through
 * mMyPropResult. mPropData holds a single PersonalityListBean set from outside through setItem.
 * getMyProp builds the request map and subscribes an ArraySubscriber on the io scheduler, with
 * results on the main thread, and code and HTTP errors go to errorMessage. The latest subscriber
 * is kept in a field so onCleared can dispose of it.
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

class MineDressUpListViewModel : BaseViewModel() {

    /**
     * Holds only the most recent request. Calling getMyProp again replaces it, so only that
     * subscription is disposed in onCleared.
     */
    var subscriber: ArraySubscriber<PersonalityBean>? = null
    private val _mMyPropResult = MutableLiveData<List<PersonalityBean>>()
    val mMyPropResult: LiveData<List<PersonalityBean>> = _mMyPropResult
    private val _mPropData = MutableLiveData<PersonalityListBean>()
    val mPropData: LiveData<PersonalityListBean> = _mPropData
    fun setItem(mPropData: PersonalityListBean?) {
        this._mPropData.value = mPropData
    }

    fun getMyProp() {
        val map: MutableMap<String, String> = mutableMapOf()
        val token: String = LoginUtils.getToken()
        map["token"] = token
        subscriber = object : ArraySubscriber<PersonalityBean>() {
            override fun onSuccess(list: MutableList<PersonalityBean>) {
                _mMyPropResult.value = list
            }

            // Nothing is posted here, so mMyPropResult keeps its previous value.
            override fun onNoData() {}
            override fun onCodeError(code: Int, msg: String) {
                errorMessage.value = msg
            }

            override fun onHttpError(e: ApiException) {
                errorMessage.value = e.message
            }

            override fun onAfter() {
                super.onAfter()
            }
        }
        val observable = RetrofitEngine.getInstence()
            .API()
            .getMyPersonalityinfo(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The non-null assertion holds because subscriber was assigned just above on the same
        // thread.
        observable.subscribe(subscriber!!)
    }


    override fun onCleared() {
        super.onCleared()
        subscriber?.let {
            it.dispose()
        }
        subscriber = null
    }
}
