/*
 * Holds one page of TopicItem entries, with its paging counts kept as nullable strings.
 */
package com.callenix.app.hy.home.model.vo

data class TopicList(
        var data:List<TopicItem>?,
        var curPage:String?,
        var total:String?,
        var totalPage:String?,
        var per_page:String?
)
