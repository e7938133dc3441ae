/*
 * Adapter entity that wraps a single category from the index response.
 */
package com.callenix.app.hy.experience.rent.ui.entity

import com.callenix.app.hy.common.ui.entity.BaseAdapterEntity
import com.callenix.app.hy.experience.model.vo.ZhwIndexResponse

data class RentHomeItemEntity(val cate: ZhwIndexResponse.Cate) : BaseAdapterEntity()
