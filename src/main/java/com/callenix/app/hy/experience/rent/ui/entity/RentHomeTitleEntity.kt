/*
 * Adapter entity for a section title, with an icon resource and a more-button flag.
 */
package com.callenix.app.hy.experience.rent.ui.entity

import com.callenix.app.hy.common.ui.entity.BaseAdapterEntity

data class RentHomeTitleEntity(val title: String, val iconResId: Int, val showMoreButton: Boolean) :
        BaseAdapterEntity() {
    /**
     * Declared outside the constructor, so equals and hashCode ignore it.
     */
    var type: Int = 0
}
