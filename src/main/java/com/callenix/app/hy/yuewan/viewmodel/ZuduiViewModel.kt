/*
 * A view model that loads card lists from ZuduiRepository filtered by card type and gender,
 * follows the user behind a card, fetches card status, and keeps a tips flag in shared
 * preferences. Each request method builds its arguments and passes a TemplateObserver bound to
 * this view model. On success it posts the response into one of four MutableLiveData fields that
 * views observe. addCardList and updateCardList call the same repository method but publish to
 * different LiveData, so a view can tell appended pages from a full refresh.
 */
package com.callenix.app.hy.yuewan.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.callenix.app.hy.misc.vo.UserFollowResponse
import com.callenix.app.hy.yuewan.model.ZuduiRepository
import com.callenix.app.hy.yuewan.model.vo.CardStatusResponse
import com.callenix.app.hy.yuewan.model.vo.ZuDuiItem
import com.callenix.app.hy.yuewan.model.vo.ZuDuiListResponse
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver
import com.callenix.app.libcommon.utils.LOG
import com.callenix.peiwan.util.SharedPreferencesUtils

class ZuduiViewModel : BaseViewModel() {


    companion object {
        const val TAG: String = "ZuduiViewModel"
        const val KEY_NEED_SHOW_TIPS = "need_show_tips"
    }

    val followResponse = MutableLiveData<UserFollowResponse>()
    val cardsList = MutableLiveData<ArrayList<ZuDuiItem>>()
    val addCardList = MutableLiveData<ArrayList<ZuDuiItem>>()
    val cardStatus = MutableLiveData<CardStatusResponse>()


    /**
     * Sets isLoading to true before the request, then posts to addCardList only when the response
     * carries a list. A null response or null list leaves observers untouched, while an empty list
     * is still posted.
     */
    fun addCardList(cardType: String = "0", sexType: String = "0") {
        val param = HashMap<String, String>()
        param["card_type"] = cardType
        param["gender"] = sexType
        isLoading.value = true
        ZuduiRepository.getCardList(param, object :
            TemplateObserver<ZuDuiListResponse>(this) {
            override fun onSuccess(data: ZuDuiListResponse?) {
                LOG.d(TAG, "onSuccess() data = $data")
                data?.list?.apply {
                    addCardList.value = this
                }

            }
        })
    }


    fun updateCardList(cardType: String = "0", sexType: String = "0") {
        val param = HashMap<String, String>()
        param["card_type"] = cardType
        param["gender"] = sexType
        ZuduiRepository.getCardList(param, object :
            TemplateObserver<ZuDuiListResponse>(this) {
            override fun onSuccess(data: ZuDuiListResponse?) {
                LOG.d(TAG, "onSuccess() data = $data")
                val list = data?.list
                // Unlike addCardList, this posts even when data or its list is null, so observers
                // of cardsList must handle a null value.
                cardsList.value = list

            }
        })
    }

    fun follow(it: ZuDuiItem) {
        // Sends the item's user_id and id together with two fixed "1" arguments; the response is
        // posted unchanged, null included.
        ZuduiRepository.follow(it.user_id, "1", it.id, "1", object :
            TemplateObserver<UserFollowResponse>(this) {
            override fun onSuccess(response: UserFollowResponse?) {
                LOG.d(TAG, "onSuccess() data = $response")
                followResponse.value = response
            }
        })
    }

    fun getCardStatus_2() {
        ZuduiRepository.getCardStatus(object :
            TemplateObserver<CardStatusResponse>(this) {
            override fun onSuccess(response: CardStatusResponse?) {
                LOG.d(TAG, "onSuccess() data = $response")
                cardStatus.value = response
            }
        })
    }

    fun getIsNeedShowTips(context: Context): Boolean {

        // Defaults to true, so tips show until saveShowTipsState has run once. The cast assumes
        // the stored value under this key is a Boolean.
        return SharedPreferencesUtils.getInstance(context).get(KEY_NEED_SHOW_TIPS, true) as Boolean
    }

    fun saveShowTipsState(context: Context) {
        // Writes false, after which getIsNeedShowTips returns false. Nothing in this class sets
        // the flag back to true.
        SharedPreferencesUtils.getInstance(context).put(KEY_NEED_SHOW_TIPS, false)
    }
}
