package com.callenix.app.hy.experience.rent.widget.entity

/**
 * Description:筛选组
 *
 */
data class FilterGroup<T>(
        var text: CharSequence,
        var list: ArrayList<FilterItem<T>>
)
