/*
 * Takes the row view and the binding as separate arguments; nothing here checks that they match.
 */
package com.callenix.app.hy.home.ui.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.callenix.app.hy.databinding.LayoutTopicItemBinding

class SelectTopicViewHolder(itemView: View, val binding: LayoutTopicItemBinding) :
    RecyclerView.ViewHolder(itemView)
