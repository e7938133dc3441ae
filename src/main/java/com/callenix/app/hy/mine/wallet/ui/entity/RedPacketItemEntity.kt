package com.callenix.app.hy.mine.wallet.ui.entity

import com.callenix.app.hy.common.ui.entity.BaseAdapterEntity
import com.callenix.app.hy.mine.model.vo.UserRedPacketListResponse

/**
 * 红包对象
 */
data class RedPacketItemEntity(
    val award: UserRedPacketListResponse.AwardRedPacketList.AwardRedPacket? = null,
    val cost: UserRedPacketListResponse.CostRedPacketList.CostRedPacket? = null
) : BaseAdapterEntity()
