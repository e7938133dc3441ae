/*
 * Shows a list of strings as clickable labels in a RecyclerView and passes the tapped label's text
 * to a Listener. setData replaces the whole list and redraws every row, and a null list shows zero
 * rows.
 */
package com.callenix.app.hy.home.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.home.ui.viewholder.LabelViewHolder

class LabelAdapter(private val context: Context, private val listener: Listener) :
    RecyclerView.Adapter<LabelViewHolder>() {
    private var data : List<String>? = null
    /**
     * The inflater is built once from the constructor's context and reused for every row.
     */
    private var inflater: LayoutInflater = LayoutInflater.from(context)

    fun setData(data: List<String>?) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        val view = inflater.inflate(R.layout.layout_label_item, parent, false)
        return LabelViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        data?.let {
            holder.labelTv.text = it[position]
            holder.labelTv.setOnClickListener {
                // The list is read again when the tap happens, so the text sent is whatever sits
                // at this position in the current list.
                listener.onClick(data!![position])
            }
        }
    }

    /**
     * Implemented by the owner to receive the text of a tapped label.
     */
    interface Listener {
        fun onClick(v: String)
    }
}
