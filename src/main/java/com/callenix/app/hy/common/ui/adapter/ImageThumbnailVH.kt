/*
 * Holds one thumbnail row and looks up its thumbnail_iv ImageView once, at construction, so
 * binding never searches again.
 */
package com.callenix.app.hy.common.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R

class ImageThumbnailVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val thumbnailImageView: ImageView

    init {
        thumbnailImageView = itemView.findViewById(R.id.thumbnail_iv)
    }
}
