/*
 * Carries one header row's comment, comment id and user id, each nullable; equality compares all
 * three.
 */
package com.callenix.app.hy.home.ui.entity

import com.callenix.app.hy.common.ui.entity.BaseAdapterEntity
import com.callenix.app.hy.home.model.vo.DynamicReplyDetailResponse

data class DynamicCommentHeaderEntity(
    val comment: DynamicReplyDetailResponse.CommentInfo?,
    val commentId: String?,
    val userId: String?
) : BaseAdapterEntity()
