package com.callenix.app.hy.home.model.vo

/**
 * 标签
 */
data class Label (
    var id: String?,
    var label_name: String?
)
