/*
 * Plain holder for a topic header row, adding no members.
 */
package com.callenix.app.hy.home.ui.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class TopicHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
