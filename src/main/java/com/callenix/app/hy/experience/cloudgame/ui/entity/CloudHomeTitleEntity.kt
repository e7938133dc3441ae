/*
 * Carries a whole game group as one item for the cloud game home adapter.
 */
package com.callenix.app.hy.experience.cloudgame.ui.entity

import com.callenix.app.hy.common.ui.entity.BaseAdapterEntity
import com.callenix.app.hy.experience.model.vo.CloudIndexResponse

data class CloudHomeTitleEntity(
        val gameGroup: CloudIndexResponse.GameGroup
) : BaseAdapterEntity()
