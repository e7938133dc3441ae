/*
 * One page of system notices with paging fields; per_page is a String.
 */
package com.callenix.app.hy.mine.model.vo

data class NoticeSystemResponse(
    var curPage: Int?,
    var data: List<NoticeSystemItemResponse>?,
    var per_page: String?,
    var total: Int?,
    var totalPage: Int?



)
