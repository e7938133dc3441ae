/*
 * Wraps the nullable list of ZuDuiItem entries carried by one response.
 */
package com.callenix.app.hy.yuewan.model.vo

data class ZuDuiListResponse(
    var list: ArrayList<ZuDuiItem>?
)
