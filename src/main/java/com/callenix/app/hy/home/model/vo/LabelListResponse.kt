package com.callenix.app.hy.home.model.vo

/**
 * 标签列表
 */
data class LabelListResponse (
    var list: List<Label>?
)
