/*
 * Wraps the banner list so it can sit as one item in the cloud game home adapter.
 */
package com.callenix.app.hy.experience.cloudgame.ui.entity

import com.callenix.app.hy.common.ui.entity.BaseAdapterEntity
import com.callenix.app.hy.experience.model.vo.CloudIndexResponse

data class CloudHomeBannerEntity(
        val list: List<CloudIndexResponse.Banner>
) : BaseAdapterEntity()
