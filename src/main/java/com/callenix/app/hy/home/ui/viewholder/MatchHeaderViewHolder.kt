/*
 * Wraps a match header view binding; the binding's root becomes the row view.
 */
package com.callenix.app.hy.home.ui.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.callenix.app.hy.databinding.LayoutHomeMatchLvHeaderBinding

class MatchHeaderViewHolder(val binding: LayoutHomeMatchLvHeaderBinding) :
    RecyclerView.ViewHolder(binding.root)
