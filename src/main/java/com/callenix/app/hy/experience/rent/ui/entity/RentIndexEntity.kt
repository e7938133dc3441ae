/*
 * Index entry holding an icon URL and a name; its index field starts as the name and can be
 * replaced through setFieldIndexBy, while pinyin updates are dropped.
 */
package com.callenix.app.hy.experience.rent.ui.entity

import com.callenix.app.hy.experience.model.vo.ZhwGameMoreResponse
import com.callenix.app.hy.misc.indexablerv.IndexableEntity

data class RentIndexEntity(var iconUrl: String?, var name: String?) : IndexableEntity {

    var data: ZhwGameMoreResponse.GameData? = null

    /**
     * Copied from name once at construction, so later changes to name do not update it.
     */
    var indexField: String? = name

    override fun getFieldIndexBy(): String? = indexField

    override fun setFieldIndexBy(indexField: String?) {
        this.indexField = indexField
    }

    override fun setFieldPinyinIndexBy(pinyin: String?) {
    }
}
