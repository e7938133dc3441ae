/*
 * Wraps the card, follow and user-profile calls of ApiYueWanService, each taking the token from
 * LoginManager, running the request on the IO scheduler and delivering the BaseResponse to the
 * given Observer on the Android main thread. As a Kotlin object it holds no state, so callers just
 * pick a function and supply the Observer.
 */
package com.callenix.app.hy.yuewan.model

import com.callenix.app.hy.ApiServiceCenter
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.home.model.vo.DynamicList
import com.callenix.app.hy.misc.vo.UserFollowResponse
import com.callenix.app.hy.yuewan.model.vo.CardStatusResponse
import com.callenix.app.hy.yuewan.model.vo.UserInfoDetailResponse
import com.callenix.app.hy.yuewan.model.vo.ZuDuiListResponse
import com.callenix.app.libbase.network.model.BaseResponse

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object ZuduiRepository {

    /**
     * options pass through as query parameters with no defaults added here.
     */
    fun getCardList(options: Map<String, String>, callback: Observer<BaseResponse<ZuDuiListResponse>>) {
        ApiServiceCenter.getInstance().yueWanService.getCardList(LoginManager.getToken(), options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * Null ids are passed on as they are; Retrofit leaves null form fields out of the body.
     */
    fun follow(follow_id: String?, follow_source: String?, card_id: String?, game_id: String?, callback: Observer<BaseResponse<UserFollowResponse>>) {
        ApiServiceCenter.getInstance().yueWanService.follow(LoginManager.getToken(), follow_id, follow_source, card_id, game_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    fun getUserInfoDetail(callback: Observer<BaseResponse<UserInfoDetailResponse>>, userId: String) {
        ApiServiceCenter.getInstance().yueWanService.getUserInfoDetail(LoginManager.getToken(), userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * The Int paging values become strings here; called with only callback and userId, the request
     * sends page "1" and pageSize "20".
     */
    fun getUserInfoTopicList(callback: Observer<BaseResponse<DynamicList>>, userId: String, pageIndex: Int = 1, pageSize: Int = 20) {
        ApiServiceCenter.getInstance().yueWanService.getUserInfoTopicList(LoginManager.getToken(), userId, pageIndex.toString(), pageSize.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * The chain is built in any case but subscribed only when callback is non-null, so a null
     * callback issues no request.
     */
    fun getCardStatus(callback: Observer<BaseResponse<CardStatusResponse>>?) {
        ApiServiceCenter.getInstance().yueWanService.getCardStatus(LoginManager.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .apply {
                    callback?.let { this.subscribe(it) }
                }
    }

}
