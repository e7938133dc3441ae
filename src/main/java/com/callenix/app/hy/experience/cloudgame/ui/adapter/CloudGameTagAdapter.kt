/*
 * Shows a list of tag strings as wrapping rows; each bind writes the string at that position into
 * the item's text view, while inflation and holders come from SimpleRVDBAdapter.
 */
package com.callenix.app.hy.experience.cloudgame.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutCloudGameTagItemBinding
import com.callenix.app.hy.misc.adapter.SimpleRVDBAdapter
import com.google.android.flexbox.FlexboxLayoutManager

class CloudGameTagAdapter(context: Context, list: List<String> = emptyList()) : SimpleRVDBAdapter<String, LayoutCloudGameTagItemBinding>(context, list, R.layout.layout_cloud_game_tag_item) {
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Replaces any layout manager already on the RecyclerView so tags wrap across lines.
        recyclerView.layoutManager = FlexboxLayoutManager(context)
    }

    override fun onBindViewHolder(holder: Holder<LayoutCloudGameTagItemBinding>, position: Int) {
        holder.binding.tvTag.text = list[position]
    }
}
