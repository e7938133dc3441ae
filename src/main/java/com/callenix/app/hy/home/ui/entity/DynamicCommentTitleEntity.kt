/*
 * Holds a mutable reply count for one title row, starting at zero.
 */
package com.callenix.app.hy.home.ui.entity

import com.callenix.app.hy.common.ui.entity.BaseAdapterEntity

data class DynamicCommentTitleEntity(var replyNum: Int = 0): BaseAdapterEntity()
