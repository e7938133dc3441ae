/*
 * Loads gift categories and gift price data and runs a diamond exchange through the Retrofit API
 * with RxJava, posting each result to LiveData. Every request runs on the io scheduler and
 * delivers on the Android main thread, which LiveData's value setter requires. loadGiftList
 * flattens the gift, sponsor and guard groups into one list, and each non-empty group is led by a
 * header Gift with id -1.
 */
package com.callenix.app.hy.mine.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.callenix.app.hy.R
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.util.ResourcesUtil
import com.callenix.peiwan.bean.Gift
import com.callenix.peiwan.bean.GiftList
import com.callenix.peiwan.bean.GiftPrice
import com.callenix.peiwan.net.RetrofitEngine
import com.callenix.peiwan.net.subscreber.TemplateSubscriber
import com.callenix.peiwan.util.LoginUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 礼物列表
 */
class WalletDiamondGiftViewModel : BaseViewModel() {

    /**
     * Captures the ViewModel so the anonymous subscribers below can pass it on, since inside them
     * this refers to the subscriber.
     */
    private val viewModel = this

    val giftList = MutableLiveData<MutableList<Gift>>()
    val giftPrice = MutableLiveData<GiftPrice>()
    val exchangeSuccess = MutableLiveData<Boolean>()

    fun loadGiftList() {

        val observer = object : TemplateSubscriber<GiftList?>(viewModel, false) {
            override fun onSuccess(data: GiftList?) {
                // Example: two gifts, no sponsors and one guard give five rows: gift header, two
                // gifts, guard header, one guard. Null data posts an empty list.
                val list = mutableListOf<Gift>()
                if (data != null) {
                    if (data.gift.isNotEmpty()) {
                        //分类标题项
                        list.add(Gift().apply {
                            // The id -1 and the localized name set this header row apart from the
                            // gift items that follow it.
                            id = -1
                            name = ResourcesUtil.getString(R.string.gift)
                        })
                        list.addAll(data.gift)
                    }

                    if (data.sponsor.isNotEmpty()) {
                        //分类标题项
                        list.add(Gift().apply {
                            id = -1
                            name = ResourcesUtil.getString(R.string.naming)
                        })
                        list.addAll(data.sponsor)
                    }

                    if (data.guard.isNotEmpty()) {
                        //分类标题项
                        list.add(Gift().apply {
                            id = -1
                            name = ResourcesUtil.getString(R.string.guard)
                        })
                        list.addAll(data.guard)
                    }
                }
                // Posted even when empty, replacing any previous list.
                giftList.value = list
            }
        }

        RetrofitEngine.getInstence().API()
                .giftLists(LoginUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    fun loadGiftPrice() {

        val observer = object : TemplateSubscriber<GiftPrice?>(viewModel) {
            override fun onSuccess(data: GiftPrice?) {
                if (data != null) {
                    // A null reply is skipped, so the previous price stays in place.
                    giftPrice.value = data
                }
            }
        }

        RetrofitEngine.getInstence().API()
                .giftPrice(LoginUtils.getToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    fun exchangeToDiamond() {
        val observer = object : TemplateSubscriber<Any?>(viewModel) {
            override fun onSuccess(data: Any?) {
                // Any successful reply counts as success; the payload is ignored.
                exchangeSuccess.value = true
            }
        }
        RetrofitEngine.getInstence().API()
                .exchangeToDiamond(LoginUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }
}
