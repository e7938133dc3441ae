/*
 * Groups a list of PropData entries under a type string and its type_name label.
 */
package com.callenix.app.hy.mine.vo

data class AllPropResult(
    val `data`: List<PropData>,
    val type: String,
    val type_name: String)
