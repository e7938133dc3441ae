/*
 * Adapter entity that carries one list of banner items for a banner row.
 */
package com.callenix.app.hy.experience.rent.ui.entity

import com.callenix.app.hy.common.ui.entity.BaseAdapterEntity
import com.callenix.app.hy.experience.model.vo.ZhwIndexBannerResponse

data class RentHomeBannerEntity(val list: List<ZhwIndexBannerResponse.BannerItem>) : BaseAdapterEntity()
