/*
 * Supplies RecyclerView rows for a list of media folders, pushing each folder's first image path,
 * name, image count and position into a data-bound item layout. The layout gets the adapter
 * itself, so its views can reach onItemClick. That method reads the clicked view's tag as a
 * position and forwards it to the registered listener. selectedIndex decides which row is drawn as
 * selected.
 */
package com.callenix.app.hy.common.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutGalleryFolderItemBinding
import com.guoxiaoxing.phoenix.picker.model.MediaFolder

class GalleryFoldersAdapter(context: Context) :
    RecyclerView.Adapter<GalleryFoldersAdapter.FolderViewHolder>() {

    private val inflater: LayoutInflater
    private var foldersData: List<MediaFolder>? = null
    /**
     * Each bound position is compared against this to set the row's selected state, so a change
     * shows only after the rows are bound again.
     */
    var selectedIndex: Int = 0
    private var onFolderItemClickListener: OnFolderItemClick? = null

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        val binding =
            DataBindingUtil.inflate<LayoutGalleryFolderItemBinding>(inflater, R.layout.layout_gallery_folder_item, parent, false)
        return FolderViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list, which is the state before setData is called, yields zero rows.
        return if (foldersData == null) 0 else foldersData!!.size
    }

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        if (foldersData != null)
            if (foldersData!![position] != null) {
                val binding = holder.binding
                binding.firstUrl = foldersData!![position].firstImagePath
                binding.position = position
                binding.name = foldersData!![position].name
                binding.number = foldersData!![position].imageNumber
                // The layout receives the adapter so that its click handling can reach
                // onItemClick.
                binding.adapter = this
                binding.galleryItemFoldersLayout.isSelected = position == selectedIndex
                // Applies the bound values at once, so a recycled row does not briefly show the
                // previous folder.
                binding.executePendingBindings()
            }
    }


    fun setData(data: List<MediaFolder>) {
        // Keeps the given list by reference and does not notify the RecyclerView, so the caller
        // decides when the rows are redrawn.
        foldersData = data;
    }

    fun onItemClick(view: View) {
        // The tag must hold an Int. Any other tag type makes this cast throw ClassCastException.
        val positionTag = view.tag as Int
        onFolderItemClickListener?.onFolderItemClick(positionTag)
    }

    fun setFolderItemClickListener(listener: OnFolderItemClick) {
        onFolderItemClickListener = listener
    }

    interface OnFolderItemClick {
        fun onFolderItemClick(selectedIndex: Int)
    }

    class FolderViewHolder(val binding: LayoutGalleryFolderItemBinding) :
        RecyclerView.ViewHolder(binding!!.root)
}
