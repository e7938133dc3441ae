/*
 * Loads the game lists for one rent category type and publishes them as a Pair of hot entities and
 * full-list entities. The repository cache, keyed by type, is checked first; a network request is
 * made only on a cache miss, and its result is stored back under the same type. Set type before
 * calling getIndexData, because it is both the cache key and the request argument.
 */
package com.callenix.app.hy.experience.rent.viewmodel

import androidx.lifecycle.MutableLiveData
import com.callenix.app.hy.experience.model.ExperienceRepository
import com.callenix.app.hy.experience.model.vo.ZhwGameMoreResponse
import com.callenix.app.hy.experience.rent.ui.entity.RentIndexEntity
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

class RentIndexViewModel : BaseViewModel() {
    private val viewModel = this
    val indexData = MutableLiveData<Pair<MutableList<RentIndexEntity>?, MutableList<RentIndexEntity>?>?>()
    val showError = MutableLiveData<Boolean>()
    var type: Int? = null

    fun getIndexData() {
        // The elvis operator runs the network request only when the cache returns null. A cache
        // hit publishes synchronously and never touches showError.
        ExperienceRepository.getRentGameMoreCache(type)?.apply {
            setIndexDataValue(this@apply)
        } ?: ExperienceRepository.getRentGameMore(object :
            TemplateObserver<ZhwGameMoreResponse>(viewModel, loading = false) {
            override fun onSuccess(data: ZhwGameMoreResponse?) {
                ExperienceRepository.setRentGameMoreCache(type, data)
                setIndexDataValue(data)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                showError.value = true
            }
        }, type.toString())
    }

    private fun setIndexDataValue(data: ZhwGameMoreResponse?) {
        val listData = ArrayList<RentIndexEntity>()
        val hotData = ArrayList<RentIndexEntity>()
        val getEntityList = { list: List<ZhwGameMoreResponse.GameData>? ->
            list?.filterNotNull()?.map {
                RentIndexEntity(it.apply {
                    if (!(appLogo ?: "").contains("http")) {
                        appLogo = "http:${if (appLogo?.indexOf("//") == 0) "" else "//"}$appLogo"
                    }
                }.appLogo, it.title).also { entity ->
                    entity.data = it
                }
            } ?: emptyList()
        }
        hotData.addAll(getEntityList(data?.hot))
        listData.addAll(getEntityList(data?.list))

        // first holds the hot entries and second holds the full list. Both are non-null, possibly
        // empty, lists.
        indexData.value = Pair(hotData, listData)
    }
}
