/*
 * Plain holder for a result-topic row, adding nothing to RecyclerView.ViewHolder.
 */
package com.callenix.app.hy.home.ui.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ResultTopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
