/*
 * Plain holder for a result-dynamic row, adding nothing to RecyclerView.ViewHolder.
 */
package com.callenix.app.hy.home.ui.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ResultDynamicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
