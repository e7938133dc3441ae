/*
 * Plain value holder for one prop entry; most fields are Strings, while only id and update_time
 * are Ints.
 */
package com.callenix.app.hy.mine.vo

data class PropData(
    val alias: String,
    val id: Int,
    val level_id: String,
    val noble_id: String,
    val noble_name: String,
    val path: String,
    val prop_tag: String,
    val prop_type: String,
    val right_tag: String,
    val title: String,
    val update_time: Int
)
