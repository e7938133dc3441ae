/*
 * One page of integral detail: paging fields and a total as nullable strings, plus that page's
 * items.
 */
package com.callenix.app.hy.mine.integral.model.vo

data class IntegralDetail(var curPage: String?,
                          var total: String?,
                          var totalPage: String?,
                          var per_page: String?,
                          var integral_total: String?,
                          var data: List<IntegralItem>?
)
