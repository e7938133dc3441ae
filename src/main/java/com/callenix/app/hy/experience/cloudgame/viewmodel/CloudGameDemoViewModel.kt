/*
 * Loads one cloud game's info and creates a play order for it, both keyed by gameId, which callers
 * set before calling either method. Results go out through LiveData: gameInfo on success,
 * showError set true when the info load fails, and playGameOrder with the created order.
 */
package com.callenix.app.hy.experience.cloudgame.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.experience.model.ExperienceRepository
import com.callenix.app.hy.experience.model.vo.CloudGameInfoResponse
import com.callenix.app.hy.experience.model.vo.CloudGameOrderResponse
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

class CloudGameDemoViewModel : BaseViewModel() {

    /**
     * Inside the anonymous observers, this means the observer, so the view model is passed through
     * this field.
     */
    private val viewModel: CloudGameDemoViewModel = this

    var gameId: String? = null

    var gameIconUrl: String? = null

    fun getInfoData() {
        ExperienceRepository.getCloudGameInfo(object : TemplateObserver<CloudGameInfoResponse>(viewModel, false) {
            override fun onSuccess(data: CloudGameInfoResponse?) {
                // A null response returns early, and observers of gameInfo get no update.
                val response = data ?: return
                gameInfo.value = response
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                showError.value = true
            }
        }, gameId)
    }

    //创建云游订单
    fun createOrder() {
        ExperienceRepository.createCloudGameOrder(object : TemplateObserver<CloudGameOrderResponse>(viewModel) {
            override fun onSuccess(response: CloudGameOrderResponse?) {
                // Posts the response even when it is null.
                playGameOrder.value = response
            }
        }, gameId)
    }

    //游戏信息
    val gameInfo = MutableLiveData<CloudGameInfoResponse>()
    val showError = MutableLiveData<Boolean>()

    //云游订单
    val playGameOrder = MutableLiveData<CloudGameOrderResponse>()
}
