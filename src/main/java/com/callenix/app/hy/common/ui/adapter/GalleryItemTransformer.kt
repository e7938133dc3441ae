/*
 * Shrinks each gallery item about its centre as it moves from the focused slot. A fraction of 0
 * keeps full size, and a fraction of ±1 gives a scale of 0.8965.
 */
package com.callenix.app.hy.common.ui.adapter

import android.view.View
import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager

class GalleryItemTransformer : GalleryLayoutManager.ItemTransformer {

    override fun transformItem(layoutManager: GalleryLayoutManager?, item: View?, fraction: Float) {
        if (item != null) {
            item.pivotX = item.width / 2.toFloat()
            item.pivotY = item.height / 2.toFloat()
            val scale = 1 - 0.1035f * Math.abs(fraction)
            item.scaleX = scale
            item.scaleY = scale
        }
    }
}
