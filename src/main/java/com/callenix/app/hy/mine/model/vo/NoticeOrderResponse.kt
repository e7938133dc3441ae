package com.callenix.app.hy.mine.model.vo

/**
 * One page of order notices. Every field is nullable, so a missing key in the response leaves it
 * null. per_page is kept as a String.
 */
data class NoticeOrderResponse(
var curPage: Int?,
var data: List<NoticeOrderItemResponse>?,
var per_page: String?,
var total: Int?,
var totalPage: Int?
)

// The item and Pivot classes the callers use are NoticeOrderItemResponse.kt and Pivot.kt.
