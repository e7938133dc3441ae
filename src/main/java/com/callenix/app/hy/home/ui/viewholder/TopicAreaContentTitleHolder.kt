/*
 * Plain holder for a topic-area content title row, adding no members.
 */
package com.callenix.app.hy.home.ui.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class TopicAreaContentTitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
