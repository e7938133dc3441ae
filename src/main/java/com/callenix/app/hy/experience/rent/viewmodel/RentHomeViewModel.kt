/*
 * Builds the rent home list from two responses that arrive through one observer, an index response
 * and a banner response, told apart by their type in onSuccess. Each getHomeData call clears both
 * stored responses first. The list is assembled only in onComplete, after the emissions have
 * arrived. The published order is: banner block, then up to three category sections, each a title
 * followed by at most eight items. The index response is also written to the repository's hot
 * cache.
 */
package com.callenix.app.hy.experience.rent.viewmodel

import androidx.lifecycle.MutableLiveData
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.entity.BaseAdapterEntity
import com.callenix.app.hy.experience.model.ExperienceRepository
import com.callenix.app.hy.experience.model.vo.ZhwIndexBannerResponse
import com.callenix.app.hy.experience.model.vo.ZhwIndexResponse
import com.callenix.app.hy.experience.rent.ui.entity.RentHomeBannerEntity
import com.callenix.app.hy.experience.rent.ui.entity.RentHomeItemEntity
import com.callenix.app.hy.experience.rent.ui.entity.RentHomeTitleEntity
import com.callenix.app.hy.misc.util.AnyObserverWrapper
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver
import com.callenix.app.libbase.util.ResourcesUtil

class RentHomeViewModel : BaseViewModel() {
    val homeData = MutableLiveData<List<BaseAdapterEntity>>()
    val showError = MutableLiveData<Boolean>()
    private var bannerResponse: ZhwIndexBannerResponse? = null
    private var homeResponse: ZhwIndexResponse? = null
    fun getHomeData() {
        // Clearing both responses first means a part missing from this load is left out of the
        // list, not reused from a previous call.
        homeResponse = null
        bannerResponse = null
        ExperienceRepository.getRentHome(AnyObserverWrapper(
            object : TemplateObserver<Any>(this, loading = false) {
                override fun onSuccess(data: Any?) {
                    if (data is ZhwIndexResponse) {
                        ExperienceRepository.setRentHotCache(data)
                        homeResponse = data

                    } else if (data is ZhwIndexBannerResponse) {
                        bannerResponse = data
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    showError.value = true
                }

                override fun onComplete() {
                    super.onComplete()
                    handleHomeData()
                }
            })
        )
    }

    private fun handleHomeData() {
        val listData = ArrayList<BaseAdapterEntity>()
        // The banner block is added only when at least one non-null banner exists. Each banner's
        // image URL is rewritten in place before the entity is created.
        bannerResponse?.list?.filterNotNull()?.takeIf { it.isNotEmpty() }
            ?.apply {
                forEach {
                    it.bannerImage = handleImgUrl(it.bannerImage)
                }
                listData.add(RentHomeBannerEntity(this))
            }
        // Only a null cate1 skips this section. A list that is empty after filterNotNull still
        // adds its title with no items under it.
        homeResponse?.cate1?.filterNotNull()?.apply {
            listData.add(RentHomeTitleEntity(ResourcesUtil.getString(R.string.mobile_game), R.mipmap.rent_home_icon_mobile_game, true).also {
                it.type = 1
            })
            listData.addAll(getItemList(this))
        }
        homeResponse?.cate2?.filterNotNull()?.apply {
            listData.add(RentHomeTitleEntity(ResourcesUtil.getString(R.string.client_game), R.mipmap.rent_home_icon_client_game, true).also {
                it.type = 2
            })
            listData.addAll(getItemList(this))
        }
        homeResponse?.cate3?.filterNotNull()?.apply {
            // The third section uses type 2, the same as the second, and passes false as its last
            // constructor argument.
            listData.add(RentHomeTitleEntity(ResourcesUtil.getString(R.string.other), R.mipmap.rent_home_icon_else, false).also {
                it.type = 2
            })
            listData.addAll(getItemList(this))
        }

        homeData.value = listData
    }

    private fun getItemList(list: List<ZhwIndexResponse.Cate>): List<RentHomeItemEntity> {
        // Keeps only the first eight entries. Their imgurl fields are rewritten on the response
        // objects themselves, not on copies.
        return list.take(8).map {
            RentHomeItemEntity(it.apply {
                imgurl = handleImgUrl(imgurl)
            })
        }
    }

    private fun handleImgUrl(url: String?): String? {
        return if (!(url ?: "").contains("http")) "http:${if (url?.indexOf("//") == 0) "" else "//"}$url" else url
    }
}
