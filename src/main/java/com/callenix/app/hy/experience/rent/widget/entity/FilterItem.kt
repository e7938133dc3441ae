package com.callenix.app.hy.experience.rent.widget.entity

/**
 * Description:筛选组 中的单元
 *
 */
data class FilterItem<T>(
        var text: CharSequence,
        var entity:T?=null)
