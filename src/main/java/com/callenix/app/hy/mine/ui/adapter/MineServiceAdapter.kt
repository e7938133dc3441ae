/*
 * Shows a grid of service entries, four per row, each built from a Triple of icon resource id,
 * label text and click listener. Attaching to a RecyclerView installs the grid layout, and each
 * bind copies the triple's three parts onto the data-bound icon, label and root view.
 */
package com.callenix.app.hy.mine.ui.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutMineServiceItemBinding
import com.callenix.app.hy.misc.adapter.SimpleRVDBAdapter

import kotlin.Triple

class MineServiceAdapter(context:Context, list: List<Triple<Int, CharSequence, View.OnClickListener>>):SimpleRVDBAdapter<Triple<Int, CharSequence, View.OnClickListener>,LayoutMineServiceItemBinding>(context,list,R.layout.layout_mine_service_item){
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // This runs on attach, so any layout manager set on the RecyclerView before then is
        // replaced.
        recyclerView.layoutManager=GridLayoutManager(context,4)
    }

    override fun onBindViewHolder(holder: Holder<LayoutMineServiceItemBinding>, position: Int) {
        val (i, s, onClickListener) = list[position]
        holder.binding.apply {
            ivIcon.setImageResource(i)
            tvLabel.text=s
            // The whole item view uses the listener supplied in the triple, so one tap runs that
            // entry's own action.
            root.setOnClickListener(onClickListener)
        }
    }
}
