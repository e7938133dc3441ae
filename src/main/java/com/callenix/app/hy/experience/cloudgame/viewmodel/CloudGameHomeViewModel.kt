/*
 * Builds the cloud game home screen as one flat list of adapter entities from the index response,
 * and creates play orders by numeric game id. getHomeData_2 puts a banner entry first, then each
 * game section as a title followed by its rows or cells. The list is published through homeData,
 * load failures through showError, and orders through playGameOrder.
 */
package com.callenix.app.hy.experience.cloudgame.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.common.ui.entity.BaseAdapterEntity
import com.callenix.app.hy.experience.cloudgame.ui.entity.CloudHomeBannerEntity
import com.callenix.app.hy.experience.cloudgame.ui.entity.CloudHomeGridEntity
import com.callenix.app.hy.experience.cloudgame.ui.entity.CloudHomeListEntity
import com.callenix.app.hy.experience.cloudgame.ui.entity.CloudHomeTitleEntity
import com.callenix.app.hy.experience.model.ExperienceRepository
import com.callenix.app.hy.experience.model.vo.CloudGameOrderResponse
import com.callenix.app.hy.experience.model.vo.CloudIndexResponse
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

class CloudGameHomeViewModel : BaseViewModel() {

    var cacheGameIconUrl: String? = null

    /**
     * Inside the anonymous observer, this means the observer, so the view model is passed through
     * this field.
     */
    private val viewModel: CloudGameHomeViewModel = this

    fun getHomeData_2() {
        ExperienceRepository.getCloudList(object : TemplateObserver<CloudIndexResponse>(viewModel, false) {
            override fun onSuccess(data: CloudIndexResponse?) {
                // Example: a banner, one section with listType 2 and 8 games, and one other
                // section with 3 games give 1 + (1 + 5) + (1 + 3) = 11 entries.
                val adapterList = mutableListOf<BaseAdapterEntity>()
                // The banner entry is added whenever the banner list is non-null, even if it is
                // empty once nulls are removed.
                data?.banner?.filterNotNull()?.let {
                    adapterList.add(CloudHomeBannerEntity(it))
                }
                data?.game?.filterNotNull()?.forEach {
                    adapterList.add(CloudHomeTitleEntity(it))
                    it.game?.filterNotNull()?.apply {
                        // listType 2 gives at most five list rows, and any other value gives at
                        // most six grid cells.
                        if (it.listType == 2) {
                            adapterList.addAll(take(5).map { item -> CloudHomeListEntity(item) })
                        } else {
                            adapterList.addAll(take(6).map { item -> CloudHomeGridEntity(item) })
                        }
                    }
                }
                // Set even when data is null, which publishes an empty list.
                homeData.value = adapterList
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                showError.value = true
            }
        })
    }

    fun createOrder(gameId: Int) {
        ExperienceRepository.createCloudGameOrder(object : TemplateObserver<CloudGameOrderResponse>(viewModel) {
            override fun onSuccess(response: CloudGameOrderResponse?) {
                playGameOrder.value = response
            }
        }, gameId.toString())
    }

    //首页数据
    val homeData = MutableLiveData<List<BaseAdapterEntity>>()
    val showError = MutableLiveData<Boolean>()

    //云游订单
    val playGameOrder = MutableLiveData<CloudGameOrderResponse>()
}
