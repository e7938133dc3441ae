/*
 * Shows one thumbnail per URL in the given list. Tapping a thumbnail smoothly scrolls the attached
 * RecyclerView to that thumbnail. The RecyclerView reference is held only between attach and
 * detach, so a tap while the adapter is detached does nothing.
 */
package com.callenix.app.hy.common.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.misc.util.ImageUtil

class ImageThumbnailsAdapter(
    private val context: Context,
    private val imagesUrls: ArrayList<String>
) : RecyclerView.Adapter<ImageThumbnailVH>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageThumbnailVH {
        val thumbnailView = inflater.inflate(R.layout.layout_image_thumbnail, parent, false)
        return ImageThumbnailVH(thumbnailView)
    }

    override fun onBindViewHolder(holder: ImageThumbnailVH, position: Int) {
        // Each bind sets a new listener, replacing the one from the row's previous position. The
        // position it scrolls to is the one captured when the row was bound.
        holder.thumbnailImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val recyclerView = this@ImageThumbnailsAdapter.recyclerView
                recyclerView?.smoothScrollToPosition(position)
            }
        })
        // Image loading is handed to ImageUtil with center-crop scaling.
        ImageUtil.displayImageCenterCrop(context, holder.thumbnailImageView, imagesUrls[position])
    }

    override fun getItemCount(): Int {
        return imagesUrls.size
    }
}
