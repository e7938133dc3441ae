/*
 * Provides one header section for an indexable list whose content is a horizontal strip of
 * icon-and-name entries. onCreateContentViewHolder inflates the header layout into a Holder, and
 * onBindContentViewHolder fills that holder's RecyclerView with an anonymous ItemAdapter over
 * data. The ItemAdapter sets each entry's name, centre-cropped icon and click handler. Clicks are
 * passed to onItemClickListener, and the entity handed to the bind call is never read.
 */
package com.callenix.app.hy.experience.rent.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutRentIndexHeaderBinding
import com.callenix.app.hy.databinding.LayoutRentIndexHeaderItemBinding
import com.callenix.app.hy.experience.rent.ui.entity.RentIndexEntity
import com.callenix.app.hy.misc.adapter.SimpleRVDBAdapter
import com.callenix.app.hy.misc.indexablerv.IndexableHeaderAdapter
import com.callenix.app.hy.misc.util.ImageUtil
import com.callenix.app.hy.misc.util.dimen

class RentIndexHeaderAdapter(val activity: Activity, index: String, val data: List<RentIndexEntity>) :
    IndexableHeaderAdapter<Any>(index, null, listOf("")) {

    private var initFlag = false
    /**
     * Called with the clicked view, its position in data and that entity; while this is null, taps
     * do nothing.
     */
    var onItemClickListener: ((View, Int, RentIndexEntity) -> Unit)? = null

    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder?, entity: Any?) {
        // The horizontal header list only needs to be set up once
        if (initFlag && (holder as Holder).binding.recyclerHeader.adapter != null) return
        // The early return needs both the flag and an attached adapter, so a newly created holder
        // whose list has no adapter is still set up after the first bind.
        initFlag = true
        holder as Holder
        val recyclerView = holder.binding.recyclerHeader
        recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = object : ItemAdapter(activity, data) {
            override fun onBindViewHolder(holder: SimpleRVDBAdapter.Holder<LayoutRentIndexHeaderItemBinding>, position: Int) {
                // position indexes the same data list the ItemAdapter was built from, and the
                // click lambda below keeps the value captured here.
                val entity = data[position]
                holder.binding.apply {
                    tvName.text = entity.name
                    ImageUtil.displayImageCenterCrop(activity, ivIcon, entity.iconUrl, activity.dimen(R.dimen.dp_5))
                    root.setOnClickListener {
                        onItemClickListener?.invoke(it, position, entity)
                    }
                }
            }
        }
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val binding: LayoutRentIndexHeaderBinding =
            DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_rent_index_header, parent, false)
        return Holder(binding)
    }

    override fun getItemViewType(): Int = 0

    private class Holder(val binding: LayoutRentIndexHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * It is abstract, so each instance must supply its own onBindViewHolder, and it fixes the item
     * layout for every entry in the strip.
     */
    internal abstract class ItemAdapter(activity: Activity, data: List<RentIndexEntity>) :
        SimpleRVDBAdapter<RentIndexEntity, LayoutRentIndexHeaderItemBinding>(activity, data, R.layout.layout_rent_index_header_item)
}
