/*
 * Holds one page of NoticeZHWItemResponse items plus paging fields; per_page is typed String while
 * the other paging fields are Int.
 */
package com.callenix.app.hy.mine.model.vo

data class NoticeZHWOrderResponse (


        var curPage: Int?,
        var data: List<NoticeZHWItemResponse>?,
        var per_page: String?,
        var total: Int?,
        var totalPage: Int?


        )
