/*
 * Carries a comment and a reply for one list row; both default to null, so either may be omitted.
 */
package com.callenix.app.hy.home.ui.entity

import com.callenix.app.hy.common.ui.entity.BaseAdapterEntity
import com.callenix.app.hy.home.model.vo.DynamicComment
import com.callenix.app.hy.home.model.vo.DynamicCommentReply

data class DynamicCommentItemEntity(
    val comment: DynamicComment? = null,
    val reply : DynamicCommentReply? = null) : BaseAdapterEntity()
