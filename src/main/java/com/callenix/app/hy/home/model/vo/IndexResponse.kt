package com.callenix.app.hy.home.model.vo

/**
 * 动态菜单实体类
 */
data class IndexResponse(
    var id: String?,
    var menu_name: String?,
    var is_default: Boolean?
)
