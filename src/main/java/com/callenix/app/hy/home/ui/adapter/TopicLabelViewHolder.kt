/*
 * Holds one label row's data binding so the adapter can reach its text view and select flag.
 */
package com.callenix.app.hy.home.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.databinding.LayoutFilterGroupPopupGroupBinding

class TopicLabelViewHolder(val binding: LayoutFilterGroupPopupGroupBinding)
    : RecyclerView.ViewHolder(binding.root)
