/*
 * Wraps a match content-title view binding and uses the binding's root as the row.
 */
package com.callenix.app.hy.home.ui.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.callenix.app.hy.databinding.LayoutHomeMatchLvContentTitleBinding

class MatchContentTitleHolder(val binding: LayoutHomeMatchLvContentTitleBinding) :
    RecyclerView.ViewHolder(binding.root)
