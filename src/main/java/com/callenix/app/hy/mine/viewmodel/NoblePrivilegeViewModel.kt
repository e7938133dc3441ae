/*
 * Holds a fixed table of privilege entries for display and loads preview info for the logged-in
 * user through RetrofitEngine. The result goes to mPreviewInfoBean, and either kind of error goes
 * to errorMessage as text. The request runs on the io scheduler and its callbacks arrive on the
 * main thread, which is where LiveData.value may be set. The subscriber is kept in a field so
 * onCleared can dispose it and no callback reaches this ViewModel after it is cleared.
 */
package com.callenix.app.hy.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.R
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.baselibrary.retrofit.exception.ApiException
import com.callenix.peiwan.bean.PreviewInfoBean
import com.callenix.peiwan.net.RetrofitEngine
import com.callenix.peiwan.net.subscreber.ModelSubscriber
import com.callenix.peiwan.util.LoginUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 贵族特权信息
 */
class NoblePrivilegeViewModel : BaseViewModel() {

    /**
     * Replaced on every loadInfo call and set back to null in onCleared.
     */
    private var subscriber: ModelSubscriber<PreviewInfoBean>? = null
    val mPreviewInfoBean = MutableLiveData<PreviewInfoBean>()
    /**
     * Each Triple is a name string resource, a grade string resource and an icon mipmap resource,
     * twelve in display order. The array is set at construction and nothing in this class changes
     * it, so observers receive it as soon as they subscribe.
     */
    private val _mNoblePrivilegeResult = MutableLiveData<Array<Triple<Int, Int, Int>>>(
            arrayOf(Triple(R.string.user_privilege_item_name_1, R.string.noble_privilege_item_grade_1, R.mipmap.user_privilege_item_icon_1),
                    Triple(R.string.user_privilege_item_name_2, R.string.noble_privilege_item_grade_1, R.mipmap.user_privilege_item_icon_2),
                    Triple(R.string.noble_privilege_item_name_3, R.string.noble_privilege_item_grade_2, R.mipmap.noble_privilege_item_icon_3),
                    Triple(R.string.user_privilege_item_name_3, R.string.noble_privilege_item_grade_3, R.mipmap.user_privilege_item_icon_3),
                    Triple(R.string.user_privilege_item_name_4, R.string.noble_privilege_item_grade_4, R.mipmap.user_privilege_item_icon_4),
                    Triple(R.string.noble_privilege_item_name_6, R.string.noble_privilege_item_grade_5, R.mipmap.noble_privilege_item_icon_6),
                    Triple(R.string.user_privilege_item_name_7, R.string.noble_privilege_item_grade_6, R.mipmap.user_privilege_item_icon_7),
                    Triple(R.string.user_privilege_item_name_8, R.string.noble_privilege_item_grade_7, R.mipmap.user_privilege_item_icon_8),
                    Triple(R.string.user_privilege_item_name_9, R.string.noble_privilege_item_grade_8, R.mipmap.user_privilege_item_icon_9),
                    Triple(R.string.user_privilege_item_name_10, R.string.noble_privilege_item_grade_9, R.mipmap.user_privilege_item_icon_10),
                    Triple(R.string.user_privilege_item_name_11, R.string.noble_privilege_item_grade_10, R.mipmap.user_privilege_item_icon_11),
                    Triple(R.string.user_privilege_item_name_13, R.string.noble_privilege_item_grade_11, R.mipmap.user_privilege_item_icon_13)))
    val mNoblePrivilegeResult: LiveData<Array<Triple<Int, Int, Int>>> = _mNoblePrivilegeResult

    fun loadInfo() {
        // Both server code errors and HTTP errors end up only as a message in errorMessage;
        // onAfter does nothing here.
        subscriber = object : ModelSubscriber<PreviewInfoBean>() {
            override fun onSuccess(bean: PreviewInfoBean) {
                mPreviewInfoBean.value = bean
            }

            override fun onCodeError(code: Int, msg: String) {
                errorMessage.value = msg
            }

            override fun onHttpError(e: ApiException) {
                errorMessage.value = e.message
            }

            override fun onAfter() {

            }

        }

        // The token from LoginUtils goes with the request; work runs on the io scheduler and
        // results are delivered on the Android main thread.
        RetrofitEngine.getInstence().API()
                .getv3PreviewInfo(LoginUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber ?: throw NullPointerException())
    }

    /**
     * Disposing drops the pending request, and nulling the field releases the subscriber with its
     * reference to this ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        subscriber?.dispose()
        subscriber = null
    }

}
