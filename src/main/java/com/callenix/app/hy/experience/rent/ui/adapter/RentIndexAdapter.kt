/*
 * Fills an indexable list with two kinds of rows: section titles that show an index string, and
 * content rows that show a RentIndexEntity's name and image. The IndexableAdapter base decides
 * which create and bind methods run for each row; this class only inflates the matching binding
 * and fills it in.
 */
package com.callenix.app.hy.experience.rent.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutRentIndexItemContentBinding
import com.callenix.app.hy.databinding.LayoutRentIndexItemIndexBinding
import com.callenix.app.hy.experience.rent.ui.entity.RentIndexEntity
import com.callenix.app.hy.misc.indexablerv.IndexableAdapter
import com.callenix.app.hy.misc.util.ImageUtil
import com.callenix.app.hy.misc.util.dimen

class RentIndexAdapter(private val context: Activity) : IndexableAdapter<RentIndexEntity>() {

    private val mInflater = LayoutInflater.from(context)

    override fun onCreateContentViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutRentIndexItemContentBinding>(mInflater, R.layout.layout_rent_index_item_content, parent, false)
        return ContentVH(binding)
    }

    override fun onCreateTitleViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutRentIndexItemIndexBinding>(mInflater, R.layout.layout_rent_index_item_index, parent, false)
        return IndexVH(binding)
    }

    /**
     * Relies on the base class passing only holders made by onCreateContentViewHolder here; a null
     * entity shows an empty name.
     */
    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, entity: RentIndexEntity?) {
        (holder as ContentVH).binding.apply {
            tvName.text = entity?.name ?: ""
            // A null entity passes a null URL through to ImageUtil.
            ImageUtil.displayImageCenterCrop(context, ivIcon, entity?.iconUrl, context.dimen(R.dimen.dp_5))
        }
    }

    /**
     * title ViewHolder
     */
    override fun onBindTitleViewHolder(holder: RecyclerView.ViewHolder, indexTitle: String?) {
        (holder as IndexVH).binding.apply {
            // A null title clears any text left on a recycled header.
            tvIndex.text = indexTitle
        }
    }

    private inner class IndexVH(val binding: LayoutRentIndexItemIndexBinding) : RecyclerView.ViewHolder(binding.root)
    private inner class ContentVH(val binding: LayoutRentIndexItemContentBinding) : RecyclerView.ViewHolder(binding.root)
}
